/*
 * Click handler that stops audio, clears the fragment back stack, and opens the app_link string
 * resource through an ACTION_VIEW intent for whichever installed app handles that link.
 */
package com.client.Boxofficequiz;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Listener that opens the application link for rating.
 */
final class RateAppListener implements View.OnClickListener {

    final MainActivity mainActivity;

    RateAppListener(@NonNull final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(final View view) {
        mainActivity.stopAudio();
        mainActivity.clearFragmentStack();

        Intent openPlayStoreIntent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK starts the viewer in its own task rather than in this activity's task.
        openPlayStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openPlayStoreIntent.setData(Uri.parse(mainActivity.getResources().getString(R.string.app_link)));
        // startActivity throws ActivityNotFoundException when no installed app handles the link.
        mainActivity.startActivity(openPlayStoreIntent);

    }
}
