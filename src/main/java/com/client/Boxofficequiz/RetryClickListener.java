package com.client.Boxofficequiz;

import android.view.View;

/**
 * Shares the game through the activity held by the owning listener.
 */
final class RetryClickListener implements View.OnClickListener {

    final BoxOfficeClickListener owner;

    @Override
    public final void onClick(View it) {
        this.owner.getActivity().shareGame();
    }

    RetryClickListener(BoxOfficeClickListener owner) {
        this.owner = owner;
    }
}
