/*
 * Completes a cloud load: once the snapshot is opened, its full contents go to the activity's
 * onCloudLoadComplete and success is reported, and the snapshot is then discarded, as a load
 * changes nothing. Every failure, whether the open failed, a conflict left no snapshot or reading
 * threw, passes null to onCloudLoadComplete and then reports false. So native code always gets both
 * calls, in the same order.
 */
package com.garnotix.sworcery;

import android.util.Log;

import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class MainActivity$7 implements OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>> {
    final MainActivity activity;
    final String name;

    MainActivity$7(MainActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    public void onComplete(Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
        SnapshotsClient.DataOrConflict<Snapshot> dataOrConflict;
        if (task.isSuccessful()) {
            dataOrConflict = task.getResult();
            Snapshot snapshot = dataOrConflict.getData();
            if (snapshot != null) {
                try {
                    // readFully loads the whole snapshot into memory; any exception, not only an
                    // IOException, takes the catch path.
                    byte[] contents = snapshot.getSnapshotContents().readFully();
                    StringBuilder stringBuilder = new StringBuilder("Cloud load successful, bytes: ");
                    stringBuilder.append(contents != null ? contents.length : 0);
                    Log.i("Sworcery", stringBuilder.toString());
                    // The boolean returned here is ignored, since a load never writes back, unlike
                    // the save flow.
                    this.activity.onCloudLoadComplete(this.name, contents);
                    this.activity.setCloudSuccess(true);
                    return;
                } catch (Exception e) {
                    StringBuilder stringBuilder = new StringBuilder("Failed to read Cloud snapshot contents: ");
                    stringBuilder.append(e);
                    Log.e("Sworcery", stringBuilder.toString());
                    this.activity.onCloudLoadComplete(this.name, null);
                    this.activity.setCloudSuccess(false);
                    return;
                } finally {
                    PlayGames.getSnapshotsClient(this.activity).discardAndClose(snapshot);
                }
            }
            // Reached only when getData() returned null, because both outcomes of the non-null
            // branch return earlier.
            Log.e("Sworcery", "Cloud snapshot is null (conflict?) - cannot load");
            this.activity.onCloudLoadComplete(this.name, null);
            this.activity.setCloudSuccess(false);
        } else {
            StringBuilder stringBuilder = new StringBuilder("Error opening Cloud snapshot for load: ");
            stringBuilder.append(this.activity.errorMessage(task.getException()));
            Log.e("Sworcery", stringBuilder.toString());
            this.activity.onCloudLoadComplete(this.name, null);
            this.activity.setCloudSuccess(false);
        }
    }
}
