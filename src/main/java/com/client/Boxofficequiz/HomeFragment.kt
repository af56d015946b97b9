package com.client.Boxofficequiz

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.k
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.gms.ads.e.b
import com.google.android.gms.ads.e.d
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Landing screen. It has a sound toggle and three menu rows, and every interface override below is
 * empty.
 */
class HomeFragment : k(), d {

    private var scoreStore: QuizDatabase? = null

    override fun S() {
        super.S()
    }

    override fun U() {
        super.U()
    }

    override fun V() {
        super.V()
    }

    override fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val homeView = inflater.inflate(R.layout.fragment_home, container, false)

        // These holders are shared with ToggleSoundListener, which reads and updates the same icon
        // and preferences through them.
        val soundIcon = ObjectRef<ImageView>()

        soundIcon.element = homeView.findViewById<View>(R.id.sound) as ImageView

        scoreStore = QuizDatabase(context!!, null)

        val soundPrefs = ObjectRef<PrefConfig>()
        soundPrefs.element = PrefConfig(context!!.applicationContext)
        // The icon starts from the stored preference. ToggleSoundListener later infers state from
        // the icon, so both must agree at this point.
        val soundIconId = if (soundPrefs.element.readSoundEnabledPreference()) {
            R.drawable.sound_on
        } else {
            R.drawable.sound_off
        }
        soundIcon.element.setImageResource(soundIconId)

        soundIcon.element.setOnClickListener(
            ToggleSoundListener(this, soundIcon, soundPrefs)
        )

        // The rows are looked up by id. A missing id in fragment_home would throw here.
        homeView.findViewById<LinearLayout>(R.id.lin_bollywood).setOnClickListener(
            BollywoodClickListener2(this)
        )

        homeView.findViewById<LinearLayout>(R.id.lin_hollywood).setOnClickListener(
            HollywoodClickListener2(this)
        )

        homeView.findViewById<LinearLayout>(R.id.lin_earn_tickets).setOnClickListener(
            ScoreboardClickListener2(this)
        )

        return homeView
    }

    override fun a(errorCode: Int) {

    }

    override fun a(requestCode: Int, resultCode: Int, data: Intent?) {
        super.a(requestCode, resultCode, data)
    }

    override fun i() {

    }

    override fun n() {

    }

    override fun r() {

    }

    override fun s() {

    }

    override fun a(reward: b?) {

    }

    override fun j() {

    }

    override fun t() {

    }
}
