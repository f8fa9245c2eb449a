/*
 * Writes 1 into the shared result array when the yes button is pressed; the dismiss listener later
 * passes that value to native code.
 */
package com.garnotix.sworcery;

import android.content.DialogInterface;

class MainActivity$4$3 implements DialogInterface.OnClickListener {
    final int[] result;
    final MainActivity$4 outer;

    MainActivity$4$3(MainActivity$4 outer, int[] result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.result[0] = 1;
    }
}
