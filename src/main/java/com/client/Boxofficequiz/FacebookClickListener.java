/*
 * Opens the quiz's social page from the settings screen by firing a VIEW intent for a web address.
 */
package com.client.Boxofficequiz;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FacebookClickListener implements View.OnClickListener {
    final SettingsFragment owner;

    @Override
    public final void onClick(View view) {

        // The package lookup throws when the named app is not installed, and a null context throws
        // before the lookup. In either case the catch block fires the same VIEW intent for the
        // same address.
        try {
            Context context = this.owner.getContext();
            if (context == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }

            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://m.facebook.com/ExampleQuizPage/")));
        } catch (Exception e) {
            owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://m.facebook.com/ExampleQuizPage/")));

        }

    }

    FacebookClickListener(com.client.Boxofficequiz.SettingsFragment owner) {

        this.owner = owner;
    }
}
