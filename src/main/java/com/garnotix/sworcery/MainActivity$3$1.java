/*
 * Notifies native code when the single-button alert from MainActivity$3 closes, whether by the OK
 * button or in any other way.
 */
package com.garnotix.sworcery;

import android.content.DialogInterface;

class MainActivity$3$1 implements DialogInterface.OnDismissListener {
    final MainActivity$3 outer;

    MainActivity$3$1(MainActivity$3 outer) {
        this.outer = outer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.outer.activity.onAlertDismissed();
    }
}
