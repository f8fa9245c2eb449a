/*
 * Stand-in for Play Games Services (a game's and sign-in service, not served here and not
 * rebuilt): hands out the clients that MainActivity uses. They keep their state in memory for the
 * process, so every client works on the same saves, achievements and player.
 */
package com.google.android.gms.games;

import android.app.Activity;

public final class PlayGames {

    private PlayGames() {
    }

    public static SnapshotsClient getSnapshotsClient(Activity activity) {
        return new SnapshotsClient();
    }

    public static AchievementsClient getAchievementsClient(Activity activity) {
        return new AchievementsClient();
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient();
    }
}
