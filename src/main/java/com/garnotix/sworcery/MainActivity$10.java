/*
 * Takes the saved-games intent once it is ready and starts it through the activity's
 * savedGamesLauncher, which must already be registered.
 */
package com.garnotix.sworcery;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

class MainActivity$10 implements OnSuccessListener<Intent> {
    final MainActivity activity;

    MainActivity$10(MainActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(Intent intent) {
        this.activity.savedGamesLauncher.launch(intent);
    }
}
