/*
 * Wraps AIJoinActivity's onCreate to time it: MethodProxy_onCreate2 reads the clock, runs the real
 * setup in onCreate$original, then logs the elapsed milliseconds at error level under the tag
 * insertTest.
 */
package com.melveren.pianoclass_student.activity.aiPractice;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class AIJoinActivity$_boostWeave {
    private AIJoinActivity$_boostWeave() {
    }


    // ============================== Method Insert ==============================

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(AIJoinActivity _this, Bundle bundle) {
        // This is wall-clock time, so the logged cost can shift if the system clock changes during
        // setup.
        long startTime = System.currentTimeMillis();
        _this.onCreate$original(bundle);
        long cost = (System.currentTimeMillis() - startTime);
        Log.e("insertTest", _this + " onCreate cost " + cost + " ms");
    }

}
