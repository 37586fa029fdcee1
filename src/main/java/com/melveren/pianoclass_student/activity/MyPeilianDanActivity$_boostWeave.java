/*
 * Measures how long the activity's own onCreate body takes. The static proxy notes the wall-clock
 * time, runs onCreate$original, notes the time again, and logs the difference in milliseconds at
 * error level under the tag insertTest. Its annotations aim it at onCreate of Activity with leaf
 * scope.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class MyPeilianDanActivity$_boostWeave {
    private MyPeilianDanActivity$_boostWeave() {
    }

    @Insert(
            mayCreateSuper = true
    )
    @TargetClass(
            scope = Scope.LEAF,
            value = "android.app.Activity"
    )
    @TargetMethod(
            methodName = "onCreate"
    )
    static void MethodProxy_onCreate2(MyPeilianDanActivity myPeilianDanActivity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        // The activity's real setup runs here, between the two timestamps.
        myPeilianDanActivity.onCreate$original(bundle);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", myPeilianDanActivity + " onCreate cost " + (endTime - startTime) + " ms");
    }
}
