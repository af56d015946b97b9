/*
 * Builds the home screen. It inflates the layout and shows the sound icon that matches the stored
 * sound preference. It then attaches a click listener to the sound icon, to each category row and
 * to the earn-tickets row. The icon and the preferences are wrapped in ObjectRef holders, so
 * ToggleSoundListener reads and changes the same objects this fragment set up. Every
 * rewarded-video listener callback here has an empty body.
 */
package com.client.Boxofficequiz

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import kotlin.jvm.internal.Ref.ObjectRef

class HomeFragment : Fragment(), RewardedVideoAdListener {

    private var scoreStore: QuizDatabase? = null

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val homeView = inflater.inflate(R.layout.fragment_home, container, false)

        // The same holder goes to ToggleSoundListener, which reads its element again on every
        // click.
        val soundIcon = ObjectRef<ImageView>()

        soundIcon.element = homeView.findViewById<View>(R.id.sound) as ImageView

        // context!! throws if the fragment has no context at this point.
        scoreStore = QuizDatabase(context!!, null)

        val soundPrefs = ObjectRef<PrefConfig>()
        soundPrefs.element = PrefConfig(context!!.applicationContext)
        // The stored flag picks the starting icon: enabled gives sound_on, otherwise sound_off.
        // ToggleSoundListener later compares the icon against sound_on to decide which way to
        // flip.
        val soundIconId = if (soundPrefs.element.isSoundEnabled()) {
            R.drawable.sound_on
        } else {
            R.drawable.sound_off
        }
        soundIcon.element.setImageResource(soundIconId)

        soundIcon.element.setOnClickListener(
            ToggleSoundListener(this, soundIcon, soundPrefs)
        )

        homeView.findViewById<LinearLayout>(R.id.lin_bollywood).setOnClickListener(
            BollywoodLevelsClickListener(this)
        )

        homeView.findViewById<LinearLayout>(R.id.lin_hollywood).setOnClickListener(
            HollywoodLevelsClickListener(this)
        )

        homeView.findViewById<LinearLayout>(R.id.lin_earn_tickets).setOnClickListener(
            EarnTicketsClickListener(this)
        )

        return homeView
    }

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun i() {

    }

    override fun n() {

    }

    override fun r() {

    }

    override fun s() {

    }

    override fun onRewarded(reward: RewardItem?) {

    }

    override fun j() {

    }

    override fun t() {

    }
}
