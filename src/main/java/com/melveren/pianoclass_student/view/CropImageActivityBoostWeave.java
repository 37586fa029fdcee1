/*
 * Times CropImageActivity startup: MethodProxy_onCreate2 runs the activity's onCreateOriginal
 * between two wall-clock readings and logs the elapsed milliseconds at error level under the tag
 * insertTest.
 */
package com.melveren.pianoclass_student.view;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

 class CropImageActivityBoostWeave {
    /**
     * The private constructor blocks instances; the class holds only a static method.
     */
    private CropImageActivityBoostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(
            value = "android.app.Activity",
            scope = Scope.LEAF
    )
    @TargetMethod(methodName = "onCreate")
     static void MethodProxy_onCreate2(CropImageActivity activity,Bundle savedInstanceState) {
         long time0 = System.currentTimeMillis();
        activity.onCreateOriginal(savedInstanceState);
        long time1 = System.currentTimeMillis();
        Log.e("insertTest",activity+" onCreate cost " + (time1 - time0) +" ms");
    }
}
