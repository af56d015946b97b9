// Stand-in for the Google Mobile Ads SDK (an ad service): rewarded video events.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void t(); // ad loaded

    void s(); // opened

    void i(); // video started

    void j(); // video completed

    void onRewarded(RewardItem reward);

    void n(); // closed

    void r(); // left application

    void onRewardedVideoAdFailedToLoad(int errorCode);
}
