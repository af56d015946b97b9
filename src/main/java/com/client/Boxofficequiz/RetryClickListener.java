package com.client.Boxofficequiz;

import android.view.View;

/**
 * Retries through the activity held by the owning listener.
 */
final class RetryClickListener implements View.OnClickListener {

    final BoxOfficeClickListener owner;

    @Override
    public final void onClick(View it) {
        this.owner.activity.retry();
    }

    RetryClickListener(BoxOfficeClickListener owner) {
        this.owner = owner;
    }
}
