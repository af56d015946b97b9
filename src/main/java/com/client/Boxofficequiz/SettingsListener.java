/*
 * Click handler that stops audio, empties the fragment back stack, then shows a new
 * SettingsFragment in the content frame as one back-stack entry.
 */
package com.client.Boxofficequiz;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Listener that opens the settings fragment.
 */
final class SettingsListener implements View.OnClickListener {

    final MainActivity mainActivity;

    SettingsListener(@NonNull final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(final View view) {
        mainActivity.stopAudio();
        // Clearing first keeps only the "setting" entry below the new fragment, so one back press
        // leaves settings.
        mainActivity.clearFragmentStack();
        SettingsFragment fragment = new SettingsFragment();
        android.support.v4.app.FragmentTransaction fragmentTransaction = mainActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        // The name lets the entry be found or popped by name later.
        fragmentTransaction.addToBackStack("setting");
        fragmentTransaction.commit();
    }
}
