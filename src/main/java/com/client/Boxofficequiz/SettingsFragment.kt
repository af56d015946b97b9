/*
 * Inflates the settings layout and wires its back button, its sound toggle and three rows to
 * listeners that each receive this fragment. The tests show the toggle flipping the saved sound
 * preference and swapping this icon between sound_on and sound_off. They also show the rows
 * opening a Facebook page, a mail chooser and MoreApps.
 */
package com.client.Boxofficequiz

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Settings screen: sound toggle, Facebook page, feedback mail and more apps.
 */
class SettingsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val settingsView = inflater.inflate(R.layout.fragment_settings, container, false)

        (settingsView.findViewById<View>(R.id.home_btn) as ImageView).setOnClickListener(BackButtonListener(this))

        // The icon and the preferences are held in ObjectRef boxes that are handed to the toggle
        // listener, so the listener and this method share the same references.
        val soundIcon = ObjectRef<ImageView>()
        soundIcon.element = settingsView.findViewById<View>(R.id.sound) as ImageView
        val soundPrefs = ObjectRef<PrefConfig>()
        // context!! throws if the fragment is not attached when its view is created.
        soundPrefs.element = PrefConfig(context!!.applicationContext)
        // The first icon follows the stored setting, so reopening settings after a toggle shows
        // the current state.
        soundIcon.element.setImageResource(
            if (soundPrefs.element.isSoundEnabled()) R.drawable.sound_on else R.drawable.sound_off
        )
        soundIcon.element.setOnClickListener(ToggleSoundUpdateListener(this, soundIcon, soundPrefs))

        settingsView.findViewById<LinearLayout>(R.id.lin_facebook_page).setOnClickListener(FacebookClickListener(this))
        settingsView.findViewById<LinearLayout>(R.id.lin_feedback).setOnClickListener(FeedbackClickListener(this))
        settingsView.findViewById<LinearLayout>(R.id.lin_more_apps).setOnClickListener(MoreAppsClickListener(this))

        return settingsView
    }
}
