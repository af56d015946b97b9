/*
 * Passes a click from the settings screen to MainActivity's back handling.
 */
package com.client.Boxofficequiz

import android.view.View

internal class BackButtonListener(
    private val fragment: SettingsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as MainActivity).onBackPressed()
    }
}
