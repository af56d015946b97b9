/*
 * Manual Robolectric run that logs in over the real network path. It fills the email prompt, waits
 * until a session is saved, then relaunches twice to check that a logged-in user sees no prompt on
 * an even launch count. It needs a reachable server at the configured login_url.
 */
package com.client.Boxofficequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Logs in for real against the login stand-in on 127.0.0.1:8080 (README, "Logging in against the
 * login stand-in"). Not part of the suite; run it with -Dtest=LoginRun.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRun {

    @Test
    public void loginSavesSessionAndNextEvenLaunchShowsNoPrompt() throws Exception {
        UserSessionPrefs session = new UserSessionPrefs(RuntimeEnvironment.getApplication());
        launchMain();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ((EditText) prompt.findViewById(R.id.mailtxt)).setText("player@example.com");
        prompt.findViewById(R.id.loginbtn).performClick();

        // Polls for up to about ten seconds (100 rounds of 100 ms), running the main looper each
        // round so work posted back from the request can finish. The loop stops as soon as
        // isLoggedIn turns true.
        for (int i = 0; i < 100 && !session.isLoggedIn(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("no session saved: is the login stand-in running and login_url pointed at it?",
                session.isLoggedIn());
        System.out.println("LoginRun: logged in as "
                + RuntimeEnvironment.getApplication().getSharedPreferences("AndroidSalesPref", 0).getString("User_mail", null));

        // Three seconds lets the ticket dialog that follows a login close before dialogs are
        // counted, since LoginTest shows that dialog closing at 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int shown = ShadowDialog.getShownDialogs().size();
        launchMain(); // count 1: odd
        launchMain(); // count 2: even, but logged in
        // The first launch leaves appcounter at 0, so three launches reach 2. An even count would
        // show the prompt if the user were not logged in.
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("MySharedPref", 0).getInt("appcounter", 0));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        System.out.println("LoginRun: no email prompt on the next even launch");
    }

    private static void launchMain() {
        // Two seconds of looper time let the splash screen start MainActivity, and that intent is
        // then used to build the activity.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
