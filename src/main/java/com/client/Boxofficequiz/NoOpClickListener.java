/*
 * Shared singleton click listener whose onClick does nothing, usable where a listener is required
 * but a tap should have no effect.
 */
package com.client.Boxofficequiz;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
