/*
 * Shows each category's points and tickets from QuizDatabase and offers a rewarded video and a
 * Facebook link share per category. onCreateView must run first: it creates the database, the
 * Facebook callback manager, the share dialog and the rewarded ad, and looks up every view that
 * the other methods dereference. setCategory, shareResult, isNetworkConnected, refreshPointsText
 * and the companion reloadRewardedAd are the public entry points. When callback j runs, 15 tickets
 * go to the chosen category, a dialog announces them, the labels refresh and a new ad is
 * requested.
 */
package com.client.Boxofficequiz

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener

class ScoreboardFragment : Fragment(), RewardedVideoAdListener {

    /**
     * The getter is public and the setter private; it stays null until onCreateView assigns it.
     */
    var scoreStore: QuizDatabase? = null
        private set

    private var bollyPointsText: TextView? = null
    private var hollyPointsText: TextView? = null
    private var bollyTicketsText: TextView? = null
    private var hollyTicketsText: TextView? = null

    private var bollyFbLayout: LinearLayout? = null
    private var hollyFbLayout: LinearLayout? = null
    private var hollyVideoLayout: LinearLayout? = null
    private var bollyVideoLayout: LinearLayout? = null

    private var bollyGetText: TextView? = null
    private var hollyGetText: TextView? = null

    private var homeButton: ImageView? = null

    /**
     * onResume, onPause and onDestroy use this, so reaching them before onCreateView assigns it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var rewardedVideoAd: RewardedVideoAd

    private var rewardGranted = false

    /**
     * Chooses the category that j credits: any value other than "bollywood", including null,
     * credits hollywood.
     */
    private var category: String? = null

    private var shareDialog: ShareDialog? = null
    private var facebookCallbacks: CallbackManager? = null

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        rewardedVideoAd.b(context)
    }

    override fun onPause() {
        super.onPause()
        rewardedVideoAd.c(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        rewardedVideoAd.a(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val scoreBoardView = inflater.inflate(R.layout.fragment_scoreboard, container, false)

        scoreStore = QuizDatabase(context!!, null)
        // The SDK is initialised before the callback manager and share dialog below are created.
        FacebookSdk.sdkInitialize(context!!.applicationContext)

        facebookCallbacks = CallbackManager.Factory.create()

        // Built with this fragment, so the share result comes back through this fragment's
        // onActivityResult, which forwards it to facebookCallbacks.
        shareDialog = ShareDialog(this)

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context)
        rewardedVideoAd.setRewardedVideoAdListener(this)
        loadRewardedAd()

        bollyPointsText = scoreBoardView.findViewById<View>(R.id.txt_bollyood_score) as TextView
        hollyPointsText = scoreBoardView.findViewById<View>(R.id.txt_hollywood_score) as TextView
        bollyTicketsText = scoreBoardView.findViewById<View>(R.id.txt_bollyood_tickets) as TextView
        hollyTicketsText = scoreBoardView.findViewById<View>(R.id.txt_hollywood_tickets) as TextView

        bollyFbLayout = scoreBoardView.findViewById<View>(R.id.lin_fb_bolly) as LinearLayout
        hollyFbLayout = scoreBoardView.findViewById<View>(R.id.lin_fb_holly) as LinearLayout
        hollyVideoLayout = scoreBoardView.findViewById<View>(R.id.lin_video_holly) as LinearLayout
        bollyVideoLayout = scoreBoardView.findViewById<View>(R.id.lin_video_bolly) as LinearLayout

        // Needs the four text views found just above; called earlier, it would throw on the !!.
        refreshPointsText()

        bollyFbLayout!!.setOnClickListener(BollywoodClickListener(this))

        hollyFbLayout!!.setOnClickListener(HollywoodClickListener(this))

        hollyVideoLayout!!.setOnClickListener(HollywoodAdClickListener(this))

        bollyVideoLayout!!.setOnClickListener(BollywoodAdClickListener(this))

        bollyGetText = scoreBoardView.findViewById<View>(R.id.txt_get_bolly) as TextView
        hollyGetText = scoreBoardView.findViewById<View>(R.id.txt_get_holly) as TextView

        hollyGetText!!.setOnClickListener(HollywoodTicketTradeListener(this))

        bollyGetText!!.setOnClickListener(BollywoodTicketTradeListener(this))

        homeButton = scoreBoardView.findViewById<View>(R.id.home_btn) as ImageView

        homeButton!!.setOnClickListener(ContentFrameClickListener(this))

        return scoreBoardView
    }

    /**
     * Retries at once on every failure, whatever the error code, with no delay or count.
     */
    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
        loadRewardedAd()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result so the callback registered in shareResult can run; throws if
        // onCreateView has not created the manager.
        facebookCallbacks!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun i() {

    }

    override fun n() {
        loadRewardedAd()
    }

    override fun r() {
        loadRewardedAd()
    }

    override fun s() {

    }

    /**
     * Only requests the next ad; the ticket credit is done in j.
     */
    override fun onRewarded(reward: RewardItem?) {
        loadRewardedAd()
    }

    override fun j() {
        rewardGranted = true
        // The comparison is case-sensitive and null-tolerant. For example, "bollywood" gives
        // bollywood, while "Bollywood" or null gives hollywood.
        val ticketCategory = if (category.equals("bollywood")) {
            "bollywood"
        } else {
            "hollywood"
        }
        // A fixed 15 tickets; the dialog text below states the same number, so change both
        // together.
        scoreStore!!.addTickets(ticketCategory, 15)
        // activity!! throws if the fragment is detached when this callback arrives.
        val dialog = Dialog(activity!!)
        dialog.setContentView(R.layout.achievements_dialog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val achievText = dialog.findViewById<View>(R.id.txt_text) as TextView
        achievText.text = "You won 15 Ticket"
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The dialog takes 90% of the screen width and 70% of its height; for example, 1080x1920
        // pixels gives 972x1344.
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        val height = (displayMetrics.heightPixels * 0.7).toInt()
        dialog.window!!.setLayout(width, height)
        dialog.show()

        // Refreshes after the database write so the new ticket total shows, then requests another
        // ad.
        refreshPointsText()
        loadRewardedAd()
    }

    override fun t() {
        rewardGranted = false
    }

    fun setCategory(category: String?) {
        this.category = category
    }

    /**
     * type is used only by ShareRewardCallback; the shared link and quote are the same for every
     * type.
     */
    fun shareResult(type: String) {
        val content = ShareLinkContent.Builder()
        content.setContentUrl(Uri.parse(resources.getString(R.string.app_link)))
        content.setQuote("Download Bollywood Movie Quiz Game - Guess the movie app and get to Guess the movie name of your favorite celebrity. Download Now!")
        val shareLinkContent = content.build()
        shareDialog!!.show(shareLinkContent)
        shareDialog!!.registerCallback(facebookCallbacks, ShareRewardCallback(this, type))
    }

    /**
     * Returns true as soon as any network reports CONNECTED. A null array, or no connected entry,
     * gives false.
     */
    fun isNetworkConnected(): Boolean {
        val cm = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val allNetworks = cm.allNetworkInfo
        if (allNetworks != null) {
            for (ni in allNetworks) {
                if (ni.state == NetworkInfo.State.CONNECTED) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Reads both categories' score and ticket counts from the database on every call and rewrites
     * all four labels.
     */
    fun refreshPointsText() {
        bollyPointsText!!.text = "Box Office Points : ${scoreStore!!.getScoreCount("bollywood")}"
        hollyPointsText!!.text = "Box Office Points : ${scoreStore!!.getScoreCount("hollywood")}"
        bollyTicketsText!!.text = "Tickets : ${scoreStore!!.getTicketCount("bollywood")}"
        hollyTicketsText!!.text = "Tickets : ${scoreStore!!.getTicketCount("hollywood")}"
    }

    /**
     * Uses the ad unit id from string resources and a default AdRequest.
     */
    private fun loadRewardedAd() {
        rewardedVideoAd.loadAd(
            resources.getString(R.string.rewarded_video_ad),
            com.google.android.gms.ads.AdRequest.Builder().build()
        )
    }

    companion object {
        // Lets the separate listener classes trigger the private ad reload.
        fun reloadRewardedAd(scoreboardFragment: ScoreboardFragment) {
            scoreboardFragment.loadRewardedAd()
        }
    }

}
