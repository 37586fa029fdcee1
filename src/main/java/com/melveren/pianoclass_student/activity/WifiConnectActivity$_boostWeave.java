/*
 * Measures how long WifiConnectActivity takes to create. The method notes the time, runs
 * onCreate$original, then logs the elapsed milliseconds at error level under the tag "insertTest".
 * The activity's onCreate override calls this method, so each creation is timed once.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class WifiConnectActivity$_boostWeave {
    private WifiConnectActivity$_boostWeave() {}

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(WifiConnectActivity that, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        that.onCreate$original(savedInstanceState);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", that + " onCreate cost "
                + (endTime - startTime) + " ms");
    }

}
