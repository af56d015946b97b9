/*
 * Dismisses its dialog and returns to MainActivity when tapped. For celebrity id "6" the intent
 * carries no extras. For any other id it first unlocks the following level, id plus one, in the
 * Bollywood or Hollywood store depending on the activity's type. It then sends that level, the
 * type and a starfragment redirect as extras.
 */
package com.client.Boxofficequiz;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

final class NextLevelClickListener implements View.OnClickListener {

    final QuestionActivity activity;
    final Dialog dialog;

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
        Intent intent;
        // StringsKt.equals with ignoreCase false is a null-safe exact comparison, so a null id
        // goes to the else branch and throws there.
        if (kotlin.text.StringsKt.equals(this.activity.getCelebrityId(), "6", false)) {
            intent = new Intent(this.activity, MainActivity.class);
        } else {
            PrefConfig storage;
            // Any type other than exactly "bollywood" unlocks a Hollywood level; a null type
            // throws here.
            if (this.activity.getType().equals("bollywood")) {
                storage = this.activity.getStorage();
                if (storage == null) {
                    Intrinsics.throwNpe();
                }

                String celebrityId = this.activity.getCelebrityId();
                if (celebrityId == null) {
                    Intrinsics.throwNpe();
                }

                // Example: celebrity id "4" unlocks level 5; a non-numeric id makes parseInt
                // throw.
                storage.unlockBollywoodLevel(Integer.parseInt(celebrityId) + 1);
            } else {
                storage = this.activity.getStorage();
                if (storage == null) {
                    Intrinsics.throwNpe();
                }

                String celebrityId = this.activity.getCelebrityId();
                if (celebrityId == null) {
                    Intrinsics.throwNpe();
                }

                storage.unlockHollywoodLevel(Integer.parseInt(celebrityId) + 1);
            }

            intent = new Intent(this.activity, MainActivity.class);
            String celebrityId = this.activity.getCelebrityId();
            if (celebrityId == null) {
                Intrinsics.throwNpe();
            }
            // The unlocked level is sent again as text, e.g. "5" for id "4".
            intent.putExtra("from_level", String.valueOf(Integer.parseInt(celebrityId) + 1));
            intent.putExtra("type", this.activity.getType());
            intent.putExtra("redirect", "starfragment");
        }

        this.activity.startActivity(intent);
    }

    NextLevelClickListener(QuestionActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
