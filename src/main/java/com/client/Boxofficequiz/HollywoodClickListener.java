/*
 * Scoreboard click handler that asks the host fragment to share the result for the hollywood
 * category.
 */
package com.client.Boxofficequiz;

import android.view.View;

final class HollywoodClickListener implements View.OnClickListener {
   final ScoreboardFragment host;

    HollywoodClickListener(ScoreboardFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onClick(View it) {
        host.shareResult("hollywood");
    }
}
