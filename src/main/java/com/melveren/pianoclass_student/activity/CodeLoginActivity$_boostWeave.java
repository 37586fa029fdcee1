/*
 * Times one activity's creation: the proxy runs CodeLoginActivity's onCreateOriginal between two
 * wall-clock readings and logs the elapsed milliseconds. Its annotations name Activity.onCreate on
 * leaf classes as the insertion point.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class CodeLoginActivity$_boostWeave {

    private CodeLoginActivity$_boostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(CodeLoginActivity  instance, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        instance.onCreateOriginal(bundle);
        long endTime = System.currentTimeMillis();
        // A creation taking 120 ms logs "<activity> onCreate cost 120 ms" at error level. If
        // onCreateOriginal throws, the log line is never reached.
        Log.e("insertTest", instance + " onCreate cost " + (endTime - startTime) + " ms");
    }


}
