/*
 * Runs after a Play Games snapshot has been opened for saving and decides whether to write into
 * it. It first reads the existing contents and passes them to the activity's onCloudLoadComplete.
 * On a true return it commits the new bytes, description, progress values and an optional
 * screenshot cover, and MainActivity$6$2 or $6$1 then reports the commit outcome. On a false
 * return it discards the snapshot unchanged and reports success. An open failure or a missing
 * snapshot passes null to onCloudLoadComplete and then reports false.
 */
package com.garnotix.sworcery;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.nio.ByteBuffer;

class MainActivity$6 implements OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>> {
    final MainActivity activity;
    final byte[] data;
    final String description;
    final String name;
    final float progress;
    final byte[] screenshotData;
    final int screenshotHeight;
    final int screenshotWidth;
    final SnapshotsClient snapshotsClient;

    MainActivity$6(MainActivity activity, String name, byte[] data, String description, float progress, int screenshotWidth, int screenshotHeight, byte[] screenshotData, SnapshotsClient snapshotsClient) {
        this.activity = activity;
        this.name = name;
        this.data = data;
        this.description = description;
        this.progress = progress;
        this.screenshotWidth = screenshotWidth;
        this.screenshotHeight = screenshotHeight;
        this.screenshotData = screenshotData;
        this.snapshotsClient = snapshotsClient;
    }

    public void onComplete(Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
        SnapshotsClient.DataOrConflict<Snapshot> dataOrConflict;
        if (task.isSuccessful()) {
            dataOrConflict = task.getResult();
            // getData() is null when the open returned a conflict instead of data; that case takes
            // the failure branch below.
            Snapshot snapshot = dataOrConflict.getData();
            if (snapshot != null) {
                byte[] contents = null;
                try {
                    contents = snapshot.getSnapshotContents().readFully();
                } catch (IOException e) {
                    StringBuilder stringBuilder = new StringBuilder("Failed to read Cloud snapshot contents: ");
                    stringBuilder.append(e);
                    Log.e("Sworcery", stringBuilder.toString());
                    // A read failure closes the snapshot unchanged and reports false without calling
                    // onCloudLoadComplete, unlike the null-snapshot and open-failure paths.
                    this.snapshotsClient.discardAndClose(snapshot);
                    this.activity.setCloudSuccess(false);
                    return;
                }
                // The native side decides whether the new data should overwrite the existing save
                if (this.activity.onCloudLoadComplete(this.name, contents)) {
                    // This changes only the opened snapshot's contents; nothing is stored until
                    // commitAndClose below.
                    snapshot.getSnapshotContents().writeBytes(this.data);
                    // Example: with progress 12.5, played time becomes (long)(12.5*1000) = 12500
                    // ms and the progress value truncates to 12, both taken from the same float.
                    SnapshotMetadataChange.Builder builder = new SnapshotMetadataChange.Builder().setDescription(this.description).setPlayedTimeMillis((long) (this.progress * 1000.0f)).setProgressValue((long) this.progress);
                    // The cover is optional: a zero width or height, or missing pixel data, skips
                    // it and the save still commits.
                    if (this.screenshotWidth > 0 && this.screenshotHeight > 0 && this.screenshotData != null) {
                        try {
                            Bitmap coverImage = Bitmap.createBitmap(this.screenshotWidth, this.screenshotHeight, Bitmap.Config.ARGB_8888);
                            coverImage.copyPixelsFromBuffer(ByteBuffer.wrap(this.screenshotData));
                            builder.setCoverImage(coverImage);
                            StringBuilder stringBuilder = new StringBuilder("Attached screenshot to cloud save: ");
                            stringBuilder.append(this.screenshotWidth);
                            stringBuilder.append("x");
                            stringBuilder.append(this.screenshotHeight);
                            Log.i("Sworcery", stringBuilder.toString());
                        } catch (Exception e) {
                            StringBuilder stringBuilder = new StringBuilder("Failed to create screenshot bitmap for cloud save: ");
                            stringBuilder.append(e);
                            Log.e("Sworcery", stringBuilder.toString());
                        }
                    }
                    // Reporting passes to the commit listeners, so this path returns without
                    // calling setCloudSuccess itself.
                    this.snapshotsClient.commitAndClose(snapshot, builder.build()).addOnSuccessListener(new MainActivity$6$2(this)).addOnFailureListener(new MainActivity$6$1(this));
                    return;
                }
                // Native code declined the overwrite, so the snapshot is closed unchanged and the
                // request is still reported as successful.
                this.snapshotsClient.discardAndClose(snapshot);
                this.activity.setCloudSuccess(true);
            } else {
                Log.e("Sworcery", "Cloud snapshot is null (conflict?)");
                if (!BuildConfig.FLAVOR.equals("store")) {
                    this.activity.showAlertBox("Cloud snapshot is null (conflict?)");
                }
                // Native code receives null contents before the failure flag, in the same order as
                // the open-failure path below.
                this.activity.onCloudLoadComplete(this.name, null);
                this.activity.setCloudSuccess(false);
            }
        } else {
            StringBuilder stringBuilder = new StringBuilder("Error opening Cloud snapshot: ");
            stringBuilder.append(this.activity.errorMessage(task.getException()));
            String errorMsg = stringBuilder.toString();
            Log.e("Sworcery", errorMsg, task.getException());
            if (!BuildConfig.FLAVOR.equals("store")) {
                this.activity.showAlertBox(errorMsg);
            }
            this.activity.onCloudLoadComplete(this.name, null);
            this.activity.setCloudSuccess(false);
        }
    }
}
