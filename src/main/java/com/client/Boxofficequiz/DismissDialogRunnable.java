/*
 * Runnable that dismisses the dialog given at construction, so closing it can be run later as a
 * task.
 */
package com.client.Boxofficequiz;

import android.app.Dialog;
import android.support.annotation.NonNull;

/**
 * Runnable that dismisses referenced dialog.
 */
final class DismissDialogRunnable implements Runnable {

    /**
     * Fixed at construction; each run dismisses this same dialog.
     */
    final Dialog dialog;

    DismissDialogRunnable(@NonNull final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
    }
}
