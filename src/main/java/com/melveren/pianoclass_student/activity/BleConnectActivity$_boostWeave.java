/*
 * Times the activity's creation. The proxy runs the real creation body of BleConnectActivity,
 * measures the elapsed wall-clock milliseconds, and logs the result at error level under the
 * "insertTest" tag.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class BleConnectActivity$_boostWeave {
    private BleConnectActivity$_boostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(BleConnectActivity bleConnectActivity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        // The timing covers only what onCreate$original does, including a redirect to the Wi-Fi
        // screen when that path is taken.
        bleConnectActivity.onCreate$original(bundle);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", bleConnectActivity + " onCreate cost " + (endTime - startTime) + " ms");
    }
}
