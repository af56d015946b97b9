/*
 * Robolectric tests that drive the level flow end to end. MainActivity opened with a starfragment
 * redirect shows the six-row list, QuestionActivity plays one level, and the completion dialog or
 * back navigation moves the user on. The helpers build activities from the same extras the app
 * passes, so each test checks both the intents started and the screens those intents produce. The
 * tall screen qualifier lets all six rows be laid out, because row() finds a holder only for a
 * position that has been laid out.
 */
package com.client.Boxofficequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The level list, playing a level, the level's end and the way back to the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class LevelListTest {

    /**
     * Built on the application after the splash screen has run. The first test edits a level-2
     * entry through it before the list is built.
     */
    private QuizDatabase db;

    @Before
    public void start() {
        Robolectric.buildActivity(SplashScreen.class).setup();
        db = new QuizDatabase(RuntimeEnvironment.getApplication(), null);
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, such as fragment transactions, so the
        // screen reflects the last action.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The starfragment redirect plus the type extra makes MainActivity show StarFragment for that
     * category.
     */
    private MainActivity openList(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("redirect", "starfragment").putExtra("type", type);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    private static LevelViewHolder row(MainActivity main, int index) {
        RecyclerView list = main.findViewById(R.id.rec_list);
        // Returns null for any position that has no laid-out holder.
        return (LevelViewHolder) list.findViewHolderForAdapterPosition(index);
    }

    /**
     * celebrity_id carries the level number as a string, the same form the play button sends.
     */
    private QuestionActivity play(String level, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra("celebrity_id", level).putExtra("type", type);
        return Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
    }

    /** Gives up the level's three questions through the box office; returns the completion dialog. */
    private static Dialog giveUpEveryQuestion(QuestionActivity quiz) {
        // Each round opens the box-office dialog and presses its next button. After the third
        // question the latest dialog is the completion dialog, so a level with a different
        // question count would return some other dialog.
        for (int i = 0; i < 3; i++) {
            quiz.findViewById(R.id.lin_box_office).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.next).performClick();
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listShowsSixLevelsWithLocksAndOwnCountsAndPlayOpensThatLevel() {
        // Updating the first level-2 entry is what makes row index 1 read "1 of 3 questions" while
        // row 0 stays at 0.
        String level2Row = db.getQuizEntries("2", "bollywood").get(0).getLevel();
        db.updateQuizEntry(level2Row, "0", "0", "1", false);
        MainActivity main = openList("bollywood");

        RecyclerView list = main.findViewById(R.id.rec_list);
        assertEquals(6, list.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            LevelViewHolder row = row(main, i);
            assertEquals("Level " + (i + 1), row.getLevelName().getText().toString());
            // With fresh bollywood progress, rows 0 to 2 are open and rows 3 to 5 are locked.
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, row.getPlayButton().getVisibility());
            assertEquals(i < 3 ? View.GONE : View.VISIBLE, row.getLockIcon().getVisibility());
        }
        assertEquals("0 of 3 questions", row(main, 0).getDescription().getText().toString());
        assertEquals("1 of 3 questions", row(main, 1).getDescription().getText().toString());
        // Row index 4 is Level 5, and its locked text names the level before it, level 4.
        assertEquals("Solve level 4 to unlock it.", row(main, 4).getDescription().getText().toString());

        // Row index 2 is Level 3, so the started QuestionActivity gets celebrity_id "3" and keeps
        // the list's type.
        row(main, 2).getPlayButton().performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("celebrity_id"));
        assertEquals("bollywood", started.getStringExtra("type"));

        ((ImageView) main.findViewById(R.id.img_back_star)).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
    }

    @Test
    public void levelEndShowsItsStarAndNextUnlocksTheFollowingLevel() {
        // Ending hollywood level 3 shows star_level_3, and level 4 stays at 0 while the dialog is
        // still open.
        QuestionActivity quiz = play("3", "hollywood");
        Dialog done = giveUpEveryQuestion(quiz);
        ImageView star = done.findViewById(R.id.img_star_level);
        assertEquals(R.drawable.star_level_3, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(0, new PrefConfig(quiz).getHollywoodLevel(4));

        // Closing the dialog is the step that sets hollywood level 4 to 1, leaves bollywood
        // unchanged, and restarts the list with from_level set to the next level.
        done.findViewById(R.id.img_cancel).performClick();
        assertFalse(done.isShowing());
        assertEquals(1, new PrefConfig(quiz).getHollywoodLevel(4));
        assertEquals(0, new PrefConfig(quiz).getBollywoodLevel(4));
        Intent back = shadowOf(quiz).getNextStartedActivity();
        assertEquals("starfragment", back.getStringExtra("redirect"));
        assertEquals("hollywood", back.getStringExtra("type"));
        assertEquals("4", back.getStringExtra("from_level"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        idle();
        // Index 3 is Level 4, which is now playable, while Level 5 at index 4 stays locked.
        assertEquals(View.VISIBLE, row(main, 3).getPlayButton().getVisibility());
        assertEquals(View.GONE, row(main, 4).getPlayButton().getVisibility());
    }

    @Test
    public void lastLevelEndsAllLevelsAndGoesHome() {
        // Level 6 is the last level, so its end shows the all-levels text and star. Closing the
        // dialog then starts MainActivity with no redirect, which is the home screen.
        QuestionActivity quiz = play("6", "bollywood");
        Dialog done = giveUpEveryQuestion(quiz);
        assertEquals("Completed all levels", ((TextView) done.findViewById(R.id.txt_which_level)).getText().toString());
        ImageView star = done.findViewById(R.id.img_star_level);
        assertEquals(R.drawable.star_all_levels, shadowOf(star.getDrawable()).getCreatedFromResId());
        done.findViewById(R.id.img_cancel).performClick();
        Intent home = shadowOf(quiz).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(null, home.getStringExtra("redirect"));
    }

    @Test
    public void backButtonAndBackKeyReturnToTheListOfTheSameType() {
        // The on-screen back arrow and the system back key both start the list for the same type
        // and finish the quiz. The second half uses the other type, which shows that the type is
        // carried through rather than fixed.
        QuestionActivity quiz = play("1", "hollywood");
        quiz.findViewById(R.id.img_back_question).performClick();
        Intent back = shadowOf(quiz).getNextStartedActivity();
        assertEquals("starfragment", back.getStringExtra("redirect"));
        assertEquals("hollywood", back.getStringExtra("type"));
        assertTrue(quiz.isFinishing());

        QuestionActivity other = play("2", "bollywood");
        other.onBackPressed();
        assertEquals("bollywood", shadowOf(other).getNextStartedActivity().getStringExtra("type"));
        assertTrue(other.isFinishing());
    }
}
