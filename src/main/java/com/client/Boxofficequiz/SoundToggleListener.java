/*
 * Click handler that flips background sound between on and off, updating the icon, the stored flag
 * in PrefConfig and audio playback together, then reopening settings.
 */
package com.client.Boxofficequiz;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

/**
 * Toggles background sound on and off.
 */
final class SoundToggleListener implements View.OnClickListener {

    final MainActivity mainActivity;

    /**
     * Its element must hold a PrefConfig by click time; it is cast on each click.
     */
    final kotlin.jvm.internal.Ref.ObjectRef prefsRef;

    SoundToggleListener(@NonNull final MainActivity mainActivity, @NonNull final kotlin.jvm.internal.Ref.ObjectRef prefsRef) {
        this.mainActivity = mainActivity;
        this.prefsRef = prefsRef;
    }

    @Override
    public final void onClick(final View view) {
        // The current state comes from the icon, not from preferences: the icon's constant state
        // is compared with one fixed drawable's. A match means sound is on, so this branch shows
        // the other icon, stores false and stops audio.
        if (kotlin.jvm.internal.Intrinsics.areEqual(((ImageView) mainActivity.findViewById(ViewIds.sound)).getDrawable().getConstantState(), mainActivity.getResources().getDrawable(2131231017).getConstantState())) {
            ((ImageView) mainActivity.findViewById(ViewIds.sound)).setImageResource(2131230974);
            ((PrefConfig) prefsRef.element).setSoundEnabled(false);
            mainActivity.stopAudio();
        } else {
            ((PrefConfig) prefsRef.element).setSoundEnabled(true);
            ((ImageView) mainActivity.findViewById(ViewIds.sound)).setImageResource(2131231017);
            // The other branch stores true and restores the matching icon before starting audio,
            // so the next click takes the first branch.
            mainActivity.startAudio();
        }
        // Runs after either branch.
        mainActivity.openSettings();
    }
}
