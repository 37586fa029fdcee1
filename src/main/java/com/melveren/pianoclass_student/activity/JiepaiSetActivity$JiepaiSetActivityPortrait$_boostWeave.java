/*
 * Measures how long the Portrait activity's onCreate takes and logs it. The Lancet annotations
 * target Activity.onCreate on leaf subclasses. The wrapper reads the wall clock, runs the real
 * onCreate body through onCreate$original, then logs the elapsed milliseconds under tag
 * "insertTest".
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class JiepaiSetActivity$JiepaiSetActivityPortrait$_boostWeave {
    private JiepaiSetActivity$JiepaiSetActivityPortrait$_boostWeave() {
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
    static void onCreate(JiepaiSetActivity.JiepaiSetActivityPortrait portrait, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        // The measured time covers the whole JiepaiSetActivity.onCreate, including view binding
        // and wheel setup.
        portrait.onCreate$original(bundle);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", portrait + " onCreate cost " + (endTime - startTime) + " ms");
    }
}
