/*
 * Times the creation of PianoPeilianMActivity by reading the wall clock in milliseconds before and
 * after onCreateOriginal, then logging the duration at error level under tag "insertTest". The
 * Lancet annotations name Activity.onCreate as the target.
 */
package com.melveren.pianoclass_student.activity.preparation;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class PianoPeilianMActivityTimer {
    private PianoPeilianMActivityTimer() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void onCreateTimed(PianoPeilianMActivity that, Bundle savedInstanceState) {
        long begin = System.currentTimeMillis();
        // The activity's layout setup and initial requests all run inside this measured span.
        that.onCreateOriginal(savedInstanceState);
        long cost = System.currentTimeMillis() - begin;
        Log.e("insertTest", that + " onCreate cost " + cost + " ms");
    }

}
