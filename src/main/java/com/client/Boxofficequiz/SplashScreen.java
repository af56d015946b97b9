/*
 * Splash activity that raises a launch counter in shared preferences, clears and reloads the quiz
 * database on first install, then starts SplashLaunchRunnable after two seconds.
 */
package com.client.Boxofficequiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public final class SplashScreen extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        Context context = this.getApplicationContext();
        QuizDatabase quizdbHelper = new QuizDatabase(context, null);
        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", 0);
        // The counter defaults to 1 when the key is absent, so the first launch stores 2.
        int appCounter = getSharedPreferences("MySharedPref", 0).
                getInt("appcounter", 1);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        appCounter++;
        editor.putInt("appcounter", appCounter);
        // commit() writes synchronously, so the new count is saved before the install check runs.
        editor.commit();
        Context context1 = this.getApplicationContext();
        PrefConfig prefsinstall = new PrefConfig(context1);
        if (prefsinstall.isFirstInstalled() == true) {
            quizdbHelper.clearQuiz();
            quizdbHelper.clearScores();
            quizdbHelper.clearTickets();
            quizdbHelper.loadInitialData();
        }

        // Handler() binds to this thread's looper, which is the main one in onCreate, so the
        // runnable runs on the UI thread after 2000 ms.
        new Handler().postDelayed(new SplashLaunchRunnable(this), 2000L);
    }

}
