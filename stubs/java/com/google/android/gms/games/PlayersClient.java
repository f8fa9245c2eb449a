/*
 * Stand-in for Play Games Services' players: the signed-in player is one made for this process,
 * with a random ID.
 */
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class PlayersClient {
    private static final String PLAYER_ID = UUID.randomUUID().toString();

    PlayersClient() {
    }

    public Task<String> getCurrentPlayerId() {
        return Tasks.forResult(PLAYER_ID);
    }
}
