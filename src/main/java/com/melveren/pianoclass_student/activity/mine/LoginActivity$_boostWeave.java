/*
 * Times LoginActivity's onCreate. The proxy reads the wall clock before and after running the
 * activity's real onCreate body (onCreate$original). It then logs the elapsed milliseconds,
 * together with the activity's toString, at error level under the tag insertTest.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class LoginActivity$_boostWeave {
    private LoginActivity$_boostWeave() {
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
    static void MethodProxy_onCreate2(LoginActivity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // This must call onCreate$original and not onCreate, because LoginActivity.onCreate
        // delegates back here and would recurse without end.
        activity.onCreate$original(savedInstanceState);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", activity + " onCreate cost " + (endTime - startTime) + " ms");
    }
}
