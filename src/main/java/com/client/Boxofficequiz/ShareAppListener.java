/*
 * Click handler that stops audio and opens the system chooser to send a plain-text invitation with
 * the app_link string resource embedded in it.
 */
package com.client.Boxofficequiz;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Listener that shares the application link.
 */
final class ShareAppListener implements View.OnClickListener {

    final MainActivity mainActivity;

    ShareAppListener(@NonNull final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(final View view) {
        mainActivity.stopAudio();
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The link is read from resources at click time and placed inside fixed promotional text.
        intent.putExtra(Intent.EXTRA_TEXT,
                "Download Bollywood Movie Quiz Game - Guess the movie app at "
                        + mainActivity.getResources().getString(R.string.app_link) + " and get to Guess the movie name of your favorite movie. Download Now!");
        // The text/plain type limits the chooser to apps that accept plain-text shares.
        intent.setType("text/plain");
        // A null title gives the chooser its default heading; it appears even when just one app
        // could handle the share.
        final Intent chooser = Intent.createChooser(intent, null);
        mainActivity.startActivity(chooser);
    }
}
