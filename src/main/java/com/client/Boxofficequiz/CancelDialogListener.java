/*
 * Click handler that cancels a Dialog held in a Kotlin reference cell; the cell is read at click
 * time, so the dialog can be stored after the listener exists.
 */
package com.client.Boxofficequiz;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Cancel dialog listener. Closes the associated dialog.
 */
public final class CancelDialogListener implements View.OnClickListener {

    final kotlin.jvm.internal.Ref.ObjectRef dialogRef;

    CancelDialogListener(@NonNull final kotlin.jvm.internal.Ref.ObjectRef dialogRef) {
        this.dialogRef = dialogRef;
    }

    @Override
    public void onClick(final View v) {
        // The cast needs element to hold a Dialog by the first click; a null element throws here.
        Dialog dialog = (Dialog) dialogRef.element;
        dialog.cancel();
    }
}
