/*
 * Click listener that dismisses the dialog given to its constructor, ignoring which view was
 * tapped.
 */
package com.client.Boxofficequiz;

import android.app.Dialog;
import android.view.View;

final class CloseDialogClickListener implements View.OnClickListener {

    final Dialog dialog;

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }

    CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
