/*
 * Starts MainActivity from the home fragment with a redirect extra of "starfragment" and a type
 * extra of "hollywood". The Bollywood listener sends the same extras except for the type.
 */
package com.client.Boxofficequiz;

import android.content.Intent;
import android.view.View;

final class HollywoodLevelsClickListener implements View.OnClickListener {
    final HomeFragment owner;

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(this.owner.getContext(), MainActivity.class);
        intent.putExtra("redirect", "starfragment");
        intent.putExtra("type", "hollywood");
        owner.startActivity(intent);
    }

    HollywoodLevelsClickListener(HomeFragment owner) {

        this.owner = owner;
    }
}
