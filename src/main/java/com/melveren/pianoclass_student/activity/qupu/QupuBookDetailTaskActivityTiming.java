/*
 * Times the activity's creation: timedOnCreate records the wall-clock time, runs onCreateOriginal,
 * and logs the elapsed milliseconds under the tag "insertTest".
 */
package com.melveren.pianoclass_student.activity.qupu;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class QupuBookDetailTaskActivityTiming {
    private QupuBookDetailTaskActivityTiming() {
    }

    /**
     * The annotations target onCreate of leaf Activity subclasses and may create the super call.
     */
    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void timedOnCreate(QupuBookDetailTaskActivity activity, Bundle bundle) {
        long beforeTime = System.currentTimeMillis();

        // 调用原本的onCreate方法
        activity.onCreateOriginal(bundle);

        long afterTime = System.currentTimeMillis();
        long timeCost = afterTime - beforeTime;

        // 打印log
        Log.e("insertTest", activity + " onCreate cost " + timeCost + " ms");
    }
}
