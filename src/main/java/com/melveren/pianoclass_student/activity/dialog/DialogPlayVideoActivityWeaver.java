/*
 * Wraps DialogPlayVideoActivity's creation with wall-clock timing: timedOnCreate notes the time,
 * runs onCreateOriginal, and logs the elapsed milliseconds at error level under the tag
 * "insertTest".
 */
package com.melveren.pianoclass_student.activity.dialog;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

// Measures how long onCreate takes and logs it.
class DialogPlayVideoActivityWeaver {
    private DialogPlayVideoActivityWeaver(){}

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity",scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void timedOnCreate(DialogPlayVideoActivity target, Bundle savedInstanceState){
        long start=System.currentTimeMillis();
        target.onCreateOriginal(savedInstanceState);
        // Elapsed time is end minus start, so starting at 1000 and ending at 1042 logs "42 ms".
        long end=System.currentTimeMillis();
        Log.e("insertTest",target+" onCreate cost "+(end-start)+" ms");
    }

}
