/*
 * Failure listener for deleting a cloud save; it logs the exception and reports false with
 * setCloudSuccess, the counterpart of MainActivity$8$2.
 */
package com.garnotix.sworcery;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class MainActivity$8$1 implements OnFailureListener {
    final MainActivity$8 outer;

    MainActivity$8$1(MainActivity$8 outer) {
        this.outer = outer;
    }

    public void onFailure(Exception e) {
        StringBuilder stringBuilder = new StringBuilder("Cloud save deletion failed: ");
        stringBuilder.append(e);
        Log.e("Sworcery", stringBuilder.toString());
        this.outer.activity.setCloudSuccess(false);
    }
}
