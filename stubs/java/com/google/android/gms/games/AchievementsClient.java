/*
 * Stand-in for Play Games Services' achievements: holds the unlocked achievement IDs in memory for
 * the process; the achievements screen's intent lists them.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class AchievementsClient {
    public static final String EXTRA_UNLOCKED_ACHIEVEMENTS = "com.google.android.gms.games.UNLOCKED_ACHIEVEMENTS";
    static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    private static final Set<String> UNLOCKED = new LinkedHashSet<>();

    AchievementsClient() {
    }

    public Task<Intent> getAchievementsIntent() {
        synchronized (UNLOCKED) {
            return Tasks.forResult(new Intent(ACTION_SHOW_ACHIEVEMENTS)
                    .putStringArrayListExtra(EXTRA_UNLOCKED_ACHIEVEMENTS, new ArrayList<>(UNLOCKED)));
        }
    }

    public void unlock(String id) {
        synchronized (UNLOCKED) {
            UNLOCKED.add(id);
        }
    }
}
