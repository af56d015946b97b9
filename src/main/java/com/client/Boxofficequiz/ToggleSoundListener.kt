/*
 * Flips the home screen's sound setting on each click, reading the current state from the icon
 * rather than from PrefConfig. If the icon's drawable state matches sound_on, sound is turned off,
 * the icon becomes sound_off and MainActivity stops the audio. Otherwise the reverse happens and
 * the audio starts.
 */
package com.client.Boxofficequiz

import android.view.View
import android.widget.ImageView
import kotlin.jvm.internal.Ref.ObjectRef

internal class ToggleSoundListener(
    private val fragment: HomeFragment,
    private val soundIcon: ObjectRef<ImageView>,
    private val soundPrefs: ObjectRef<PrefConfig>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (soundIcon.element.drawable.constantState == fragment.resources.getDrawable(R.drawable.sound_on).constantState) {
            soundPrefs.element.setSoundEnabled(false)
            soundIcon.element.setImageResource(R.drawable.sound_off)
            (fragment.activity as MainActivity).stopAudio()
        } else {
            soundPrefs.element.setSoundEnabled(true)
            soundIcon.element.setImageResource(R.drawable.sound_on)
            (fragment.activity as MainActivity).startAudio()
        }
    }
}
