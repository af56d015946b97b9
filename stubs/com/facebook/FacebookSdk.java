// Stand-in for the Facebook SDK (a sign-in/share service): SDK initialisation.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
