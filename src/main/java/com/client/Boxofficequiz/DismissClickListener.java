/*
 * Click listener that closes the dialog it was built with on any tap, ignoring the tapped view.
 */
package com.client.Boxofficequiz;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    final Dialog dialog;

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
