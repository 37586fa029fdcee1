/*
 * Wraps the activity's onCreate, timing the call to onCreateOriginal and logging the elapsed
 * milliseconds.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

/**
 * desc   : 需要将 originMethod 声明为 final
 */
class YijianActivityWeaver {
    private YijianActivityWeaver() {

    }

    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void proxyOnCreate(YijianActivity activity, Bundle savedInstanceState) {
        // Wall-clock times around the call; their difference is the creation cost logged below.
        long startTime = System.currentTimeMillis();
        activity.onCreateOriginal(savedInstanceState);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", activity + " onCreate cost " + (endTime - startTime) + " ms");
    }
}
