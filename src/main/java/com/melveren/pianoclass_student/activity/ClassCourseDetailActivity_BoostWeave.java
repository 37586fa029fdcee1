/*
 * Wraps the activity's onCreate body in a timer. It records the wall-clock time, runs
 * onCreateOriginal, and logs the elapsed milliseconds at error level under the tag "insertTest".
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class ClassCourseDetailActivity_BoostWeave {
    private ClassCourseDetailActivity_BoostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(
            value = "android.app.Activity",
            scope = Scope.LEAF
    )
    @TargetMethod(
            methodName = "onCreate"
    )
    static void onCreateProxy(ClassCourseDetailActivity _this, Bundle savedInstanceState) {
        // currentTimeMillis is wall-clock time, so a clock change during creation can skew the
        // logged figure.
        long timestamp = System.currentTimeMillis();
        _this.onCreateOriginal(savedInstanceState);
        long duration = System.currentTimeMillis() - timestamp;
        Log.e("insertTest", _this + " onCreate cost " + duration + " ms");
    }
}
