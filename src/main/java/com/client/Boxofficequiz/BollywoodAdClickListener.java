/*
 * Scoreboard click handler that records the bollywood category, then calls p() on the host's
 * rewarded video ad if the network is up, or shows a toast if it is not.
 */
package com.client.Boxofficequiz;

import android.view.View;
import android.widget.Toast;

final class BollywoodAdClickListener implements View.OnClickListener {
  final ScoreboardFragment host;

    BollywoodAdClickListener(ScoreboardFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The category is set before the network check, so it changes even when offline.
        host.setCategory("bollywood");
        if(host.isNetworkConnected()) {
            com.google.android.gms.ads.reward.RewardedVideoAd videoAd = host.getRewardedVideoAd();
            videoAd.p();
        } else {
            Toast.makeText(host.getContext(), "Check Your internet connection", Toast.LENGTH_SHORT).show();
        }

    }
}
