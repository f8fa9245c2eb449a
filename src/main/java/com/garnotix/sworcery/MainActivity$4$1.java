/*
 * Writes result code 0 into the shared one-element array, so a back press or an outside tap reads
 * as cancelled.
 */
package com.garnotix.sworcery;

import android.content.DialogInterface;

class MainActivity$4$1 implements DialogInterface.OnCancelListener {
    final int[] val$result;
    final MainActivity$4 this$0;

    MainActivity$4$1(MainActivity$4 outer, int[] result) {
        this.this$0 = outer;
        this.val$result = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.val$result[0] = 0;
    }
}
