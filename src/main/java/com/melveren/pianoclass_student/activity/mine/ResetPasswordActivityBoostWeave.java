/*
 * Wraps ResetPasswordActivity's creation in a timer. It calls onCreateOriginal, measures the
 * elapsed wall-clock milliseconds, and logs them together with the activity at error level under
 * the tag insertTest.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class ResetPasswordActivityBoostWeave {

    private ResetPasswordActivityBoostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void methodProxyOnCreate(ResetPasswordActivity _this, Bundle savedInstanceState) {
        long methodStart = System.currentTimeMillis();
        _this.onCreateOriginal(savedInstanceState);
        long methodStop = System.currentTimeMillis();
        // The timing uses currentTimeMillis, so the figure can be off if the system clock changes
        // during creation.
        Log.e("insertTest", _this + " onCreate cost " + (methodStop - methodStart) + " ms");
    }

}
