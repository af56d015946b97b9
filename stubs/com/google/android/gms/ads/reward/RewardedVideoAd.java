// Stand-in for the Google Mobile Ads SDK (an ad service): a rewarded video that plays instantly.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        final RewardedVideoAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.t();
                }
            });
        }
    }

    // show
    public void p() {
        if (!loaded) {
            return;
        }
        loaded = false;
        RewardedVideoAdListener l = listener;
        if (l == null) {
            return;
        }
        l.s();
        l.i();
        l.j();
        l.onRewarded(new RewardItem());
        l.n();
    }

    // destroy
    public void a(Context c) {
        listener = null;
    }

    // resume
    public void b(Context c) {
    }

    // pause
    public void c(Context c) {
    }
}
