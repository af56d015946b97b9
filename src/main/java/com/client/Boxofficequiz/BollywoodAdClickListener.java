package com.client.Boxofficequiz;

import android.view.View;
import android.widget.Toast;

final class BollywoodAdClickListener implements View.OnClickListener {
  final MainFragment host;

    BollywoodAdClickListener(MainFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Records the category first, the same way the Hollywood listener does, so it is set even
        // when the device is offline.
        host.setAdCategory("bollywood");
        if(host.isNetworkAvailable()) {
            com.google.android.gms.ads.e.c_2 videoAd = host.getVideoAd();
            videoAd.p();
        } else {
            // The 0 duration is Toast.LENGTH_SHORT.
            Toast.makeText(host.m(), "Check Your internet connection", 0).show();
        }

    }
}
