/*
 * Failure listener for committing a cloud save. It logs the text from the activity's errorMessage
 * together with the exception's stack trace, then reports failure to native code with
 * setCloudSuccess(false).
 */
package com.garnotix.sworcery;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class MainActivity$6$1 implements OnFailureListener {
    final MainActivity$6 outer;

    MainActivity$6$1(MainActivity$6 outer) {
        this.outer = outer;
    }

    public void onFailure(Exception e) {
        StringBuilder stringBuilder = new StringBuilder("Cloud save commit failed: ");
        stringBuilder.append(this.outer.activity.errorMessage(e));
        String errorMsg = stringBuilder.toString();
        Log.e("Sworcery", errorMsg, e);
        if (!BuildConfig.FLAVOR.equals("store")) {
            this.outer.activity.showAlertBox(errorMsg);
        }
        this.outer.activity.setCloudSuccess(false);
    }
}
