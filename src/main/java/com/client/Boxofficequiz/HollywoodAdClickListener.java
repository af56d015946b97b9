/*
 * Scoreboard click handler that records the hollywood category, then, if online, calls p() on the
 * host's rewarded video ad and has the companion reload it; offline it shows a toast.
 */
package com.client.Boxofficequiz;

import android.view.View;
import android.widget.Toast;

final class HollywoodAdClickListener implements View.OnClickListener {
   final ScoreboardFragment host;

    HollywoodAdClickListener(ScoreboardFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onClick(View it) {
        host.setCategory("hollywood");
        if(host.isNetworkConnected()) {
            com.google.android.gms.ads.reward.RewardedVideoAd videoAd = host.getRewardedVideoAd();
            videoAd.p();
            // The reload runs only on the online path, right after p().
            ScoreboardFragment.Companion.reloadRewardedAd(host);
        } else {
            Toast.makeText(host.getContext(), "Check Your internet connection", Toast.LENGTH_SHORT).show();
        }

    }
}
