package com.client.Boxofficequiz;

import android.content.DialogInterface;
import android.support.annotation.NonNull;

/**
 * Killswitch for activity referenced when the dialog listener is
 * attached to the dialog.
 */
final class ExitDialogListener implements DialogInterface.OnClickListener {

    final MainActivity mainActivity;

    /**
     * Dialog button handler that ends the whole task, not only the calling activity.
     */
    ExitDialogListener(@NonNull final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        // Finishes MainActivity and every activity below it in the same task.
        mainActivity.finishAffinity();
    }
}
