/*
 * Wraps One2MoreDetailActivty's onCreate with timing: it reads the clock, runs onCreateOriginal,
 * and logs the elapsed milliseconds at error level under the tag insertTest.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class One2MoreDetailActivty$_boostWeave {
    private One2MoreDetailActivty$_boostWeave() {}

    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(One2MoreDetailActivty activty, Bundle savedInstanceState){
        long start = System.currentTimeMillis();
        activty.onCreateOriginal(savedInstanceState);
        long dur = System.currentTimeMillis()-start;
        Log.e("insertTest", activty + " onCreate cost "+dur+" ms" );
    }

}
