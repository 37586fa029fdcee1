/*
 * Times the activity's setup body. The static proxy reads the wall clock before and after running
 * it, then writes the difference to the error log under the tag insertTest.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class QupuBookDetailTaskActivity$_boostWeave {
    private QupuBookDetailTaskActivity$_boostWeave() {
    }

    // Logs how long the activity's onCreate takes.
    @Insert(
            mayCreateSuper = true
    )
    @TargetClass(
            value = "android.app.Activity",
            scope = Scope.LEAF
    )
    @TargetMethod(
            methodName = "onCreate"
    )
    static void MethodProxy_onCreate2(QupuBookDetailTaskActivity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // Setup runs between the two clock reads, so the logged cost includes the super call,
        // layout inflation, view binding and starting the network request.
        activity.onCreate$original(savedInstanceState);
        long endTime = System.currentTimeMillis();
        // Both reads use currentTimeMillis, so a setup shorter than a millisecond logs 0 ms.
        Log.e("insertTest", activity + " onCreate cost " + (  endTime - startTime ) +" ms");
    }
}
