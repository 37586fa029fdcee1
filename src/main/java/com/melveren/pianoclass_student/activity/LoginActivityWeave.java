/*
 * Times LoginActivity's creation: onCreateProxy, declared to target Activity.onCreate, calls
 * doOnCreate and logs how many milliseconds it took.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class LoginActivityWeave {

    private LoginActivityWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetMethod(methodName = "onCreate")
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    static void onCreateProxy(LoginActivity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();

        activity.doOnCreate(savedInstanceState);
        long endTime = System.currentTimeMillis();

        // Wall-clock time from currentTimeMillis, so the logged cost includes layout inflation and
        // view binding.
        Log.e("insertTest", activity + " onCreate cost " + (endTime - startTime) + " ms");

    }
}
