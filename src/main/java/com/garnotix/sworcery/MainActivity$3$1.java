/*
 * Notifies native code when the single-button alert from MainActivity$3 closes, whether by the OK
 * button or in any other way.
 */
package com.garnotix.sworcery;

import android.content.DialogInterface;

class MainActivity$3$1 implements DialogInterface.OnDismissListener {
    final MainActivity$3 this$0;

    MainActivity$3$1(MainActivity$3 outer) {
        this.this$0 = outer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MainActivity mainActivity = this.this$0.activity;
        mainActivity.onAlertDismissed();
    }
}
