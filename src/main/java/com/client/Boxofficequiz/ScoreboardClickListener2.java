package com.client.Boxofficequiz;

import android.content.Intent;
import android.view.View;

final class ScoreboardClickListener2 implements View.OnClickListener {
    final HomeFragment owner;

    @Override
    public final void onClick(View view) {

        // Asks MainActivity to open the scoreboard; no type extra is sent.
        Intent intent = new Intent(this.owner.getContext(), MainActivity.class);
        intent.putExtra("redirect", "scoreboard");
        owner.startActivity(intent);
    }

    ScoreboardClickListener2(com.client.Boxofficequiz.HomeFragment owner) {

        this.owner = owner;
    }
}
