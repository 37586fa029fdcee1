/*
 * Runs BleConnectActivity.onCreateInternal and logs its elapsed milliseconds at error level under
 * tag insertTest; the annotations target onCreate of leaf Activity subclasses, creating the super
 * call when absent.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

/**
 * 用于监控 com.melveren.pianoclass_student.activity.mine.BleConnectActivity 的 onCreate 方法
 */
class BleConnectActivityCostLogger {
    /**
     * Private, so this holder is never instantiated.
     */
    private BleConnectActivityCostLogger() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void logOnCreateCost(BleConnectActivity activity, Bundle savedInstanceState) {
        // Wall-clock time, so a clock change during onCreate skews the figure.
        long startTime = System.currentTimeMillis();
        activity.onCreateInternal(savedInstanceState);
        long end = System.currentTimeMillis();
        Log.e("insertTest", activity + " onCreate cost " + (end - startTime) + " ms");
    }

}
