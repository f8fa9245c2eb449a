/*
 * Writes result code 0 into the shared one-element array, so a back press or an outside tap reads
 * as cancelled.
 */
package com.garnotix.sworcery;

import android.content.DialogInterface;

class MainActivity$4$1 implements DialogInterface.OnCancelListener {
    final int[] result;
    final MainActivity$4 outer;

    MainActivity$4$1(MainActivity$4 outer, int[] result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.result[0] = 0;
    }
}
