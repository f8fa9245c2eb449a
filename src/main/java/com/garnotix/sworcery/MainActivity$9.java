/*
 * Failure listener for the saved-games intent request; it logs the exception and starts nothing,
 * so savedGamesLauncher is not used on this path.
 */
package com.garnotix.sworcery;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class MainActivity$9 implements OnFailureListener {
    final MainActivity activity;

    MainActivity$9(MainActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Exception exception) {
        // Passing the exception as the third argument records its stack trace along with the
        // message.
        Log.e("Sworcery", "Error getting Cloud snapshot intent", exception);
        if (!BuildConfig.FLAVOR.equals("store")) {
            StringBuilder stringBuilder = new StringBuilder("Error launching saved games: ");
            stringBuilder.append(exception.getMessage());
            this.activity.showAlertBox(stringBuilder.toString());
        }
    }
}
