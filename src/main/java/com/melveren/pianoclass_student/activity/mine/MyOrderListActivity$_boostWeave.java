/*
 * Measures how long MyOrderListActivity's onCreate takes, logging the wall-clock difference in
 * milliseconds under the tag insertTest. The Lancet annotations declare the proxy as an insertion
 * into onCreate of leaf Activity subclasses.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class MyOrderListActivity$_boostWeave {
    private MyOrderListActivity$_boostWeave() {}

    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF,value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(MyOrderListActivity activity, Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        // If onCreate$original throws, the exception propagates before the end time is read, so no
        // cost line is logged.
        activity.onCreate$original(savedInstanceState);
        long end = System.currentTimeMillis();
        Log.e("insertTest", activity + " onCreate cost " + (end - start) + " ms");
    }
}
