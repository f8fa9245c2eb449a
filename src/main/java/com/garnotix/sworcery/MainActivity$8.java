/*
 * Completes the open step of a cloud delete. Deletion needs the snapshot's metadata, so the
 * snapshot is opened first, its metadata is passed to the snapshots client's delete call, and the
 * opened snapshot is then discarded. MainActivity$8$2 or $8$1 then reports the delete outcome,
 * while an open failure or a missing snapshot reports false directly.
 */
package com.garnotix.sworcery;

import android.util.Log;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class MainActivity$8 implements OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>> {
    final MainActivity activity;
    final SnapshotsClient snapshotsClient;

    MainActivity$8(MainActivity activity, SnapshotsClient snapshotsClient) {
        this.activity = activity;
        this.snapshotsClient = snapshotsClient;
    }

    public void onComplete(Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
        if (task.isSuccessful()) {
            Snapshot snapshot = task.getResult().getData();
            if (snapshot != null) {
                // There is no setCloudSuccess call here, because one of the delete listeners
                // reports the outcome later.
                this.snapshotsClient.delete(snapshot.getMetadata()).addOnSuccessListener(new MainActivity$8$2(this)).addOnFailureListener(new MainActivity$8$1(this));
                this.snapshotsClient.discardAndClose(snapshot);
            } else {
                // Unlike the save and load flows, deletion never calls onCloudLoadComplete, even
                // on failure.
                Log.e("Sworcery", "Cloud snapshot is null (conflict?) - cannot delete");
                this.activity.setCloudSuccess(false);
            }
        } else {
            StringBuilder stringBuilder = new StringBuilder("Error opening Cloud snapshot for deletion: ");
            stringBuilder.append(task.getException());
            Log.e("Sworcery", stringBuilder.toString());
            this.activity.setCloudSuccess(false);
        }
    }
}
