/*
 * Launches the splash screen once and checks what it sets up: seeded questions, 10 tickets and 0
 * points per category, level values and prefs flags, then the timed hand-over to MainActivity. The
 * screen MainActivity draws is saved as a PNG at the configured 360x640 dp xhdpi size, with native
 * graphics so the drawing is real. onUpgrade() is called last because it empties the tables the
 * rest of the test reads.
 */
package com.client.Boxofficequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start. Also the app's start command: it saves the screen reached to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SplashScreenTest {

    @Test
    public void startSeedsDatabaseResetsLocksAndOpensMainActivity() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        QuizDatabase db = new QuizDatabase(RuntimeEnvironment.getApplication(), null);
        assertEquals(3, db.countByLevelAndType("1", "bollywood"));
        assertEquals(3, db.countByLevelAndType("6", "hollywood"));
        assertEquals(10, db.getTicketCount("bollywood"));
        assertEquals(0, db.getScoreCount("hollywood"));
        PrefConfig prefs = new PrefConfig(RuntimeEnvironment.getApplication());
        assertFalse(prefs.isFirstInstalled());
        // After the start, bollywood level 1 reads 1 and hollywood level 2 reads 0.
        assertEquals(1, prefs.getBollywoodLevel(1));
        assertEquals(0, prefs.getHollywoodLevel(2));
        assertEquals(2, splash.getSharedPreferences("MySharedPref", 0).getInt("appcounter", 0));

        // Nothing is started until the 2 s delay has run on the main looper.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target must exist first.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // A raised database version makes the framework rebuild the three tables through onUpgrade.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        // Nothing seeds the rebuilt tables, so both the question count and the tickets read 0.
        assertEquals(0, db.countByLevelAndType("1", "bollywood"));
        assertEquals(0, db.getTicketCount("bollywood"));
    }
}
