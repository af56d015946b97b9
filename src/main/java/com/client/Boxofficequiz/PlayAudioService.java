/*
 * Started-only service that loops one raw track. The player is created on the first start command
 * and released when the service is destroyed.
 */
package com.client.Boxofficequiz;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Plays the background track in a loop while started.
 */
public final class PlayAudioService extends Service {

    private MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check makes repeated start commands reuse the same player, which the service
        // test confirms by starting the service twice.
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.bg_music);
            player.setLooping(true);
            player.start();
        }
        // START_STICKY asks the system to recreate the service if it is killed while started.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
