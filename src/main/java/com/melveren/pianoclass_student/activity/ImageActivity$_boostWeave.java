/*
 * Times ImageActivity's creation step: ImageActivity.onCreate calls MethodProxy_onCreate2, which
 * runs onCreate$original between two System.currentTimeMillis readings. It then logs the elapsed
 * milliseconds with Log.e under the tag insertTest.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class ImageActivity$_boostWeave {
    private ImageActivity$_boostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(ImageActivity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // An exception from onCreate$original escapes before anything is logged.
        activity.onCreate$original(savedInstanceState);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", activity + " onCreate cost " + (endTime - startTime) + " ms");
    }
}
