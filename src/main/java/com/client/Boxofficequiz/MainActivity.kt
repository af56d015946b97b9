/*
 * Hosts the quiz's main screen. onCreate sets up banner and rewarded ads, the session and network
 * helpers, the sound state and the toolbar click listeners. It then puts HomeFragment in
 * content_frame and may stack a star or scoreboard fragment on top, chosen by the launching
 * intent's "redirect" extra. onResume raises a launch count stored in PrefConfig, and onCreate
 * loads a rewarded ad and resets that count once it exceeds 3. LoginTask posts an email to a login
 * endpoint and saves the returned user details in UserSessionPrefs.
 */
package com.client.Boxofficequiz

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import java.net.URL
import kotlin.jvm.internal.Ref
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

class MainActivity : AppCompatActivity(), RewardedVideoAdListener {

    // Pops the back stack once for every entry it holds
    fun clearFragmentStack() {
        val fragmentManager = supportFragmentManager
        // The count is read once before the loop because popBackStack is asynchronous: each call
        // is queued, so the live count would not drop while the loop runs.
        val count: Int = fragmentManager.backStackEntryCount
        for (i in 0..count - 1) {
            fragmentManager.popBackStack()
        }
    }

    lateinit var userSession: UserSessionPrefs
    lateinit var rewardedAd: RewardedVideoAd
    lateinit var networkChecker: NetworkChecker

    private var launchCount = 0
    private var exitDialog: AlertDialog? = null
    lateinit var bannerAd: AdView

    /**
     * Stays null until onCreate builds the QuizDatabase, and only this class can assign it.
     */
    var shareHelper: QuizDatabase? = null
        private set

    fun isValidEmail(target: String): Boolean {
        // Empty input is rejected before the platform's email pattern is applied, which must match
        // the whole string.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    /**
     * Returns a lowercase two-letter ISO country code, or an empty string when none is available
     * or the telephony lookup throws.
     */
    fun getCountryCode(context: Context): String {

            try {
                val manager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val simCountry = manager.simCountryIso
                // The SIM's country is preferred, and a value such as "US" becomes "us". Any
                // result that is not exactly two characters falls through to the next source.
                if (simCountry != null && simCountry.length == 2) { // SIM country code is available
                    return simCountry.toLowerCase(Locale.US)
                } else if (manager.phoneType != android.telephony.TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA phone
                    val networkCountry = manager.networkCountryIso
                    if (networkCountry != null && networkCountry.length == 2) { // network country code is available
                        return networkCountry.toLowerCase(Locale.US)
                    }
                }
            } catch (e: Exception) {
            }
            return ""

    }

    private fun showExitDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Exit")
        builder.setCancelable(false)
        builder.setMessage("Are you sure you want to exit the application?")
        builder.setPositiveButton("Yes", ExitDialogListener(this))
        builder.setNegativeButton("No", DismissDialogListener.instance)
        // The created dialog is kept in exitDialog before it is shown.
        exitDialog = builder.create()
        exitDialog!!.show()
    }

    private fun showLoginDialog(context: Context) {
        val dialog = Dialog(this@MainActivity)
        dialog.setContentView(R.layout.logindialog)
        dialog.setCancelable(false)
        val bt_login_enter = dialog.findViewById(R.id.loginbtn) as Button
        val login_email = dialog.findViewById(R.id.mailtxt) as EditText
        val bt_login_cancel = dialog.findViewById(R.id.cancelbtn) as Button
        dialog.show()
        // Both button listeners get the same holder, so they refer to the one dialog shown here.
        val dialogRef = Ref.ObjectRef<Dialog>().apply { element = dialog }
        bt_login_enter.setOnClickListener(EmailClickListener(this, login_email, dialogRef))
        bt_login_cancel.setOnClickListener(CancelDialogListener(dialogRef))
    }

    override fun s() {

    }

    override fun onRewarded(reward: RewardItem) {

    }

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
        // Requests a new rewarded ad after each failed load.
        loadRewardedAd()
    }

    override fun r() {

    }

    override fun t() {
        rewardedAd.p()
    }

    override fun i() {
    }

    override fun j() {
        // Hands the current instance to b(this), then fetches a new instance from MobileAds and
        // registers this activity as its listener again.
        rewardedAd.b(this)
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this)
        rewardedAd.setRewardedVideoAdListener(this)
    }

    override fun n() {
    }

    override fun onBackPressed() {
        // Sound is restarted or stopped to match the stored setting on each back press, before any
        // navigation happens.
        val prefConfig = PrefConfig(this)
        if (prefConfig.isSoundEnabled) {
            startAudio()

        } else {
            stopAudio()
        }

        // The fragment is looked up before any pop, so the HomeFragment check below tests what was
        // on screen when back was pressed.
        val f = supportFragmentManager.findFragmentById(R.id.content_frame)
        if (supportFragmentManager.backStackEntryCount > 0) {
            val backEntry = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
            val str = backEntry.getName()
            // These names are the ones given to addToBackStack in this class, so one back press
            // removes one of those screens.
            if (str == "from_score" || str == "from_star" || str == "from_how_to_play" || str == "setting" || str == "from_score" || str == "from_question") {
                supportFragmentManager.popBackStack()
            }
        }
        if (f is HomeFragment) {
            showExitDialog()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val prefConfig = PrefConfig(applicationContext)
        // Ads are initialised with the app's AdMob id before the banner and the rewarded instance
        // are requested.
        MobileAds.initialize(applicationContext, resources.getString(R.string.app_admob_id))
        bannerAd = findViewById(R.id.banner_ad)
        val adRequest = AdRequest.Builder().build()

        bannerAd.loadAd(adRequest)

        rewardedAd = MobileAds.getRewardedVideoAdInstance(this)
        rewardedAd.setRewardedVideoAdListener(this)

        userSession = UserSessionPrefs(applicationContext)
        networkChecker = NetworkChecker()
        val connected: Boolean = networkChecker.isNetworkAvailable(this@MainActivity)
        val mypreference = "MySharedPref"
        val sharedPreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE)
        // The counter defaults to 1, which is odd, so no login prompt shows until an even value
        // has been stored. Storing 0 keeps the value even, so later launches prompt again while
        // the user is still logged out and online.
        var counter = sharedPreferences.getInt("appcounter", 1);
        val editor = sharedPreferences.edit();
        if (counter % 2 == 0) {
            if (!userSession.isLoggedIn() && connected) {
                showLoginDialog(this)
                editor.putInt("appcounter", 0);
                editor.commit()

            }
        }

        val loc = getCountryCode(applicationContext)
        Log.d("Apploc", loc)
        // Same sound branch as updateSoundIcon: when sound is on, the service starts and the blue
        // speaker icon is shown; when it is off, the service stops and the red icon is shown.
        if (prefConfig.isSoundEnabled) {

            startAudio()
            findViewById<ImageView>(ViewIds.sound).setImageResource(
                R.drawable.ic_speaker_blue
            )


        } else {

            stopAudio()
            findViewById<ImageView>(ViewIds.sound).setImageResource(
                R.drawable.ic_speaker_red
            )

        }

        Log.d("asd", prefConfig.count.toString())
        // onResume runs after onCreate, so a count reset to 0 here becomes 1 when onResume raises
        // it.
        if (prefConfig.count > 3) {
            prefConfig.setCount(0)
            loadRewardedAd()

        }

        shareHelper = QuizDatabase(applicationContext, null)

        findViewById<ImageView>(ViewIds.lin_share).setOnClickListener(ShareAppListener(this))

        findViewById<ImageView>(ViewIds.lin_rate_us).setOnClickListener(RateAppListener(this))

        findViewById<ImageView>(ViewIds.lin_how_to_play).setOnClickListener(HowToPlayListener(this))

        findViewById<ImageView>(ViewIds.lin_settings).setOnClickListener(SettingsListener(this))

        // The PrefConfig is passed in a shared holder, so the listener works with the same
        // instance created in onCreate.
        findViewById<ImageView>(ViewIds.sound).setOnClickListener(SoundToggleListener(this, Ref.ObjectRef<PrefConfig>().apply { element = prefConfig }))


        val homeFragment = HomeFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.content_frame, homeFragment)
        // HomeFragment is committed without a back stack entry, so popping any redirect fragment
        // below returns to it.
        transaction.commit()

        // Missing extras become empty strings, so none of the redirect branches match and only
        // HomeFragment is shown.
        var redirect = getIntent().getStringExtra("redirect")
        if (redirect == null) {
            redirect = ""
        }
        var type = getIntent().getStringExtra("type")
        if (type == null) {
            type = ""
        }
        var level = getIntent().getStringExtra("from_level")
        if (level == null) {
            level = ""
        }
        // The star screen receives the incoming type and from_level values in its arguments
        // bundle.
        if (redirect == "starfragment") {

            stopAudio()
            val starFragment = StarFragment()
            val ft = supportFragmentManager.beginTransaction()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("from_level", level)
            starFragment.arguments = bundle
            ft.replace(R.id.content_frame, starFragment)
            ft.addToBackStack("from_star")
            ft.commit()


        } else if (redirect == "scoreboard") {

            stopAudio()
            val fragment = ScoreboardFragment()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.content_frame, fragment)
            fragmentTransaction.addToBackStack("from_score")
            fragmentTransaction.commit()

        } else if (redirect == "scoreboard_question") {
            stopAudio()
            val fragment2 = ScoreboardFragment()
            val fragmentTransaction2 = supportFragmentManager.beginTransaction()
            fragmentTransaction2.replace(R.id.content_frame, fragment2)
            fragmentTransaction2.addToBackStack("from_question")
            fragmentTransaction2.commit()
        }


    }

    fun updateSoundIcon() {
        // A new PrefConfig is read here, so the icon and audio follow the latest stored setting.
        val prefConfig = PrefConfig(applicationContext)
        if (prefConfig.isSoundEnabled) {

            startAudio()
            findViewById<ImageView>(ViewIds.sound).setImageResource(
                R.drawable.ic_speaker_blue
            )


        } else {

            stopAudio()
            findViewById<ImageView>(ViewIds.sound).setImageResource(
                R.drawable.ic_speaker_red
            )

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopAudio()

    }

    override fun onPause() {
        super.onPause()
        stopAudio()

    }


    override fun onResume() {
        super.onResume()
        var prefConfig = PrefConfig(applicationContext)
        // A stored count of 0 keeps this instance's in-memory value instead. For example, a stored
        // 2 becomes 3, while a stored 0 in a new activity becomes 1.
        launchCount = if (prefConfig.count == 0) launchCount else prefConfig.count
        ++launchCount
        prefConfig.setCount(launchCount)
    }

    fun loadRewardedAd() {
        // The ad unit id comes from the rewarded_video_ad string resource.
        rewardedAd.loadAd(getResources().getString(R.string.rewarded_video_ad), AdRequest.Builder().build())
    }

    fun openSettings() {
        val f = supportFragmentManager.findFragmentById(R.id.content_frame)
        if (f is SettingsFragment) {
            clearFragmentStack()
            val settingsFragment = SettingsFragment()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.content_frame, settingsFragment)
            fragmentTransaction.addToBackStack("setting")
            fragmentTransaction.commit()
        }
    }


    fun startAudio() {
        // A start request while the service is already running sends it one more start command; it
        // does not create a second service.
        startService(Intent(this, PlayAudioService::class.java))
    }

    fun stopAudio() {
        stopService(Intent(this, PlayAudioService::class.java))
    }

    inner class LoginTask : AsyncTask<String, String, String>() {

        /**
         * Builds the login parameters: the email from params[0], a fixed device value, the SDK
         * string, the display country of the configuration's locale, and a fixed app_version.
         */
        override fun doInBackground(vararg params: String): String? {
            val context = applicationContext

            val res = context.resources
            val displayName =
                res.configuration.locale.displayCountry
            var v = Build.VERSION.SDK;

            Log.d("Apploc", TimeZone.getDefault().displayName)

            // On API 24 and above, the first locale in the configuration's list is used; older
            // versions use the single configuration locale.
            val locale = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                res.configuration.locales.get(0)
            else
                res.configuration.locale
            val countrylocale = locale.country

            // Creating HashMap
            val httpRequestParams = HashMap<String, String>()

            // Adding All values to HashMap
            httpRequestParams["email"] = params[0];
            httpRequestParams["device"] = "2";
            httpRequestParams["version"] = v;
            httpRequestParams["country"] = displayName
            httpRequestParams["app_version"] = "76"

            val loginApis = LoginApi()
            val url =
                URL(res.getString(R.string.login_url))
            try {
                // The response text is parsed as JSON. getString and getJSONObject throw when a
                // key is missing, and the catch below logs that, so the session is saved only
                // after every field has been read.
                var jsonObject2 = loginApis.sendPostRequest(httpRequestParams, url).toString();
                val jsonObject = JSONObject(jsonObject2)

                val success = jsonObject.getString("success");

                if (success != null) {
                    // toBoolean gives true only for "true", ignoring case; any other text is saved
                    // as false.
                    var success_bool = success.toBoolean();

                    val data = jsonObject.getJSONObject("data");
                    val message = data.getString("message");
                    val users_details = data.getJSONObject("users_details");

                    val created_at = users_details.getString("created_at");
                    val updated_at = users_details.getString("updated_at");
                    val email = users_details.getString("email");
                    userSession.saveUserSession(
                        success_bool,
                        email, created_at, updated_at, "0"
                    );
                    Log.d("sucess", success)
                    Log.e("JSON", jsonObject2)
                } else {
                    throw KotlinNullPointerException()
                }

            } catch (e: Exception) {
                Log.d("errorapi", e.toString())
            }
            // Always returns null, whether or not the login succeeded.
            return null
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)

        }
    }
}
