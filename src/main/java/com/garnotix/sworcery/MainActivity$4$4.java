/*
 * Reports the shared result value to native code once the confirm dialog closes; a dialog is
 * dismissed after its click or cancel callback runs, so the value is settled by then.
 */
package com.garnotix.sworcery;

import android.content.DialogInterface;

class MainActivity$4$4 implements DialogInterface.OnDismissListener {
    final int[] val$result;
    final MainActivity$4 this$0;

    MainActivity$4$4(MainActivity$4 outer, int[] result) {
        this.this$0 = outer;
        this.val$result = result;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MainActivity mainActivity = this.this$0.activity;
        mainActivity.onConfirmAlertDismissed(this.val$result[0]);
    }
}
