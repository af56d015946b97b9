package com.client.Boxofficequiz;

import android.view.View;
import android.widget.Toast;

final class HollywoodAdClickListener implements View.OnClickListener {
   final MainFragment host;

    HollywoodAdClickListener(MainFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The category is set before the ad is shown so that later handling knows which category
        // the ad reward goes to.
        host.setAdCategory("hollywood");
        if(host.isNetworkAvailable()) {
            com.google.android.gms.ads.e.c_2 videoAd = host.getVideoAd();
            videoAd.p();
            // Runs only on the online path. The Bollywood listener does not make this call.
            MainFragment.onVideoAdShown(host);
        } else {
            // The 0 duration is Toast.LENGTH_SHORT.
            Toast.makeText(host.m(), "Check Your internet connection", 0).show();
        }

    }
}
