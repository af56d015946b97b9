/*
 * Click listener tied to one position. On a tap it dismisses its dialog and then asks the activity
 * to show the question at that position.
 */
package com.client.Boxofficequiz;

import android.app.Dialog;
import android.view.View;

final class OptionClickListener implements View.OnClickListener {

    final QuestionActivity activity;
    final Dialog dialog;
    final int position;

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
        this.activity.showQuestion(this.position);
    }

    OptionClickListener(QuestionActivity activity, Dialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        // The position is fixed when the listener is built, so each option needs its own instance.
        this.position = position;
    }
}
