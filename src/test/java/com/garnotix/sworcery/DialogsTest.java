/*
 * Checks MainActivity's alert, confirm and image dialogs under Robolectric, taking the newest
 * dialog from the shadow registries and the callbacks each dismissal sends to the engine log.
 * Every show and click is followed by Host.idle, so work queued on the main looper runs before the
 * checks.
 */
package com.garnotix.sworcery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void alertShowsMessageAndDismissalReachesEngine() {
        MainActivity activity = Host.start();

        activity.showAlertBox("Saved to the cloud");
        Host.idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Saved to the cloud", shadowOf(alert).getMessage().toString());
        // Clicking the positive button both closes the alert and sends onAlertDismissed.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();

        assertFalse(alert.isShowing());
        assertTrue(Host.engineLog().contains("onAlertDismissed()"));
    }

    @Test
    public void confirmReportsYesNoAndCancelAndIgnoresBackWhenNotCancelable() {
        MainActivity activity = Host.start();

        // Yes is reported as 1, No as 2, and back on a cancelable dialog as 0.
        confirm(activity, true).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        confirm(activity, true).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        confirm(activity, true).onBackPressed();
        Host.idle();
        AlertDialog fixed = confirm(activity, false);
        // Back on a dialog that cannot be cancelled leaves it showing and adds no engine line. So
        // the last three lines are still the ones from the three dialogs above.
        fixed.onBackPressed();
        Host.idle();

        assertTrue(fixed.isShowing());
        assertEquals(Arrays.asList("onConfirmAlertDismissed(1)", "onConfirmAlertDismissed(2)", "onConfirmAlertDismissed(0)"), Host.lastEngineLines(3));
    }

    /**
     * Shows a confirm dialog and returns it once its message and positive-button label have been
     * checked; the negative label is not checked.
     */
    private static AlertDialog confirm(MainActivity activity, boolean cancelable) {
        activity.showConfirmAlertBox("Overwrite the save?", "Yes", "No", cancelable);
        Host.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Overwrite the save?", shadowOf(dialog).getMessage().toString());
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        return dialog;
    }

    @Test
    public void imageDialogShowsPixelsAndNoneForShortBuffer() {
        MainActivity activity = Host.start();
        // 4 × 3 pixels × 4 bytes each = 48 bytes, all 0xff, which reads back as opaque white.
        byte[] white = new byte[4 * 3 * 4];
        Arrays.fill(white, (byte) 0xff);

        activity.showImageDialog(4, 3, white);
        Host.idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        ImageView image = (ImageView) shadowOf((AlertDialog) shown).getView();
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(4, bitmap.getWidth());
        assertEquals(3, bitmap.getHeight());
        // (3, 2) is the bottom-right pixel, the last one the buffer fills.
        assertEquals(0xffffffff, bitmap.getPixel(3, 2));

        // 44 bytes is 4 short of the 48 needed, so no dialog is made. The newest dialog is still
        // the first one, and the log names both sizes.
        activity.showImageDialog(4, 3, Arrays.copyOf(white, 44));
        Host.idle();
        assertTrue(ShadowDialog.getLatestDialog() == shown);
        assertTrue(Host.logged("Data buffer too small! Expected at least 48 bytes, but got 44"));
    }
}
