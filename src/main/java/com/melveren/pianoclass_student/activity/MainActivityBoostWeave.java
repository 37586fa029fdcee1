/*
 * Wraps MainActivity creation: methodProxyOnCreate runs onCreateOriginal and logs how many
 * milliseconds it took.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

/**
 * 织入 onCreate，记录其耗时
 */

class MainActivityBoostWeave {
    private MainActivityBoostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(scope =  Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void methodProxyOnCreate(MainActivity activity, Bundle savedInstanceState) {
        // Wall-clock readings, so a clock change during creation skews the logged cost.
        final long beforeMillis = System.currentTimeMillis();
        activity.onCreateOriginal(savedInstanceState);
        final long afterMillis = System.currentTimeMillis();
        Log.e("insertTest", activity + " onCreate cost " + (afterMillis - beforeMillis) + " ms");
    }
}
