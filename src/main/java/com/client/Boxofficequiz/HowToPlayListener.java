/*
 * Click handler that stops audio, empties the fragment back stack, then shows a new
 * HowToPlayFragment in the content frame as a back-stack entry.
 */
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

        mainActivity.stopAudio();
        // The stack is cleared before the new transaction, so the back stack ends up holding just
        // the "from_how_to_play" entry.
        mainActivity.clearFragmentStack();
        HowToPlayFragment fragment = new HowToPlayFragment();
        android.support.v4.app.FragmentTransaction fragmentTransaction = mainActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        // Pressing back pops this entry and undoes the replace.
        fragmentTransaction.addToBackStack("from_how_to_play");
        fragmentTransaction.commit();
    }


}
