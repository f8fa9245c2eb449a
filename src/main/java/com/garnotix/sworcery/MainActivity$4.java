/*
 * Shows a yes/no confirmation dialog and sends its outcome to native code through a one-element
 * int array shared by four listeners. The button and cancel listeners write a code into the array,
 * and the dismiss listener reads it once the dialog closes.
 */
package com.garnotix.sworcery;

import android.app.AlertDialog;

class MainActivity$4 implements Runnable {
    final MainActivity activity;
    final boolean cancelable;
    final String message;
    final String no;
    final String yes;

    MainActivity$4(MainActivity activity, String message, String yes, String no, boolean cancelable) {
        this.activity = activity;
        this.message = message;
        this.yes = yes;
        this.no = no;
        this.cancelable = cancelable;
    }

    @Override
    public void run() {
        // result: 0 = cancelled, 1 = yes, 2 = no
        int[] result = new int[]{0};
        // The array starts at 0, so a dismissal with no button or cancel, such as a dismiss() call
        // from code, is reported as cancelled; with cancelable false, back presses and outside
        // touches cannot cancel the dialog.
        new AlertDialog.Builder(this.activity).setMessage(this.message).setPositiveButton(this.yes, new MainActivity$4$3(this, result)).setNegativeButton(this.no, new MainActivity$4$2(this, result)).setCancelable(this.cancelable).setOnCancelListener(new MainActivity$4$1(this, result)).show().setOnDismissListener(new MainActivity$4$4(this, result));
    }
}
