package com.client.Boxofficequiz;

import android.view.View;

/**
 * Passes the fixed key "hollywood" to the fragment when clicked.
 */
final class HollywoodClickListener implements View.OnClickListener {
   final MainFragment host;

    HollywoodClickListener(MainFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onClick(View it) {
        host.onCategoryClicked("hollywood");
    }
}
