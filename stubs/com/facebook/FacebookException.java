// Stand-in for the Facebook SDK (a sign-in/share service): SDK error.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
