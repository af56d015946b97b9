/*
 * Checks the scoreboard screen of MainActivity, where tickets are earned by watching a video, by
 * sharing, or by trading box office points. It also checks the rewarded video MainActivity shows
 * on launch. Tests launch the app through the splash screen, tap the earn-tickets row on the home
 * screen, and build the MainActivity that tap starts. After each tap they compare the database
 * with the scoreboard labels. A launch count kept in PrefConfig decides when the rewarded video
 * plays.
 */
package com.client.Boxofficequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The scoreboard's ways to earn tickets, and MainActivity's rewarded video. */
@RunWith(RobolectricTestRunner.class)
public class ScoreboardTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a fresh instance per test, so main starts null and openScoreboard() launches the
     * app itself unless a test built main first.
     */
    private final QuizDatabase db = new QuizDatabase(app, null);
    private MainActivity main;

    @Test
    public void videoAddsFifteenTicketsToItsCategoryOnlyWhenOnline() {
        openScoreboard();
        assertEquals("Box Office Points : 0", text(R.id.txt_bollyood_score));
        assertEquals("Box Office Points : 0", text(R.id.txt_hollywood_score));
        assertEquals("Tickets : 10", text(R.id.txt_bollyood_tickets));
        assertEquals("Tickets : 10", text(R.id.txt_hollywood_tickets));

        // A video credits only its own category: bollywood goes 10 + 15 = 25 while hollywood is
        // unchanged.
        click(R.id.lin_video_bolly);
        assertTickets(25, 10);
        assertWonDialog("You won 15 Ticket");
        click(R.id.lin_video_holly);
        assertTickets(25, 25);
        assertWonDialog("You won 15 Ticket");

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marking every network disconnected is what makes the connectivity check report offline.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        // Remembered so the loop can show that no new dialog opened while offline.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.lin_video_bolly, R.id.lin_video_holly}) {
            ShadowToast.reset();
            click(id);
            assertEquals("Check Your internet connection", ShadowToast.getTextOfLatestToast());
            assertTickets(25, 25);
            assertSame(before, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void shareAddsFifteenTicketsToItsCategoryAndHomeButtonGoesHome() {
        openScoreboard();
        // Sharing pays the same 15 tickets as a video, again only to its own category.
        click(R.id.lin_fb_holly);
        assertTickets(10, 25);
        assertWonDialog("You won 15 Ticket");
        click(R.id.lin_fb_bolly);
        assertTickets(25, 25);

        click(R.id.home_btn);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
    }

    @Test
    public void fiftyPointsBuyOneTicketAndFewerShowInsufficientCoinsBar() {
        // Built first so the splash has seeded the database before the points are added;
        // openScoreboard() then reuses this instance.
        main = Robolectric.buildActivity(MainActivity.class, startApp()).setup().get();
        db.addScore("hollywood", 70);
        db.addScore("bollywood", 50);
        openScoreboard();

        // One tap trades 50 points for 1 ticket: 70 - 50 = 20 points and 10 + 1 = 11 hollywood
        // tickets.
        click(R.id.txt_get_holly);
        assertEquals(20, db.getScoreCount("hollywood"));
        assertTickets(10, 11);
        assertEquals("Box Office Points : 20", text(R.id.txt_hollywood_score));
        assertWonDialog("You won 1 Ticket");
        // Exactly 50 points is enough, leaving 50 - 50 = 0.
        click(R.id.txt_get_bolly);
        assertEquals(0, db.getScoreCount("bollywood"));
        assertTickets(11, 11);
        assertEquals("Box Office Points : 0", text(R.id.txt_bollyood_score));

        ViewGroup content = main.findViewById(android.R.id.content);
        for (int id : new int[] {R.id.txt_get_holly, R.id.txt_get_bolly}) {
            click(id);
            // The bar is found by the tag its view carries; child 0 holds the message and child 1
            // the OK button.
            ViewGroup bar = content.findViewWithTag("d.a.a.i");
            assertEquals("Insufficient Coins!!", ((TextView) bar.getChildAt(0)).getText().toString());
            assertEquals(20, db.getScoreCount("hollywood"));
            assertEquals(0, db.getScoreCount("bollywood"));
            assertTickets(11, 11);
            TextView ok = (TextView) bar.getChildAt(1);
            assertEquals("OK", ok.getText().toString());
            ok.performClick();
            // OK removes the bar, so each loop turn finds only the bar its own tap raised.
            assertNull(content.findViewWithTag("d.a.a.i"));
        }
    }

    @Test
    public void rewardedVideoPlaysOnceResumeCountPassesThree() {
        Intent next = startApp();
        PrefConfig prefs = new PrefConfig(app);
        // With the count at 3 the launch plays no video, and the count only rises to 4.
        prefs.setCount(3);
        ActivityController<MainActivity> quiet = Robolectric.buildActivity(MainActivity.class, next).create();
        RewardedVideoAd ad = quiet.get().getRewardedAd();
        quiet.start().postCreate(null).resume().visible();
        idle();
        assertEquals(4, prefs.getCount());
        assertSame(ad, quiet.get().getRewardedAd());

        // The count is now 4. The stand-in video plays at once when shown; its end (j()) makes
        // MainActivity swap in a fresh ad instance, which is what shows the video was played.
        ActivityController<MainActivity> shows = Robolectric.buildActivity(MainActivity.class, next).create();
        // By the time create() returns, the count of 4 has been reset to 0; the later lifecycle
        // steps raise it to 1.
        assertEquals(0, prefs.getCount());
        ad = shows.get().getRewardedAd();
        shows.start().postCreate(null).resume().visible();
        idle();
        assertEquals(1, prefs.getCount());
        assertNotSame(ad, shows.get().getRewardedAd());
    }

    /** Launches SplashScreen and returns the intent it starts after its 2 s. */
    private Intent startApp() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Must come after the 2 s idle, because the splash starts nothing before then.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** From the home screen, taps the Earn tickets row and opens the MainActivity it starts. */
    private void openScoreboard() {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class, startApp()).setup().get();
        }
        idle();
        click(R.id.lin_earn_tickets);
        // The row does not swap fragments itself; it starts MainActivity again with redirect
        // "scoreboard".
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("scoreboard", intent.getStringExtra("redirect"));
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ScoreboardFragment);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void assertTickets(int bollywood, int hollywood) {
        assertEquals(bollywood, db.getTicketCount("bollywood"));
        assertEquals(hollywood, db.getTicketCount("hollywood"));
        // The labels must match the database, which proves the screen refreshes after each change.
        assertEquals("Tickets : " + bollywood, text(R.id.txt_bollyood_tickets));
        assertEquals("Tickets : " + hollywood, text(R.id.txt_hollywood_tickets));
    }

    private void assertWonDialog(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.txt_text)).getText().toString());
        dialog.dismiss();
    }
}
