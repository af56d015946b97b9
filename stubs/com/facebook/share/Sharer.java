// Stand-in for the Facebook SDK (a sign-in/share service): share result holder.
package com.facebook.share;

public interface Sharer {
    public static final class Result {
    }
}
