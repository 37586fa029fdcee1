/*
 * Times the host activity's onCreate. The annotations insert this method into onCreate of leaf
 * android.app.Activity subclasses, and it runs the activity's own onCreate$original between two
 * wall-clock readings. It then logs the elapsed milliseconds at error level under the tag
 * insertTest.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class MainCourseDetailActivity$_boostWeave {
    private MainCourseDetailActivity$_boostWeave() {
    }

    @Insert(
            mayCreateSuper = true
    )
    @TargetClass(
            scope = Scope.LEAF,
            value = "android.app.Activity"
    )
    @TargetMethod(
            methodName = "onCreate"
    )
    static void MethodProxy_onCreate2(MainCourseDetailActivity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        activity.onCreate$original(bundle);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", activity + " onCreate cost " + (endTime - startTime) + " ms");
    }
}
