/*
 * Drives MainActivity's cloud saves, saved-games and achievements screens, and player ID against
 * the in-memory Play Games clients, then checks what reached the engine log (tag "Engine") and the
 * app log (tag "Sworcery"). Each test starts its own activity with Host.start. Every asynchronous
 * call is followed by Host.idle, so work queued on the main looper has run before
 * Host.lastEngineLines reads the newest lines. Saves live in static maps of SnapshotsClient, and
 * each test uses save names of its own.
 */
package com.garnotix.sworcery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CloudTest {

    @Test
    public void saveThenLoadGivesEngineTheSameBytes() {
        MainActivity activity = Host.start();

        activity.saveToCloud("save-then-load", new byte[]{1, 2, 3}, "Chapter 1", 12.5f, 2, 2, new byte[16]);
        Host.idle();
        // Saving opens the snapshot with creation, and a new name starts as the empty array the
        // client stores. So the engine first gets those 0 bytes as a load result, then the success
        // flag.
        assertEquals(Arrays.asList("onCloudLoadComplete(save-then-load, 0 bytes:)", "setCloudSuccess(true)"), Host.lastEngineLines(2));
        activity.loadFromCloud("save-then-load");
        Host.idle();
        // The load reads back what the commit stored, printed as hex pairs: 3 bytes, 01 02 03.
        assertEquals(Arrays.asList("onCloudLoadComplete(save-then-load, 3 bytes: 01 02 03)", "setCloudSuccess(true)"), Host.lastEngineLines(2));

        // A load closes the save again, so the next one opens it too.
        activity.loadFromCloud("save-then-load");
        Host.idle();
        // Had the first load left the save open, the client's open would have failed with an
        // ApiException here instead.
        assertEquals(Arrays.asList("onCloudLoadComplete(save-then-load, 3 bytes: 01 02 03)", "setCloudSuccess(true)"), Host.lastEngineLines(2));
    }

    @Test
    public void missingSaveGivesNullAndFailureAndDeleteRemovesSave() {
        MainActivity activity = Host.start();

        activity.loadFromCloud("never-saved");
        Host.idle();
        // A load opens without creating, so a name that was never stored fails: the engine gets
        // null and then false, and the app log gets the error line.
        assertEquals(Arrays.asList("onCloudLoadComplete(never-saved, null)", "setCloudSuccess(false)"), Host.lastEngineLines(2));
        assertTrue(Host.logged("Error opening Cloud snapshot for load: ERROR: "));
        // Deleting a name that holds no contents reports only setCloudSuccess(false).
        activity.deleteCloudSave("never-saved");
        Host.idle();
        assertEquals("setCloudSuccess(false)", Host.lastEngineLines(1).get(0));

        // An empty description, zero values and a null last argument still give a save that can be
        // deleted.
        activity.saveToCloud("deleted", new byte[]{7}, "", 0f, 0, 0, null);
        Host.idle();
        activity.deleteCloudSave("deleted");
        Host.idle();
        assertEquals("setCloudSuccess(true)", Host.lastEngineLines(1).get(0));
        // Delete removed the contents, so this load fails just like the never-saved one.
        activity.loadFromCloud("deleted");
        Host.idle();
        assertEquals(Arrays.asList("onCloudLoadComplete(deleted, null)", "setCloudSuccess(false)"), Host.lastEngineLines(2));
    }

    @Test
    public void savedGamesScreenReportsChosenSaveNewSaveAndCancel() {
        MainActivity activity = Host.start();

        // The result Intent carries SnapshotMetadata, and the engine gets only its unique name.
        Intent chosen = new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA, new SnapshotMetadata("chosen"));
        answerSavedGamesScreen(activity, Activity.RESULT_OK, chosen);
        assertEquals("onCloudSaveSelected(chosen)", Host.lastEngineLines(1).get(0));
        answerSavedGamesScreen(activity, Activity.RESULT_OK, new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_NEW, true));
        assertEquals("onCloudSaveNew()", Host.lastEngineLines(1).get(0));
        // A cancel with no data Intent reports the dismissal.
        answerSavedGamesScreen(activity, Activity.RESULT_CANCELED, null);
        assertEquals("onSavedGamesUIDismissed()", Host.lastEngineLines(1).get(0));
    }

    /**
     * Shows the saved-games screen, checks that the title reached its launched Intent, and feeds
     * back the given result. The first idle lets the intent Task's listener start the screen for a
     * result; the second lets the result reach the engine.
     */
    private static void answerSavedGamesScreen(MainActivity activity, int resultCode, Intent data) {
        activity.showSavedGamesUI("Saved games", true, true, 3);
        Host.idle();
        Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("Saved games", screen.getStringExtra("title"));
        shadowOf(activity).receiveResult(screen, resultCode, data);
        Host.idle();
    }

    @Test
    public void unlockedAchievementShowsOnAchievementsScreenAndClosingItReachesEngine() {
        MainActivity activity = Host.start();

        activity.unlockAchievement("first-light");
        activity.showAchievementsUI();
        Host.idle();
        Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The achievements Intent lists every ID unlocked so far in this process, so the check is
        // contains rather than equality.
        assertTrue(screen.getStringArrayListExtra(AchievementsClient.EXTRA_UNLOCKED_ACHIEVEMENTS).contains("first-light"));
        shadowOf(activity).receiveResult(screen, Activity.RESULT_CANCELED, null);
        Host.idle();

        // Closing the achievements screen reports the same onSavedGamesUIDismissed callback that
        // the saved-games screen sends on cancel.
        assertEquals("onSavedGamesUIDismissed()", Host.lastEngineLines(1).get(0));
    }

    @Test
    public void fetchPlayerIdSetsPlayerIdAndReachesEngine() {
        MainActivity activity = Host.start();

        activity.fetchPlayerId();
        Host.idle();

        // The player ID is random for each process, so the test compares against getPlayerId
        // instead of a fixed value.
        assertFalse(activity.getPlayerId().isEmpty());
        assertEquals("onPlayerIdFetched(" + activity.getPlayerId() + ")", Host.lastEngineLines(1).get(0));
    }
}
