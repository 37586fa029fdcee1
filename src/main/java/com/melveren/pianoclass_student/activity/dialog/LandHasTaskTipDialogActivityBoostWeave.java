/*
 * Wraps LandHasTaskTipDialogActivity's onCreateOriginal, which runs the parent dialog's onCreate,
 * in a wall-clock timer. The elapsed time and the activity's toString go to the error log under
 * the tag insertTest.
 */
package com.melveren.pianoclass_student.activity.dialog;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class LandHasTaskTipDialogActivityBoostWeave {
    private LandHasTaskTipDialogActivityBoostWeave() {
    }

    // Measures and logs how long onCreate takes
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
    static void methodProxyOnCreate(LandHasTaskTipDialogActivity activity, Bundle bundle) {
        long start = System.currentTimeMillis();
        activity.onCreateOriginal(bundle);
        // Wall-clock difference in milliseconds, e.g. start 200 and end 215 log 15 ms.
        long time = System.currentTimeMillis() - start;
        String msg = activity + " onCreate cost " + time + " ms";
        Log.e("insertTest", msg);
    }
}
