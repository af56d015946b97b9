/*
 * Runnable that starts MainActivity and then finishes the splash screen, so back does not return
 * to the splash.
 */
package com.client.Boxofficequiz;

import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * Opens the main screen and closes the splash screen.
 */
final class SplashLaunchRunnable implements Runnable {

    final SplashScreen splashScreen;

    SplashLaunchRunnable(@NonNull final SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void run() {
        // The application context serves only to build the component intent; startActivity goes
        // through the splash activity.
        Intent i = new Intent(splashScreen.getApplicationContext(), MainActivity.class);
        splashScreen.startActivity(i);
        // Finishing after the start leaves MainActivity as the visible screen.
        splashScreen.finish();
    }
}
