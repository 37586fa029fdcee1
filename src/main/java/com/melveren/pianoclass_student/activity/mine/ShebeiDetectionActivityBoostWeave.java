/*
 * Wraps ShebeiDetectionActivity's onCreate with timing: it reads the wall clock, runs
 * onCreateOriginal, then logs the elapsed milliseconds and the activity under the tag insertTest.
 * The Lancet annotations name android.app.Activity's onCreate at leaf scope as the insertion
 * point.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class ShebeiDetectionActivityBoostWeave {

    /**
     * Holds static code only, so it is never instantiated.
     */
    private ShebeiDetectionActivityBoostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(value ="android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void onCreateWrapped(ShebeiDetectionActivity _this,  Bundle savedInstanceState ){
        long beginTime  = System.currentTimeMillis();
        _this.onCreateOriginal(savedInstanceState);
        long costMs = System.currentTimeMillis() - beginTime;
        Log.e("insertTest", _this + " onCreate cost " + costMs + " ms" );
    }
}
