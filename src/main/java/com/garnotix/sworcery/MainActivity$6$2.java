/*
 * Success listener for committing a cloud save; it logs the committed snapshot's unique name and
 * reports success, and exactly one of this listener and MainActivity$6$1 reports per commit.
 */
package com.garnotix.sworcery;

import android.util.Log;

import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.OnSuccessListener;

class MainActivity$6$2 implements OnSuccessListener<SnapshotMetadata> {
    final MainActivity$6 outer;

    MainActivity$6$2(MainActivity$6 outer) {
        this.outer = outer;
    }

    public void onSuccess(SnapshotMetadata snapshotMetadata) {
        StringBuilder stringBuilder = new StringBuilder("Cloud save successful: ");
        stringBuilder.append(snapshotMetadata.getUniqueName());
        Log.i("Sworcery", stringBuilder.toString());
        this.outer.activity.setCloudSuccess(true);
    }
}
