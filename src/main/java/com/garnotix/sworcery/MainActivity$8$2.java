/*
 * Success listener for deleting a cloud save; it logs the ID string returned by the delete task
 * and reports true to native code with setCloudSuccess.
 */
package com.garnotix.sworcery;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

class MainActivity$8$2 implements OnSuccessListener<String> {
    final MainActivity$8 outer;

    MainActivity$8$2(MainActivity$8 outer) {
        this.outer = outer;
    }

    public void onSuccess(String snapshotId) {
        StringBuilder stringBuilder = new StringBuilder("Cloud save deleted successfully: ");
        stringBuilder.append(snapshotId);
        Log.i("Sworcery", stringBuilder.toString());
        this.outer.activity.setCloudSuccess(true);
    }
}
