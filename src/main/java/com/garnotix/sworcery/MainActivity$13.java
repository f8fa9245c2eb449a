/*
 * Second step of an in-app review request: when the ReviewInfo request completes, a successful
 * result is passed along with the activity to launchReviewFlow, and a failure is logged with the
 * task's exception.
 */
package com.garnotix.sworcery;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

class MainActivity$13 implements OnCompleteListener<ReviewInfo> {
    final MainActivity activity;
    final ReviewManager manager;

    MainActivity$13(MainActivity activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.manager = reviewManager;
    }

    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            // MainActivity$13$1 only logs completion, so nothing about the review outcome is
            // reported back to the activity or native code.
            this.manager.launchReviewFlow(this.activity, reviewInfo).addOnCompleteListener(new MainActivity$13$1(this));
        } else {
            StringBuilder builder = new StringBuilder("Review flow request failed: ");
            builder.append(task.getException());
            Log.e("Sworcery", builder.toString());
        }
    }
}
