/*
 * Failure listener for the achievements intent request; it logs the exception and does not start
 * any screen.
 */
package com.garnotix.sworcery;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class MainActivity$11 implements OnFailureListener {
    final MainActivity activity;

    MainActivity$11(MainActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Exception exception) {
        // Passing the exception as the third argument records its stack trace, not just its
        // message.
        Log.e("Sworcery", "Error getting achievements intent", exception);
        if (!BuildConfig.FLAVOR.equals("store")) {
            StringBuilder stringBuilder = new StringBuilder("Error launching achievements: ");
            stringBuilder.append(exception.getMessage());
            this.activity.showAlertBox(stringBuilder.toString());
        }
    }
}
