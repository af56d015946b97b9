/*
 * Scoreboard click handler that swaps a fresh HomeFragment into the content frame through the host
 * fragment's FragmentManager.
 */
package com.client.Boxofficequiz;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

final class ContentFrameClickListener implements View.OnClickListener {
    final ScoreboardFragment host;

    ContentFrameClickListener(ScoreboardFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onClick(View it) {
        FragmentManager fragmentManager = host.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // puts the home screen into the content frame
        fragmentTransaction.replace(R.id.content_frame, new HomeFragment());
        // commit() only schedules the transaction on the main thread, so the replace is not
        // visible right after this call returns.
        fragmentTransaction.commit();
    }
}
