/*
 * Forwards each back event to the activity's native handler; the enabled flag given to the
 * constructor decides whether this callback intercepts back presses at all.
 */
package com.garnotix.sworcery;

import androidx.activity.OnBackPressedCallback;

class MainActivity$1 extends OnBackPressedCallback {
    final MainActivity activity;

    MainActivity$1(MainActivity activity, boolean enabled) {
        super(enabled);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        this.activity.onBackPressedNative();
    }
}
