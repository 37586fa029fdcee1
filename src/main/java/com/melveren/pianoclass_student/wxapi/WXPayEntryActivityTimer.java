/*
 * Times WXPayEntryActivity's onCreate body by calling onCreateOriginal between two wall-clock
 * readings and logging the difference.
 */
package com.melveren.pianoclass_student.wxapi;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class WXPayEntryActivityTimer {
    private WXPayEntryActivityTimer() {
    }

    /**
     * Lancet annotations aim this at onCreate of leaf Activity subclasses.
     */
    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void measureOnCreate(WXPayEntryActivity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        activity.onCreateOriginal(bundle);
        // Readings of 1000 and 1042 give 42 ms; since this is wall-clock time, a clock change
        // during onCreate skews the result.
        long cost = System.currentTimeMillis() - startTime;
        Log.e("insertTest", activity + " onCreate cost " + cost + " ms");
    }
}
