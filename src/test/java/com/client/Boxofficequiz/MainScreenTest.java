/*
 * Robolectric tests of MainActivity's top bar, the home screen rows, the exit prompt on back, the
 * settings screen with MoreApps, and PlayAudioService itself. Most tests start through startMain,
 * which launches SplashScreen, builds the MainActivity it opens, cancels the email prompt if that
 * launch shows one, and clears the recorded service starts and stops. Assertions then read intents
 * and service changes from the application's shadow queues, fragments from content_frame, and
 * icons by the drawable resource they were created from. prefs reads the same sound setting that
 * the screens write.
 */
package com.client.Boxofficequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Main screen top bar and home rows, background music, settings and more apps. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PrefConfig prefs = new PrefConfig(app);

    @Test
    public void topBarSharesRatesAndOpensHowToPlayAndSettings() {
        MainActivity main = startMain();
        // The share text and the rate link both use app_link, so one string covers both
        // assertions.
        String link = main.getString(R.string.app_link);

        click(main.findViewById(R.id.lin_share));
        Intent chooser = nextActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link));

        click(main.findViewById(R.id.lin_rate_us));
        Intent rate = nextActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(link, rate.getDataString());

        click(main.findViewById(R.id.lin_how_to_play));
        assertTrue(shown(main) instanceof HowToPlayFragment);
        // The how-to-play home button returns to HomeFragment without raising the exit dialog that
        // back on the home screen would show.
        click(shown(main).getView().findViewById(R.id.home_btn));
        assertTrue(shown(main) instanceof HomeFragment);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        click(main.findViewById(R.id.lin_settings));
        assertTrue(shown(main) instanceof SettingsFragment);
    }

    @Test
    public void topBarSoundTurnsMusicOffAndOn() {
        // Keeps the service records, so the start made at launch is still visible; music is on at
        // first, which the blue speaker icon shows.
        MainActivity main = startMainKeepingServices();
        assertEquals(PlayAudioService.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(R.drawable.ic_speaker_blue, iconRes(main.findViewById(R.id.sound)));
        drainServices();

        click(main.findViewById(R.id.sound));
        assertFalse(prefs.isSoundEnabled());
        assertEquals(R.drawable.ic_speaker_red, iconRes(main.findViewById(R.id.sound)));
        // Turning sound off records a stop of PlayAudioService and no new start.
        assertEquals(PlayAudioService.class.getName(), nextStopped().getComponent().getClassName());
        assertNull(nextStarted());

        click(main.findViewById(R.id.sound));
        assertTrue(prefs.isSoundEnabled());
        assertEquals(R.drawable.ic_speaker_blue, iconRes(main.findViewById(R.id.sound)));
        assertEquals(PlayAudioService.class.getName(), nextStarted().getComponent().getClassName());

        // On the settings screen the top-bar toggle reopens settings, whose icon then agrees.
        click(main.findViewById(R.id.lin_settings));
        click(main.findViewById(R.id.sound));
        assertFalse(prefs.isSoundEnabled());
        assertTrue(shown(main) instanceof SettingsFragment);
        assertEquals(R.drawable.sound_off, iconRes(shown(main).getView().findViewById(R.id.sound)));
    }

    @Test
    public void homeSoundAndRowsOpenTheirScreens() {
        MainActivity main = startMain();
        View homeSound = shown(main).getView().findViewById(R.id.sound);
        // The home screen's own toggle uses sound_on and sound_off, not the top bar's speaker
        // drawables.
        assertEquals(R.drawable.sound_on, iconRes(homeSound));

        click(homeSound);
        assertFalse(prefs.isSoundEnabled());
        assertEquals(R.drawable.sound_off, iconRes(homeSound));
        assertEquals(PlayAudioService.class.getName(), nextStopped().getComponent().getClassName());
        click(homeSound);
        assertTrue(prefs.isSoundEnabled());
        assertEquals(R.drawable.sound_on, iconRes(homeSound));
        assertEquals(PlayAudioService.class.getName(), nextStarted().getComponent().getClassName());

        // The category rows do not swap fragments in place. Each row starts a fresh MainActivity
        // with a redirect extra, and the category rows also add the type.
        click(shown(main).getView().findViewById(R.id.lin_bollywood));
        Intent bolly = nextActivity();
        assertEquals(MainActivity.class.getName(), bolly.getComponent().getClassName());
        assertEquals("starfragment", bolly.getStringExtra("redirect"));
        assertEquals("bollywood", bolly.getStringExtra("type"));
        click(shown(main).getView().findViewById(R.id.lin_hollywood));
        Intent holly = nextActivity();
        assertEquals("starfragment", holly.getStringExtra("redirect"));
        assertEquals("hollywood", holly.getStringExtra("type"));
        click(shown(main).getView().findViewById(R.id.lin_earn_tickets));
        Intent earn = nextActivity();
        assertEquals(MainActivity.class.getName(), earn.getComponent().getClassName());
        assertEquals("scoreboard", earn.getStringExtra("redirect"));

        // Building MainActivity from those intents shows the redirected screen: StarFragment with
        // the type as its argument, or ScoreboardFragment.
        MainActivity star = Robolectric.buildActivity(MainActivity.class, bolly).setup().get();
        idle();
        assertTrue(shown(star) instanceof StarFragment);
        assertEquals("bollywood", shown(star).getArguments().getString("type"));
        MainActivity score = Robolectric.buildActivity(MainActivity.class, earn).setup().get();
        idle();
        assertTrue(shown(score) instanceof ScoreboardFragment);
    }

    @Test
    public void backOnHomeAsksToExitButNotOnOtherScreens() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.lin_settings));
        // Back from settings returns to the home screen with no dialog; only back on the home
        // screen asks to exit.
        main.onBackPressed();
        idle();
        assertTrue(shown(main) instanceof HomeFragment);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        main.onBackPressed();
        idle();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertEquals("Exit", shadowOf(exit).getTitle().toString());
        // The negative button closes the dialog and keeps the activity, while the positive button
        // finishes it.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsSoundFacebookFeedbackAndMoreApps() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.lin_settings));
        drainServices();
        View settings = shown(main).getView();
        View sound = settings.findViewById(R.id.sound);

        // A toggle here also updates the top-bar icon, red when sound is off and blue when it is
        // on.
        click(sound);
        assertFalse(prefs.isSoundEnabled());
        assertEquals(R.drawable.sound_off, iconRes(sound));
        assertEquals(R.drawable.ic_speaker_red, iconRes(main.findViewById(R.id.sound)));
        assertEquals(PlayAudioService.class.getName(), nextStopped().getComponent().getClassName());
        click(sound);
        assertTrue(prefs.isSoundEnabled());
        assertEquals(R.drawable.sound_on, iconRes(sound));
        assertEquals(R.drawable.ic_speaker_blue, iconRes(main.findViewById(R.id.sound)));
        assertEquals(PlayAudioService.class.getName(), nextStarted().getComponent().getClassName());

        // The Facebook row opens a VIEW intent on a mobile Facebook page.
        click(settings.findViewById(R.id.lin_facebook_page));
        Intent fb = nextActivity();
        assertEquals(Intent.ACTION_VIEW, fb.getAction());
        assertTrue(fb.getDataString().startsWith("https://m.facebook.com/"));

        click(settings.findViewById(R.id.lin_feedback));
        Intent chooser = nextActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The feedback row wraps an ACTION_SENDTO with a bare mailto: URI in a chooser.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());

        click(settings.findViewById(R.id.lin_more_apps));
        Intent more = nextActivity();
        assertEquals(MoreApps.class.getName(), more.getComponent().getClassName());

        MoreApps moreApps = Robolectric.buildActivity(MoreApps.class, more).setup().get();
        idle();
        ViewPager pager = moreApps.findViewById(R.id.moreAppsPager);
        // MoreApps has a single page, for this app, and its install button opens the same app_link
        // as the rate button.
        assertEquals(1, pager.getAdapter().getCount());
        TextView title = pager.findViewById(R.id.app_title);
        assertEquals(moreApps.getString(R.string.app_name), title.getText().toString());
        click(pager.findViewById(R.id.install_now));
        Intent install = nextActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(moreApps.getString(R.string.app_link), install.getDataString());
    }

    @Test
    public void serviceLoopsTrackWhileStartedAndReleasesIt() {
        // Robolectric's MediaPlayer.create returns null for a source it has no media info for.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.bg_music),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The create listener captures the player the service builds, because the service keeps
        // its player private.
        MediaPlayer[] created = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);

        ServiceController<PlayAudioService> service =
                Robolectric.buildService(PlayAudioService.class).create().startCommand(0, 1);
        MediaPlayer player = created[0];
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        // A second start command keeps the first player, because the service creates one only
        // while its field is null.
        service.startCommand(0, 2);
        assertTrue(created[0] == player);

        // Destroying the service releases the player, which Robolectric reports as the END state.
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /**
     * Clears the service records after launch, so a test sees only the starts and stops its own
     * clicks cause.
     */
    private MainActivity startMain() {
        MainActivity main = startMainKeepingServices();
        drainServices();
        return main;
    }

    /** Launches SplashScreen, then the MainActivity it opens, and cancels the email prompt if shown. */
    private MainActivity startMainKeepingServices() {
        // Two seconds of looper time let the splash screen start MainActivity before its intent is
        // read.
        android.app.Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt appears only on some launches, so it is cancelled only when it is showing,
        // and the home screen must be up afterwards.
        if (prompt != null && prompt.isShowing()) {
            click(prompt.findViewById(R.id.cancelbtn));
            assertFalse(prompt.isShowing());
        }
        assertTrue(shown(main) instanceof HomeFragment);
        return main;
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void click(View view) {
        // performClick returns true only when a click listener is set, so this assertion fails on
        // a view with no handler.
        assertTrue(view.performClick());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int iconRes(View view) {
        // Returns the resource id the current drawable was loaded from, which identifies the icon
        // on screen.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private Intent nextActivity() {
        // Each call removes one intent from the application's queue, so repeated calls see
        // successive launches; it returns null once the queue is empty.
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedService();
    }

    private Intent nextStopped() {
        return shadowOf(app).getNextStoppedService();
    }

    private void drainServices() {
        shadowOf(app).clearStartedServices();
        // nextStopped removes one record per call, so the empty loop body is enough to drain every
        // recorded stop.
        while (nextStopped() != null) {
            // drop stops from earlier screens
        }
    }
}
