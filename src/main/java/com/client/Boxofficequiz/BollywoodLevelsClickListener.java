/*
 * Starts MainActivity from the home fragment with a redirect extra of "starfragment" and a type
 * extra of "bollywood". The Hollywood listener sends the same extras except for the type.
 */
package com.client.Boxofficequiz;

import android.content.Intent;
import android.view.View;

final class BollywoodLevelsClickListener implements View.OnClickListener {
    final HomeFragment owner;

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(this.owner.getContext(), MainActivity.class);
        intent.putExtra("redirect", "starfragment");
        intent.putExtra("type", "bollywood");
        owner.startActivity(intent);
    }

    BollywoodLevelsClickListener(HomeFragment owner) {

        this.owner = owner;
    }
}
