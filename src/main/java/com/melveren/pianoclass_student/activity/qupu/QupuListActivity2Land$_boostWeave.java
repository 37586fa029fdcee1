/*
 * Times QupuListActivity2Land's onCreate: the Lancet annotations mark MethodProxy_onCreate2 for
 * insertion into onCreate of Activity leaf classes. It runs the real creation through
 * onCreate$original and logs the elapsed milliseconds.
 */
package com.melveren.pianoclass_student.activity.qupu;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class QupuListActivity2Land$_boostWeave {
    private QupuListActivity2Land$_boostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetMethod(methodName = "onCreate")
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    static void MethodProxy_onCreate2(QupuListActivity2Land land, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        // Elapsed wall-clock time from System.currentTimeMillis, logged at error level under the
        // tag insertTest.
        land.onCreate$original(bundle);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", land + " onCreate cost " + (endTime - startTime) + " ms");
    }
}
