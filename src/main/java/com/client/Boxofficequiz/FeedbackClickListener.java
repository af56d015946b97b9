/*
 * Lets the user send feedback from settings by opening a chooser of email apps with recipient and
 * subject already filled in. If no app can take the intent, it shows a toast instead.
 */
package com.client.Boxofficequiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class FeedbackClickListener implements View.OnClickListener {
    final SettingsFragment owner;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // A bare "mailto:" URI with ACTION_SENDTO limits the choice to apps that handle email. The
        // recipient is passed in EXTRA_EMAIL rather than in the URI.
        intent.setData(Uri.parse("mailto:"));

        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@quizstudio.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback / Suggestion for Box Office Quiz - Android App");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            owner.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(owner.getContext(), "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    FeedbackClickListener(com.client.Boxofficequiz.SettingsFragment owner) {

        this.owner = owner;
    }
}
