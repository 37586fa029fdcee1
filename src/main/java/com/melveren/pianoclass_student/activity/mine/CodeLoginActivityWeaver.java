/*
 * Wraps CodeLoginActivity's setup with a timer, calling onCreateOriginal and logging how long it
 * took.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class CodeLoginActivityWeaver {

    private CodeLoginActivityWeaver() {

    }


    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void onCreateTimed(CodeLoginActivity activity, Bundle savedInstanceState) {
        // Wall-clock milliseconds around onCreateOriginal are logged at error level under the tag
        // insertTest, together with the activity's toString.
        long start = System.currentTimeMillis();
        activity.onCreateOriginal(savedInstanceState);
        long end = System.currentTimeMillis();
        Log.e("insertTest", activity + " onCreate cost " + (end - start) + " ms");
    }
}
