/*
 * Starts MainActivity from the home fragment with only a redirect extra of "scoreboard". It sends
 * no type extra, unlike the two level listeners.
 */
package com.client.Boxofficequiz;

import android.content.Intent;
import android.view.View;

final class EarnTicketsClickListener implements View.OnClickListener {
    final HomeFragment owner;

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(this.owner.getContext(), MainActivity.class);
        intent.putExtra("redirect", "scoreboard");
        owner.startActivity(intent);
    }

    EarnTicketsClickListener(HomeFragment owner) {

        this.owner = owner;
    }
}
