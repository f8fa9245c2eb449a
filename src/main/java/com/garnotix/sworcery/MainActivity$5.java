/*
 * Turns raw pixel bytes into a Bitmap and shows it in a dialog with an OK button. The bytes are
 * read as ARGB_8888, four per pixel, into a bitmap of the given width and height. Any exception,
 * whether from bitmap creation or a short buffer, is caught and logged, and in that case no dialog
 * appears.
 */
package com.garnotix.sworcery;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import java.nio.ByteBuffer;

class MainActivity$5 implements Runnable {
    final MainActivity activity;
    final byte[] data;
    final int height;
    final int width;

    MainActivity$5(MainActivity activity, int width, int height, byte[] data) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            StringBuilder sb = new StringBuilder("showImageDialog: ");
            sb.append(this.width);
            sb.append("x");
            sb.append(this.height);
            sb.append(", data length: ");
            // Null data is logged as length 0 and later leaves the bitmap blank, because the copy
            // step is skipped.
            sb.append(this.data != null ? this.data.length : 0);
            Log.i("Sworcery", sb.toString());
            // A zero or negative width or height makes createBitmap throw
            // IllegalArgumentException, which ends in the catch below.
            Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
            if (this.data != null) {
                // Example: a 100x50 image needs 100*50*4 = 20000 bytes; with 19996 bytes this logs
                // the error, and copyPixelsFromBuffer then throws because the buffer holds too few
                // pixels, so the catch handles it.
                if (this.data.length < (this.width * this.height) * 4) {
                    sb = new StringBuilder("Data buffer too small! Expected at least ");
                    sb.append((this.width * this.height) * 4);
                    sb.append(" bytes, but got ");
                    sb.append(this.data.length);
                    Log.e("Sworcery", sb.toString());
                }
                bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(this.data));
            }
            ImageView imageView = new ImageView(this.activity);
            imageView.setImageBitmap(bitmap);
            imageView.setAdjustViewBounds(true);
            // Padding values are raw pixels, not density-independent units.
            imageView.setPadding(20, 20, 20, 20);
            new AlertDialog.Builder(this.activity).setView(imageView).setPositiveButton("OK", null).show();
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("Failed to show image dialog: ");
            sb.append(e);
            Log.e("Sworcery", sb.toString());
        }
    }
}
