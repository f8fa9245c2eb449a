/*
 * Tells native code that the provider installer is unavailable whenever the dialog it is attached
 * to is cancelled, for example by a back press.
 */
package com.garnotix.sworcery;

import android.content.DialogInterface;

class MainActivity$2 implements DialogInterface.OnCancelListener {
    final MainActivity activity;

    MainActivity$2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.onProviderInstallerNotAvailable();
    }
}
