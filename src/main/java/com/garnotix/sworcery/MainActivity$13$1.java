/*
 * Runs when the in-app review flow ends; it logs the same line on success and failure because it
 * never examines the task.
 */
package com.garnotix.sworcery;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class MainActivity$13$1 implements OnCompleteListener<Void> {
    final MainActivity$13 outer;

    MainActivity$13$1(MainActivity$13 outer) {
        this.outer = outer;
    }

    public void onComplete(Task<Void> task) {
        Log.i("Sworcery", "Review flow completed");
    }
}
