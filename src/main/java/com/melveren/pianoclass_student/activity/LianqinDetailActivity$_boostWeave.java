/*
 * Wraps LianqinDetailActivity's onCreate$original with wall-clock timing. The activity's onCreate
 * calls MethodProxy_onCreate2, which runs onCreate$original and logs the elapsed milliseconds at
 * error level under the tag insertTest.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class LianqinDetailActivity$_boostWeave {

    private LianqinDetailActivity$_boostWeave() {}

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(LianqinDetailActivity target, Bundle instance) {
        // 耗时统计
        long start = System.currentTimeMillis();
        target.onCreate$original(instance);
        // currentTimeMillis gives millisecond resolution, and the cost can be skewed if the system
        // clock changes during onCreate.
        long cost = System.currentTimeMillis() - start;
        Log.e("insertTest", target + " onCreate cost " + cost + " ms");
    }


}
