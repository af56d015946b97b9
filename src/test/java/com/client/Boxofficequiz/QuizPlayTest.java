/*
 * Drives QuestionActivity through Robolectric on the level 1 bollywood questions and checks the
 * screen and the QuizDatabase after each tap. Every test starts from the database the splash
 * screen seeds: 10 tickets and 0 points per category, 7 lives, and the first of three questions.
 * Letters are typed through key(), which clicks that letter's grid cell. shown() and round() read
 * back the answer cells and the smiley's round. mask(), consonants() and misses() work out from a
 * title what those should show and which keys solve or miss. Answer dialogs are closed through
 * assertAnswerDialogAndNext(), which also checks that the next question starts over at 7 lives.
 */
package com.client.Boxofficequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Quiz play, hints and the earn-tickets dialog. */
@RunWith(RobolectricTestRunner.class)
public class QuizPlayTest {

    /**
     * Vowels start revealed in the answer, so mask() shows them and consonants() leaves them out;
     * upper-case letters are matched after lower-casing.
     */
    private static final String VOWELS = "aeiou";
    /**
     * Smiley drawables in round order: index 0 is round 1, where nothing has been missed, and each
     * miss moves one step on, up to round 7 after six misses.
     */
    private static final int[] ROUNDS = {R.drawable.round_1, R.drawable.round_2, R.drawable.round_3,
            R.drawable.round_4, R.drawable.round_5, R.drawable.round_6, R.drawable.round_7};

    private QuestionActivity act;
    private QuizDatabase db;
    private List<QuestionItem> items;

    @Before
    public void startAppAndOpenLevelOne() {
        // The splash screen seeds the database and prefs, and the 2 s idle lets its timer run;
        // only the seeding matters to these tests.
        Robolectric.buildActivity(SplashScreen.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        db = new QuizDatabase(RuntimeEnvironment.getApplication(), null);
        // The seed holds three level 1 bollywood questions, and the tests walk them in list order,
        // which is the order the activity asks them in, as the 1/3, 2/3 and 3/3 counters confirm.
        items = db.getQuizEntries("1", "bollywood");
        assertEquals(3, items.size());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra("celebrity_id", "1").putExtra("type", "bollywood");
        act = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        idle();
        // Drops whatever setup started, so a later getNextStartedActivity() sees only activities
        // started by the test's own taps.
        shadowOf(act).clearNextStartedActivities();
    }

    @Test
    public void lettersShowLivesDropAndSolvingRewardsByRound() {
        // getCategory() holds the movie title that the answer cells spell out.
        String title = items.get(0).getCategory();
        assertEquals(mask(title, ""), shown());
        assertTrue(shown().contains("_"));
        assertEquals("1/3", text(R.id.txt_total_movie_name));
        assertEquals("7 Lives Left", text(R.id.txt_hint));
        assertEquals(1, round());
        assertEquals("10", text(R.id.txt_total_new_ticket_update));
        assertEquals("0", text(R.id.txt_total_new_score_update));
        // A recycled key cell of a used vowel or of a gap is drawn afresh for a plain letter.
        GridView grid = act.findViewById(R.id.myGridView);
        // The view drawn for each of these keys is fed back as convertView for the "z" key, so the
        // adapter must undo any colour, enabled state or visibility it set for the first key.
        for (String used : new String[]{"a", " "}) {
            View cell = grid.getAdapter().getView(Arrays.asList(act.getLetters()).indexOf(used), null, grid);
            TextView key = (TextView) grid.getAdapter().getView(Arrays.asList(act.getLetters()).indexOf("z"), cell, grid);
            assertEquals(act.getResources().getColor(R.color.black), key.getCurrentTextColor());
            assertTrue(key.isEnabled());
            assertEquals(View.VISIBLE, key.getVisibility());
        }

        // Distinct consonants of the title in order of first appearance; typing all of them
        // completes the answer, since vowels and spaces are already shown.
        String hits = consonants(title);
        key(hits.charAt(0));
        assertEquals(mask(title, hits.substring(0, 1)), shown());
        assertEquals(1, round());
        assertEquals("7 Lives Left", text(R.id.txt_hint));
        // Typing the same hit again neither costs a life nor changes the round.
        key(hits.charAt(0));
        assertEquals(1, round());

        // The played count is read rather than assumed, so the checks below are relative to the
        // seed.
        int playedBefore = db.countPlayedByLevel("1", "1");
        for (char c : hits.substring(1).toCharArray()) {
            key(c);
        }
        assertEquals(title, shown());
        // Solving in round 1 adds 5 tickets (10 to 15) and 100 points (0 to 100), and only to the
        // bollywood category.
        assertEquals(15, db.getTicketCount("bollywood"));
        assertEquals(100, db.getScoreCount("bollywood"));
        assertEquals(10, db.getTicketCount("hollywood"));
        assertEquals(0, db.getScoreCount("hollywood"));
        assertEquals(playedBefore + 1, db.countPlayedByLevel("1", "1"));
        assertEquals("15", text(R.id.txt_total_new_ticket_update));
        assertEquals("100", text(R.id.txt_total_new_score_update));
        assertAnswerDialogAndNext("Correct Answer");

        // Second question: a miss moves the smiley on, a used key does nothing, then solving pays round 2.
        title = items.get(1).getCategory();
        assertEquals(mask(title, ""), shown());
        assertEquals("2/3", text(R.id.txt_total_movie_name));
        assertEquals("7 Lives Left", text(R.id.txt_hint));
        assertEquals(1, round());
        // Any consonant not in the title is a miss; one miss moves round 1 to 2 and 7 lives to 6.
        char miss = misses(title).charAt(0);
        key(miss);
        assertEquals(2, round());
        assertEquals("6 Lives Left", text(R.id.txt_hint));
        assertEquals(mask(title, ""), shown());
        // A second press of the same missed key is ignored.
        key(miss);
        assertEquals(2, round());
        assertEquals("6 Lives Left", text(R.id.txt_hint));
        for (char c : consonants(title).toCharArray()) {
            key(c);
        }
        // Round 2 pays less: 15 + 3 = 18 tickets and 100 + 70 = 170 points.
        assertEquals(18, db.getTicketCount("bollywood"));
        assertEquals(170, db.getScoreCount("bollywood"));
        assertEquals(playedBefore + 2, db.countPlayedByLevel("1", "1"));
        assertAnswerDialogAndNext("Correct Answer");
        assertEquals(mask(items.get(2).getCategory(), ""), shown());
        assertEquals("3/3", text(R.id.txt_total_movie_name));
    }

    @Test
    public void sevenMissesLoseAndBoxOfficeGivesUp() {
        String title = items.get(0).getCategory();
        // Needs at least seven consonants absent from the title, which holds as long as the title
        // uses at most 14 of the 21 consonants.
        String misses = misses(title);
        String[] lives = {"6 Lives Left", "5 Lives Left", "4 Lives Left", "3 Lives Left", "2 Lives Left",
                "1 Live Left"};
        // Miss i+1 leaves the smiley on round i+2; the sixth miss reaches round 7 and the singular
        // "1 Live Left".
        for (int i = 0; i < 6; i++) {
            key(misses.charAt(i));
            assertEquals(i + 2, round());
            assertEquals(lives[i], text(R.id.txt_hint));
        }
        // The seventh miss loses the question: no tickets, no points, and the question is not
        // counted as played.
        key(misses.charAt(6));
        assertEquals("Wrong Answer", text(R.id.txt_hint));
        assertEquals(10, db.getTicketCount("bollywood"));
        assertEquals(0, db.getScoreCount("bollywood"));
        assertEquals(0, db.countPlayedByLevel("1", "1"));
        // After a loss the keys are dead, so even a correct letter reveals nothing.
        key(consonants(title).charAt(0));
        assertEquals(mask(title, ""), shown());
        assertAnswerDialogAndNext("Wrong Answer");
        assertEquals(mask(items.get(1).getCategory(), ""), shown());
        assertEquals("2/3", text(R.id.txt_total_movie_name));
        assertEquals("7 Lives Left", text(R.id.txt_hint));
        assertEquals(1, round());

        // Giving up through the box office button shows a different message from losing on lives,
        // still with no reward.
        click(R.id.lin_box_office);
        assertAnswerDialogAndNext("Incorrect Answer");
        assertEquals(mask(items.get(2).getCategory(), ""), shown());
        assertEquals("3/3", text(R.id.txt_total_movie_name));
        assertEquals(10, db.getTicketCount("bollywood"));
        assertEquals(0, db.getScoreCount("bollywood"));
    }

    @Test
    public void hintsCostTicketsAndTooFewOpensScoreboard() {
        QuestionItem first = items.get(0);
        int red = act.getResources().getColor(R.color.red);

        // Hint 1 is free, so the ticket count stays 10, and its title turns red to mark it used.
        click(R.id.lin_hint1);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals("Hint 1", dialogText(hint, R.id.title));
        assertEquals(db.getHint1(Integer.parseInt(first.getLevel())), dialogText(hint, R.id.hint_description));
        assertFalse(db.getHint1(Integer.parseInt(first.getLevel())).isEmpty());
        // The get-tickets link shows only when a hint can't be paid for.
        assertEquals(View.GONE, hint.findViewById(R.id.txt_get_tickets).getVisibility());
        assertEquals(red, ((TextView) act.findViewById(R.id.txt_hint1_title)).getCurrentTextColor());
        assertEquals(10, db.getTicketCount("bollywood"));
        done(hint);
        // A used hint opens no new dialog: the latest dialog is still the closed one.
        click(R.id.lin_hint1);
        assertSame(hint, ShadowDialog.getLatestDialog());
        assertFalse(hint.isShowing());

        click(R.id.lin_hint2);
        hint = ShadowDialog.getLatestDialog();
        assertEquals("Hint 2", dialogText(hint, R.id.title));
        assertEquals(db.getHint2(Integer.parseInt(first.getLevel())), dialogText(hint, R.id.hint_description));
        // Hint 2 costs 2 tickets (10 - 2 = 8), and the header counter follows.
        assertEquals(8, db.getTicketCount("bollywood"));
        assertEquals("8", text(R.id.txt_total_new_ticket_update));
        done(hint);

        click(R.id.lin_hint3);
        hint = ShadowDialog.getLatestDialog();
        // Hint 3 costs 5 tickets (8 - 5 = 3) and gives away the whole title.
        assertEquals("Correct Movie Name is : " + first.getCategory(), dialogText(hint, R.id.hint_description));
        assertEquals(3, db.getTicketCount("bollywood"));
        assertEquals("3", text(R.id.txt_total_new_ticket_update));
        done(hint);

        // Solving a question whose name was given away earns points but no tickets.
        for (char c : consonants(first.getCategory()).toCharArray()) {
            key(c);
        }
        assertEquals(3, db.getTicketCount("bollywood"));
        // Points are still paid as for a round 1 solve.
        assertEquals(100, db.getScoreCount("bollywood"));
        assertAnswerDialogAndNext("Correct Answer");

        // On question two, hint 2 takes the tickets from 3 down to 1.
        click(R.id.lin_hint2);
        done(ShadowDialog.getLatestDialog());
        assertEquals(1, db.getTicketCount("bollywood"));
        click(R.id.lin_box_office);
        assertAnswerDialogAndNext("Incorrect Answer");

        // Third question with 1 ticket: hints 2 and 3 ask for tickets and take nothing.
        click(R.id.lin_hint3);
        hint = ShadowDialog.getLatestDialog();
        // The refusal names the same costs charged above: 5 for hint 3 and 2 for hint 2.
        assertEquals("You need 5 Tickets for using Hint 3", dialogText(hint, R.id.hint_description));
        done(hint);
        click(R.id.lin_hint2);
        hint = ShadowDialog.getLatestDialog();
        assertEquals("Hint 2", dialogText(hint, R.id.title));
        assertEquals("You need 2 Tickets for using Hint 2", dialogText(hint, R.id.hint_description));
        assertEquals(View.VISIBLE, hint.findViewById(R.id.txt_get_tickets).getVisibility());
        assertEquals(1, db.getTicketCount("bollywood"));
        assertEquals("1", text(R.id.txt_total_new_ticket_update));
        // A refused hint is not marked as used.
        assertFalse(red == ((TextView) act.findViewById(R.id.txt_hint2_title)).getCurrentTextColor());

        // The link starts MainActivity with redirect "scoreboard_question", which opens the
        // scoreboard fragment there.
        hint.findViewById(R.id.txt_get_tickets).performClick();
        idle();
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("scoreboard_question", started.getStringExtra("redirect"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof ScoreboardFragment);
    }

    @Test
    public void revealedAnswerEarnsNoTicketsInLaterRoundsEither() {
        String title = items.get(0).getCategory();
        // Hint 3 in round 1 leaves 10 - 5 = 5 tickets.
        click(R.id.lin_hint3);
        done(ShadowDialog.getLatestDialog());
        assertEquals(5, db.getTicketCount("bollywood"));
        for (int i = 0; i < 4; i++) {
            key(misses(title).charAt(i));
        }
        // Four misses put the smiley on round 5.
        assertEquals(5, round());
        for (char c : consonants(title).toCharArray()) {
            key(c);
        }
        assertEquals(5, db.getTicketCount("bollywood"));
        // Round 5 pays 50 points, and once hint 3 has been used no tickets are paid, whatever the
        // round.
        assertEquals(50, db.getScoreCount("bollywood"));
    }

    @Test
    public void ticketCounterShowsBothCategoriesAndShares() {
        for (char c : consonants(items.get(0).getCategory()).toCharArray()) {
            key(c);
        }
        // Closes the answer dialog, so the next latest dialog is the ticket counter's.
        ShadowDialog.getLatestDialog().findViewById(R.id.next).performClick();
        idle();

        // After one round 1 solve, bollywood shows 15 tickets and 100 points while hollywood is
        // untouched.
        click(R.id.lin_tickets);
        Dialog earn = ShadowDialog.getLatestDialog();
        assertTrue(earn.isShowing());
        assertEquals("Tickets : 15", dialogText(earn, R.id.txt_bolly_tickets));
        assertEquals("100 Box Office Points", dialogText(earn, R.id.txt_bolly_box_office_points));
        assertEquals("Tickets : 10", dialogText(earn, R.id.txt_holly_tickets));
        assertEquals("0 Box Office Points", dialogText(earn, R.id.txt_holly_box_office_points));

        // lastShared is a static field of the share dialog class used here; clearing it first
        // makes the not-null check prove that this tap shared.
        com.facebook.share.widget.ShareDialog.lastShared = null;
        earn.findViewById(R.id.lin_share_facebook).performClick();
        idle();
        assertNotNull(com.facebook.share.widget.ShareDialog.lastShared);
        assertTrue(com.facebook.share.widget.ShareDialog.lastShared.getQuote().contains("Download"));

        // Done only closes the dialog and starts no activity.
        earn.findViewById(R.id.txt_done).performClick();
        idle();
        assertFalse(earn.isShowing());
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    /**
     * Every answer dialog, win or loss, has a next button; after it the activity shows the next
     * question with lives reset.
     */
    private void assertAnswerDialogAndNext(String decision) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(decision, dialogText(dialog, R.id.ans_decision));
        dialog.findViewById(R.id.next).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("7 Lives Left", text(R.id.txt_hint));
    }

    private void key(char c) {
        GridView grid = act.findViewById(R.id.myGridView);
        // Keys are the lower-case strings from getLetters(). Upper-case title letters are lowered
        // first, and a character with no key fails here.
        int pos = Arrays.asList(act.getLetters()).indexOf(String.valueOf(Character.toLowerCase(c)));
        assertTrue("no key " + c, pos >= 0);
        assertEquals(String.valueOf(Character.toLowerCase(c)), grid.getAdapter().getItem(pos));
        // The clicked view comes fresh from getView(), and the position doubles as the item id.
        grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);
        // Runs what the click posted to the main looper before the test reads the screen.
        idle();
    }

    /** The answer cells as the adapter of the answer view draws them. */
    @SuppressWarnings("unchecked")
    private String shown() {
        RecyclerView list = act.findViewById(R.id.movie_listview);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binding every position into a new holder reads what the adapter draws for each cell,
            // whether or not the RecyclerView has laid that cell out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.append(((TextView) holder.itemView.findViewById(R.id.txt_letter)).getText());
        }
        return out.toString();
    }

    /** The title with vowels, spaces and the given letters shown and every other character as '_'. */
    private static String mask(String title, String guessed) {
        StringBuilder out = new StringBuilder();
        for (char c : title.toCharArray()) {
            // Only the lower-cased letter is compared, so guessed must be lower case, while the
            // output keeps the original case; for example mask("Kal Ho", "l") gives "_al _o".
            char low = Character.toLowerCase(c);
            out.append(c == ' ' || VOWELS.indexOf(low) >= 0 || guessed.indexOf(low) >= 0 ? c : '_');
        }
        return out.toString();
    }

    /** Distinct lower-case letters of the title that start hidden. */
    private static String consonants(String title) {
        StringBuilder out = new StringBuilder();
        for (char c : title.toLowerCase().toCharArray()) {
            // Keeps first-seen order and drops duplicates, so "Kal Ho" gives "klh"; a digit or
            // punctuation mark would also land here and then have no key.
            if (c != ' ' && VOWELS.indexOf(c) < 0 && out.indexOf(String.valueOf(c)) < 0) {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** Consonant keys that are not in the title. */
    private static String misses(String title) {
        StringBuilder out = new StringBuilder();
        // Letters are tried in alphabet order, so misses(title).charAt(0) is the first consonant
        // absent from the title.
        for (char c : "bcdfghjklmnpqrstvwxyz".toCharArray()) {
            if (title.toLowerCase().indexOf(c) < 0) {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** The smiley's round (1..7), or 0 when it shows no round drawable. */
    private int round() {
        ImageView smiley = act.findViewById(R.id.smiley);
        // The shadow reports the resource the drawable was created from, and that is matched
        // against ROUNDS.
        int id = shadowOf(smiley.getDrawable()).getCreatedFromResId();
        for (int i = 0; i < ROUNDS.length; i++) {
            if (ROUNDS[i] == id) {
                return i + 1;
            }
        }
        return 0;
    }

    private void click(int id) {
        act.findViewById(id).performClick();
        idle();
    }

    /**
     * Done closes both hint and ticket dialogs, and the check confirms the dialog really was
     * dismissed.
     */
    private void done(Dialog dialog) {
        dialog.findViewById(R.id.txt_done).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    private String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs only tasks already due; delayed ones such as the splash timer need idleFor().
        shadowOf(Looper.getMainLooper()).idle();
    }
}
