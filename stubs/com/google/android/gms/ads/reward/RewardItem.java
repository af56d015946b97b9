// Stand-in for the Google Mobile Ads SDK (an ad service): the reward handed out after a video.
package com.google.android.gms.ads.reward;

public class RewardItem {
    public RewardItem() {
    }
}
