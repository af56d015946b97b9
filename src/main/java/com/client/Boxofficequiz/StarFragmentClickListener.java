/*
 * Click listener that returns to MainActivity with the starfragment redirect and the activity's
 * current type as extras, then closes the question screen.
 */
package com.client.Boxofficequiz;

import android.content.Intent;
import android.view.View;

final class StarFragmentClickListener implements View.OnClickListener {

    final QuestionActivity activity;

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        intent.putExtra("redirect", "starfragment");
        intent.putExtra("type", this.activity.getType());
        this.activity.startActivity(intent);
        // finish runs after startActivity, removing the question screen so Back does not lead to
        // it.
        this.activity.finish();
    }

    StarFragmentClickListener(QuestionActivity activity) {
        this.activity = activity;
    }
}
