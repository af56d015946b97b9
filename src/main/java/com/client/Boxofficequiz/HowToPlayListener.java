package com.client.Boxofficequiz;

import android.support.annotation.NonNull;
import android.view.View;

final class HowToPlayListener implements View.OnClickListener {

    final MainActivity mainActivity;

    HowToPlayListener(@NonNull final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(final View view) {

        // Clears the back stack first so only one screen sits above the main menu.
        mainActivity.stopAudio();
        MainActivity.clearFragmentStackOf(mainActivity);
        HowToPlayFragment fragment = new HowToPlayFragment();
        android.support.v4.app.D fragmentTransaction = mainActivity.d().a();
        fragmentTransaction.b(R.id.content_frame, fragment);
        // Adds this step to the back stack, so Back returns to the main menu.
        fragmentTransaction.a("from_how_to_play");
        fragmentTransaction.a();
    }


}
