/*
 * Opens the MoreApps activity from the settings screen, using the fragment's context as the
 * intent's source and passing no extras.
 */
package com.client.Boxofficequiz;

import android.content.Intent;
import android.view.View;

final class MoreAppsClickListener implements View.OnClickListener {
    final SettingsFragment owner;

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(owner.getContext(), MoreApps.class);
        owner.startActivity(intent);
    }

    MoreAppsClickListener(com.client.Boxofficequiz.SettingsFragment owner) {

        this.owner = owner;
    }
}
