/*
 * Writes 2 into the shared result array when the no button is pressed; the dismiss listener later
 * passes that value to native code.
 */
package com.garnotix.sworcery;

import android.content.DialogInterface;

class MainActivity$4$2 implements DialogInterface.OnClickListener {
    final int[] result;
    final MainActivity$4 outer;

    MainActivity$4$2(MainActivity$4 outer, int[] result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.result[0] = 2;
    }
}
