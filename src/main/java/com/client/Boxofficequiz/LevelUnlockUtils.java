package com.client.Boxofficequiz;

import android.support.annotation.NonNull;

/**
 * Maps a game type to the matching PrefConfig lock lookup.
 */
public final class LevelUnlockUtils {

    // Reads the stored lock state of a level for the given game type
    public static int getLevelUnlockState(int level, @NonNull String type, @NonNull PrefConfig prefConfig) {
        int state;
        // The match is exact and case-sensitive: "BOLLYWOOD" falls through to the Hollywood flags.
        if (type.equals("bollywood")) {
            state = prefConfig.getBollywoodLevel(level);
        } else {
            state = prefConfig.getHollywoodLevel(level);
        }

        return state;
    }
}
