/*
 * Reports the shared result value to native code once the confirm dialog closes; a dialog is
 * dismissed after its click or cancel callback runs, so the value is settled by then.
 */
package com.garnotix.sworcery;

import android.content.DialogInterface;

class MainActivity$4$4 implements DialogInterface.OnDismissListener {
    final int[] result;
    final MainActivity$4 outer;

    MainActivity$4$4(MainActivity$4 outer, int[] result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.outer.activity.onConfirmAlertDismissed(this.result[0]);
    }
}
