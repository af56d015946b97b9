// Stand-in for the Facebook SDK (a sign-in/share service): share-link content.
package com.facebook.share.b;

import android.net.Uri;

public class k {
    private final Uri contentUrl;
    private final String quote;

    private k(Uri contentUrl, String quote) {
        this.contentUrl = contentUrl;
        this.quote = quote;
    }

    public String getQuote() {
        return quote;
    }

    public static class a {
        private Uri contentUrl;
        private String quote;

        public a() {
        }

        public a a(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public a d(String quote) {
            this.quote = quote;
            return this;
        }

        public k a() {
            return new k(contentUrl, quote);
        }
    }
}
