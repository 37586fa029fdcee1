/*
 * Wraps the activity's real creation code with timing: proxyOnCreate runs onCreateOriginal and
 * logs the elapsed milliseconds under the tag "insertTest". Its Lancet annotations mark it for
 * insertion into Activity.onCreate of leaf subclasses.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class QupuBookDetailActivityWeave {
    private QupuBookDetailActivityWeave() {
    }

    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    @Insert(mayCreateSuper = true)
    static void proxyOnCreate(QupuBookDetailActivity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        activity.onCreateOriginal(bundle);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", activity + " onCreate cost " + (endTime - startTime) + " ms");
    }
}
