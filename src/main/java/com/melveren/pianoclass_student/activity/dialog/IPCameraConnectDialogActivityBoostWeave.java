/*
 * Times IPCameraConnectDialogActivity's onCreateOriginal, which the activity's onCreate runs
 * through methodProxyOnCreate, and writes the cost to the error log. The annotations name
 * android.app.Activity's onCreate as the target, with leaf scope, and allow a super call to be
 * created.
 */
package com.melveren.pianoclass_student.activity.dialog;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class IPCameraConnectDialogActivityBoostWeave {
    private IPCameraConnectDialogActivityBoostWeave() {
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
    static void methodProxyOnCreate(IPCameraConnectDialogActivity activity, Bundle bundle) {
        long start = System.currentTimeMillis();
        activity.onCreateOriginal(bundle);
        long time = System.currentTimeMillis() - start;
        // The message is the activity's toString plus the difference of two wall-clock readings,
        // e.g. start 1000 and end 1042 give 42 ms.
        String msg = activity + " onCreate cost " + time + " ms";
        Log.e("insertTest", msg);
    }
}
