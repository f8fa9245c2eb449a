/*
 * Covers MainActivity's store review, notifications, gallery export and window calls under
 * Robolectric. The review test idles for its Task listeners. The other calls are checked straight
 * after they return, through the shadows of NotificationManager, ContentResolver, the activity and
 * its decor view.
 */
package com.garnotix.sworcery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

    @Test
    public void storeReviewFailsWithoutPlayStoreAndLaunchesFlowWhenReviewInfoArrives() {
        MainActivity activity = Host.start();

        // This host has no Play Store to supply ReviewInfo, so the request fails and only the
        // failure line is logged.
        activity.requestStoreReview();
        Host.idle();
        assertTrue(Host.logged("Review flow request failed: "));

        // A FakeReviewManager completes the request with ReviewInfo, so the same listener type
        // takes the success path and logs that the flow completed.
        FakeReviewManager manager = new FakeReviewManager(activity);
        manager.requestReviewFlow().addOnCompleteListener(new MainActivity$13(activity, manager));
        Host.idle();
        assertTrue(Host.logged("Review flow completed"));
    }

    @Test
    public void notificationsAreAllPostedOnTheChannel() {
        MainActivity activity = Host.start();

        activity.showNotification("Achievement", "First light");
        activity.showNotification("Achievement", "Second light");

        // Both notifications stay posted, so the second does not replace the first.
        List<Notification> posted = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(2, posted.size());
        for (Notification notification : posted) {
            assertEquals("sworcery_achievements", notification.getChannelId());
        }
        assertEquals("Second light", posted.get(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void galleryGetsPngNamedAfterFile() {
        MainActivity activity = Host.start();
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The stream is registered at the Uri the insert returns, so the bytes the activity writes
        // there land in written.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written);

        activity.saveBitmapToGallery(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), "shot.png");

        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertEquals("shot.png", values.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        // Every PNG file begins with these four bytes, so this shows the bitmap was encoded as
        // PNG.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(written.toByteArray(), 4));
    }

    @Test
    public void windowRequestsReachTheWindowAndTaskAndFocusHidesSystemUi() {
        MainActivity activity = Host.start();

        activity.minimize();
        activity.setWindowOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Clearing the flags first means the fullscreen bit checked below can only come from the
        // focus change re-hiding the system UI.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        activity.onWindowFocusChanged(true);

        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // getLanguage gives the language of the default Locale.
        assertEquals(Locale.getDefault().getLanguage(), activity.getLanguage());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
    }
}
