/*
 * Settings-screen sound toggle: it reads the current state by comparing the icon's drawable
 * constant state with sound_on. It stores the flipped flag in PrefConfig and swaps the icon. Then
 * it asks MainActivity to update its sound icon instead of starting or stopping audio.
 */
package com.client.Boxofficequiz

import android.view.View
import android.widget.ImageView
import kotlin.jvm.internal.Ref.ObjectRef

internal class ToggleSoundUpdateListener(
    private val fragment: SettingsFragment,
    private val soundIcon: ObjectRef<ImageView>,
    private val soundPrefs: ObjectRef<PrefConfig>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (soundIcon.element.drawable.constantState == fragment.resources.getDrawable(R.drawable.sound_on).constantState) {
            soundIcon.element.setImageResource(R.drawable.sound_off)
            soundPrefs.element.setSoundEnabled(false)
        } else {
            soundPrefs.element.setSoundEnabled(true)
            soundIcon.element.setImageResource(R.drawable.sound_on)
        }
        (fragment.activity as MainActivity).updateSoundIcon()
    }
}
