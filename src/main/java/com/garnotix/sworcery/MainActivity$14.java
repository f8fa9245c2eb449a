/*
 * Completes the player-ID request. On success it stores the ID in the activity's playerId field,
 * logs it and passes it to onPlayerIdFetched; on failure or a null result it logs the exception
 * and passes null instead.
 */
package com.garnotix.sworcery;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class MainActivity$14 implements OnCompleteListener<String> {
    final MainActivity activity;

    MainActivity$14(MainActivity activity) {
        this.activity = activity;
    }

    public void onComplete(Task<String> task) {
        // A successful task whose result is null takes the failure path, so playerId is never set
        // to null here.
        if (task.isSuccessful() && task.getResult() != null) {
            this.activity.playerId = task.getResult();
            StringBuilder stringBuilder = new StringBuilder("Fetched Player ID: ");
            stringBuilder.append(this.activity.playerId);
            Log.i("Sworcery", stringBuilder.toString());
            this.activity.onPlayerIdFetched(this.activity.playerId);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder("Failed to fetch player ID: ");
        stringBuilder.append(task.getException());
        String errorMsg = stringBuilder.toString();
        Log.e("Sworcery", errorMsg);
        if (!BuildConfig.FLAVOR.equals("store")) {
            this.activity.showAlertBox(errorMsg);
        }
        // playerId keeps its previous value on this path, which starts as the empty string, while
        // native code receives null.
        this.activity.onPlayerIdFetched(null);
    }
}
