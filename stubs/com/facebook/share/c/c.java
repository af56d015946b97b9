// Stand-in for the Facebook SDK (a sign-in/share service): share dialog that reports success.
package com.facebook.share.c;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.FacebookCallback;
import com.facebook.j;
import com.facebook.share.Sharer;
import com.facebook.share.b.k;

public class c {
    public static k lastShared;

    private FacebookCallback<Sharer.Result> callback;

    public c(Fragment fragment) {
    }

    public c(Activity activity) {
    }

    public void a(j callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void a(k content) {
        lastShared = content;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FacebookCallback<Sharer.Result> cb = callback;
                if (cb != null) {
                    cb.onSuccess(new Sharer.Result());
                }
            }
        });
    }
}
