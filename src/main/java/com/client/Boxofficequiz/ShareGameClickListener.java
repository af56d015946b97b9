package com.client.Boxofficequiz;

import android.view.View;

/**
 * Shares the game through the activity held by the owning listener.
 */
final class ShareGameClickListener implements View.OnClickListener {

    final BoxOfficeClickListener owner;

    @Override
    public final void onClick(View it) {
        // The activity is looked up through the owner at click time, not at construction.
        this.owner.getActivity().shareGame();
    }

    ShareGameClickListener(BoxOfficeClickListener owner) {
        this.owner = owner;
    }
}
