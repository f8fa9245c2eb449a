/*
 * Takes the achievements intent once it is ready and starts it through the activity's
 * achievementsLauncher, which must already be registered.
 */
package com.garnotix.sworcery;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

class MainActivity$12 implements OnSuccessListener<Intent> {
    final MainActivity activity;

    MainActivity$12(MainActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(Intent intent) {
        this.activity.achievementsLauncher.launch(intent);
    }
}
