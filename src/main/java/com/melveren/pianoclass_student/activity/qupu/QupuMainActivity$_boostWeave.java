/*
 * Measures how long QupuMainActivity's onCreate takes. The current wall-clock time is read before
 * and after onCreateOriginal runs the real work. The difference in milliseconds is logged at error
 * level with the tag "insertTest".
 */
package com.melveren.pianoclass_student.activity.qupu;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class QupuMainActivity$_boostWeave {
    private QupuMainActivity$_boostWeave() {}

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity",scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(QupuMainActivity activity, Bundle savedInstanceState) {

        long ts = System.currentTimeMillis();
        activity.onCreateOriginal(savedInstanceState);
        // The timing uses wall-clock time, so a system clock change in between would distort the
        // reported duration.
        long now = System.currentTimeMillis();
        Log.e("insertTest", activity + " onCreate cost "
                + (now - ts) + " ms");
    }
}
