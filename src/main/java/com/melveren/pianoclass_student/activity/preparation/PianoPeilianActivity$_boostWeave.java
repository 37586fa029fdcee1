/*
 * Times an activity's setup: the Lancet annotations target Activity.onCreate, and the proxy runs
 * the activity's original setup, measures the elapsed wall-clock milliseconds and logs them at
 * error level under the insertTest tag.
 */
package com.melveren.pianoclass_student.activity.preparation;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class PianoPeilianActivity$_boostWeave {
    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(PianoPeilianActivity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // The original setup runs between the two clock reads, so the logged cost covers only that
        // setup.
        activity.onCreate$original(savedInstanceState);
        long costTime = System.currentTimeMillis() - startTime;
        Log.e("insertTest", activity + " onCreate cost " + costTime + " ms");
    }

    private PianoPeilianActivity$_boostWeave() {
    }
}
