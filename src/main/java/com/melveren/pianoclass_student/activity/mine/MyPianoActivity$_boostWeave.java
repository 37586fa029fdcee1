/*
 * Times the activity's onCreate. The static proxy is marked with Lancet annotations for onCreate
 * of leaf Activity subclasses. It reads the clock, runs the real setup through onCreate$original,
 * and logs the elapsed milliseconds at error level under the tag insertTest.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class MyPianoActivity$_boostWeave {
    private MyPianoActivity$_boostWeave() {
    }

    @Insert(
        mayCreateSuper = true
    )
    @TargetClass(
        value = "android.app.Activity", scope = Scope.LEAF
    )
    @TargetMethod(
            methodName = "onCreate"
    )
    static void MethodProxy_onCreate2(MyPianoActivity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        activity.onCreate$original(savedInstanceState);
        long timeCost = System.currentTimeMillis() - startTime;
        Log.e("insertTest", activity + " onCreate cost " + timeCost + "");
    }
}
