/*
 * Scoreboard click handler that asks the host fragment to share the result for the bollywood
 * category.
 */
package com.client.Boxofficequiz;

import android.view.View;

final class BollywoodClickListener implements View.OnClickListener {
   final ScoreboardFragment host;

    BollywoodClickListener(ScoreboardFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onClick(View it) {
        host.shareResult("bollywood");
    }
}
