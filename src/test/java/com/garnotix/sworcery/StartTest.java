/*
 * Checks what MainActivity does on start: it asks for notification permission, creates the
 * achievements channel and hides the status and navigation bars. Back presses reach the engine.
 * When the security provider cannot be installed on this host, the error dialog's path and the
 * single retry follow. Host.start runs the activity's AsyncTask work inline, so the provider
 * result is already in place when each test begins.
 */
package com.garnotix.sworcery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startCreatesChannelAsksPermissionAndHidesSystemUi() {
        MainActivity activity = Host.start();

        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("sworcery_achievements"));
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Masking keeps just the two bits, so other visibility flags the activity sets don't
        // change the comparison.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, flags & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
    }

    @Test
    public void backPressReachesEngine() {
        MainActivity activity = Host.start();

        // Back goes through the dispatcher and reaches the engine with no idling.
        activity.getOnBackPressedDispatcher().onBackPressed();

        assertTrue(Host.engineLog().contains("onBackPressedNative()"));
    }

    @Test
    public void failedProviderInstallShowsErrorDialogAndRetriesOnceAfterIt() {
        MainActivity activity = Host.start();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Cancelling the error dialog leaves the provider not ready and logs the failure.
        dialog.cancel();
        Host.idle();
        assertFalse(activity.isProviderReady());
        assertTrue(ShadowLog.getLogsForTag("Sworcery").stream().anyMatch(item -> item.msg.equals("Security provider could not be installed")));

        int shown = ShadowDialog.getShownDialogs().size();
        // After this result, the two onPostResume calls together show exactly one more dialog, so
        // the retry happens once and not on every resume.
        activity.onActivityResult(9011, Activity.RESULT_CANCELED, null);
        activity.onPostResume();
        Host.idle();
        activity.onPostResume();
        Host.idle();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());

        // Only a successful install marks the provider ready.
        activity.onProviderInstalled();
        assertTrue(activity.isProviderReady());
    }
}
