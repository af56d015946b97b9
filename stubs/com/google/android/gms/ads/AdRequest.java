// Stand-in for the Google Mobile Ads SDK (an ad service): an empty ad request.
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
