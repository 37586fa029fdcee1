/*
 * Times WelcomeActivity startup. MethodProxy_onCreate2 records wall-clock milliseconds around
 * onCreate$original and logs the difference at error level under the tag insertTest. For example,
 * a start of 1000 and an end of 1042 logs 42 ms. WelcomeActivity.onCreate calls it, so every
 * creation passes through here.
 */
package com.melveren.pianoclass_student;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class WelcomeActivity$_boostWeave {
    private WelcomeActivity$_boostWeave() {}

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(WelcomeActivity activity,
            Bundle savedInstanceState) {
        long timeStart = System.currentTimeMillis();
        activity.onCreate$original(savedInstanceState);
        long timeEnd = System.currentTimeMillis();
        Log.e("insertTest", activity + " onCreate cost " + (timeEnd - timeStart) + " ms");
    }
}
