/*
 * Play-button handler for one level row. It lowercases the adapter's type, checks the stored lock
 * state through the adapter's preferences, and then either shows a message naming the previous
 * level or starts QuestionActivity with the level number and type as extras.
 */
package com.client.Boxofficequiz;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

final class LevelClickListener implements View.OnClickListener {

    final LevelAdapter adapter;

    final int levelIndex;

    LevelClickListener(@NonNull final LevelAdapter levelAdapter, final int level) {
        adapter = levelAdapter;
        levelIndex = level;
    }

    @Override
    public final void onClick(View v) {
        // levelIndex is the zero-based row position; the level number is one higher.
        int level = levelIndex + 1;
        // Only the exact uppercase names are rewritten, on the adapter itself, because the lock
        // lookup compares against "bollywood"; any other value is left as is.
        if (adapter.getType().equals("BOLLYWOOD")) {
            adapter.setType("bollywood");
        } else if (adapter.getType().equals("HOLLYWOOD")) {
            adapter.setType("hollywood");
        }
        int unlocked = LevelUnlockUtils.getLevelUnlockState(level, adapter.getType(), adapter.getPrefConfig());
        // As in LevelAdapter, the first three levels are always open; a later one with a stored
        // flag of 0 is locked.
        if (unlocked == 0 && levelIndex >= 3) {
            // Locked path: the text names levelIndex, the preceding level's number, so levelIndex
            // 4 gives "First Complete Level 4 to unlock this level".
            d.a.a.i.a_2 toast = d.a.a.i.a(adapter.getActivity());
            toast.a("First Complete Level " + levelIndex + " to unlock this level");
            toast.b(Gravity.BOTTOM);
            toast.a(R.color.bg3);
            toast.c(R.color.white);
            toast.a(5000L);
            toast.b();
        } else {
            Intent i = new Intent(adapter.getContext(), QuestionActivity.class);
            // The level goes as a string, e.g. "5" for levelIndex 4.
            i.putExtra("celebrity_id", String.valueOf(level));
            i.putExtra("type", adapter.getType());
            Context context = adapter.getContext();
            // getContext may return null; that case throws a NullPointerException instead of
            // starting the activity.
            if (context == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            context.startActivity(i);
        }
    }
}
