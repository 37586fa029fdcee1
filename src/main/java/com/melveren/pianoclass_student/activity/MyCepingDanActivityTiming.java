/*
 * Wraps MyCepingDanActivity's onCreate body in wall-clock timing. Its annotations declare a Lancet
 * insert on Activity.onCreate with leaf scope; it runs onCreateOriginal and logs the elapsed
 * milliseconds at error level under "insertTest".
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class MyCepingDanActivityTiming {

    private MyCepingDanActivityTiming() {}

    @Insert(mayCreateSuper = true)

    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void timedOnCreate(MyCepingDanActivity _this, Bundle
            savedInstanceState) {
        long start = System.currentTimeMillis();
        _this.onCreateOriginal(savedInstanceState);
        // The cost covers super.onCreate, view binding and setup, and enqueuing the request, but
        // not the network response itself.
        long cost = System.currentTimeMillis() - start;
        Log.e("insertTest", _this + " onCreate cost " + cost + " ms");
    }
}
