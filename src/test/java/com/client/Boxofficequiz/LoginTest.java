/*
 * Robolectric tests of the email prompt that appears after SplashScreen hands over to
 * MainActivity, plus one direct LoginApi call against a local HTTP server. The prompt appears on
 * even launch counts when the active network is Wi-Fi or cellular. A valid email credits tickets
 * in QuizDatabase and shows a timed dialog, while bad input only raises a toast. Every launch goes
 * through launchMain, so the launch count advances the same way it does when the app starts.
 */
package com.client.Boxofficequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.URL;
import java.time.Duration;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * The email prompt after the app's start, and LoginApi against the login stand-in.
 * Robolectric's default active network on SDK 35 has TRANSPORT_CELLULAR, so NetworkChecker reports it up.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Both categories start at 10 tickets, the baseline these tests compare against.
     */
    private final QuizDatabase db = new QuizDatabase(app, null);

    @Test
    public void validEmailCreditsFiftyTicketsEachAndClosesPrompt() {
        Dialog prompt = launchAndGetPrompt();
        ((EditText) prompt.findViewById(R.id.mailtxt)).setText("player@example.com");
        prompt.findViewById(R.id.loginbtn).performClick();
        idle();

        assertFalse(prompt.isShowing());
        // 10 starting tickets plus 50 credited gives 60 in each category.
        assertEquals(60, db.getTicketCount("bollywood"));
        assertEquals(60, db.getTicketCount("hollywood"));
        Dialog won = ShadowDialog.getLatestDialog();
        assertTrue(won.isShowing());
        assertEquals("You won 50 Ticket", ((TextView) won.findViewById(R.id.txt_text)).getText().toString());
        // The ticket dialog is still up at 2900 ms and gone by 3000 ms, so it closes after three
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(won.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(won.isShowing());
    }

    @Test
    public void emptyOrInvalidEmailToastsAndCancelClosesPrompt() {
        Dialog prompt = launchAndGetPrompt();
        // An empty string, an address without a domain and an address without an @ are all
        // rejected the same way.
        for (String email : new String[] {"", "player@", "player.example.com"}) {
            ShadowToast.reset();
            ((EditText) prompt.findViewById(R.id.mailtxt)).setText(email);
            prompt.findViewById(R.id.loginbtn).performClick();
            idle();
            assertEquals("Please Check Email id", ShadowToast.getTextOfLatestToast());
            assertTrue(prompt.isShowing());
            // The prompt stays the latest dialog, which shows that no ticket dialog opened for the
            // rejected email.
            assertEquals(prompt, ShadowDialog.getLatestDialog());
            assertEquals(10, db.getTicketCount("bollywood"));
            assertEquals(10, db.getTicketCount("hollywood"));
        }
        prompt.findViewById(R.id.cancelbtn).performClick();
        idle();
        assertFalse(prompt.isShowing());
        // Cancelling credits nothing.
        assertEquals(10, db.getTicketCount("hollywood"));
    }

    @Test
    public void noPromptOnOddLaunchOrWithoutWifiOrCellular() {
        // Launch counts in this test run as follows: 0 here, so the prompt shows; 1 next, odd, so
        // no prompt; 2 with Ethernet only, so no prompt; 3 with Wi-Fi, odd; 4 with Wi-Fi, so the
        // prompt shows.
        launchAndGetPrompt().dismiss();
        int shown = ShadowDialog.getShownDialogs().size();
        launchMain();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // Third launch: the count is even again, but the only network is Ethernet.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities ethernet = ShadowNetworkCapabilities.newInstance();
        shadowOf(ethernet).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
        // Replaces the capabilities of the current active network rather than adding a second
        // network.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ethernet);
        launchMain();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        launchMain(); // count 3: odd
        launchMain(); // count 4: Wi-Fi counts as up
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.mailtxt) != null);
    }

    @Test
    public void loginApiPostsEmailToLoginServer() throws Exception {
        // Port 0 lets the operating system pick a free port, which is read back from the server's
        // address.
        HttpServer server = loginserver.LoginServer.start(0);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("email", "player@example.com");
            // device is sent as the string "2", and the reply is expected to echo the email under
            // data.users_details.
            params.put("device", "2");
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/allapps/api/boq/login");
            JSONObject json = new JSONObject(new LoginApi().sendPostRequest(params, url));
            assertEquals("true", json.getString("success"));
            assertEquals("player@example.com",
                    json.getJSONObject("data").getJSONObject("users_details").getString("email"));
        } finally {
            // Stopped in finally, so the port is freed even when an assertion fails.
            server.stop(0);
        }
    }

    /** Launches SplashScreen, lets it open MainActivity and returns the MainActivity. */
    private MainActivity launchMain() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Two seconds of looper time let the splash screen start MainActivity, and that intent is
        // then used to build the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        idle();
        return main;
    }

    private Dialog launchAndGetPrompt() {
        launchMain();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Checking for the mailtxt field tells the email prompt apart from other dialogs.
        assertTrue(prompt.findViewById(R.id.mailtxt) instanceof EditText);
        return prompt;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
