/*
 * Click handler that starts an ACTION_VIEW intent for the URL given at construction, using the
 * context of whichever view was clicked.
 */
package com.client.Boxofficequiz;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens an app's store link.
 */
final class InstallClickListener implements View.OnClickListener {

    final String url;

    InstallClickListener(String url) {
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
