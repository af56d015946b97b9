/*
 * Handles a tap on the second hint slot by showing the hint dialog only while the slot's title and
 * description views both still have the black color resource. It looks up the current question
 * from the activity's item list at the current index. It then hands showHintDialog that question's
 * numeric level, the slot number 2 and its answer as a string.
 */
package com.client.Boxofficequiz;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class AnswerTwoClickListener implements View.OnClickListener {

    final QuestionActivity activity;

    @Override
    public final void onClick(View it) {
        TextView hintView = this.activity.getHint2Text();
        if (hintView == null) {
            Intrinsics.throwNpe();
        }

        // The text color is read as an int and matched exactly against the resolved black
        // resource; if either view differs, nothing happens.
        if (hintView.getCurrentTextColor() == this.activity.getResources().getColor(R.color.black)) {
            hintView = this.activity.getHint2Desc();
            if (hintView == null) {
                Intrinsics.throwNpe();
            }

            if (hintView.getCurrentTextColor() == this.activity.getResources().getColor(R.color.black)) {
                QuestionActivity questionActivity = this.activity;
                List<QuestionItem> items = this.activity.getItems();
                if (items == null) {
                    Intrinsics.throwNpe();
                }

                Integer index = this.activity.getCurrentIndex();
                if (index == null) {
                    Intrinsics.throwNpe();
                }

                // Each null result from the activity's getters raises NullPointerException through
                // throwNpe before it is used.
                String level = items.get(index).getLevel();
                if (level == null) {
                    Intrinsics.throwNpe();
                }

                // The level must parse as an integer, e.g. "2" gives 2.
                int levelValue = Integer.parseInt(level);
                items = this.activity.getItems();
                if (items == null) {
                    Intrinsics.throwNpe();
                }

                index = this.activity.getCurrentIndex();
                if (index == null) {
                    Intrinsics.throwNpe();
                }

                questionActivity.showHintDialog(questionActivity, levelValue, 2, String.valueOf(items.get(index).getAnswer()));
            }
        }

    }

    AnswerTwoClickListener(QuestionActivity activity) {
        this.activity = activity;
    }
}
