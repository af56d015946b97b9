/*
 * Click listener that opens MainActivity with the redirect extra "scoreboard_question". The intent
 * is built from the stored context but started through the activity.
 */
package com.client.Boxofficequiz;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class ScoreboardClickListener implements View.OnClickListener {

    final QuestionActivity activity;
    final Context context;

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("redirect", "scoreboard_question");
        // Unlike StarFragmentClickListener, this does not finish the activity after starting
        // MainActivity.
        activity.startActivity(intent);
    }

    ScoreboardClickListener(QuestionActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }
}
