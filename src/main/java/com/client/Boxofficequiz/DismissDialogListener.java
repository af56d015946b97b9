/*
 * Shared dialog-button handler that dismisses whichever dialog reports the click, whatever button
 * index it passes.
 */
package com.client.Boxofficequiz;

import android.content.DialogInterface;

/**
 * Dismiss dialog listener. Dismisses dialog invoking this object.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * Stateless, so one instance serves every dialog.
     */
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
    }
}
