/*
 * Shows a message alert with a single OK button that does nothing more than close it; the dismiss
 * listener goes on the AlertDialog returned by show(), so it reports every way the alert can
 * close.
 */
package com.garnotix.sworcery;

import android.app.AlertDialog;

class MainActivity$3 implements Runnable {
    final MainActivity activity;
    final String message;

    MainActivity$3(MainActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(this.activity).setMessage(this.message).setPositiveButton("OK", null).show().setOnDismissListener(new MainActivity$3$1(this));
    }
}
