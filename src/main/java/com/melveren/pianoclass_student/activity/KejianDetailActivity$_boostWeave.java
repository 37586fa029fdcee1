/*
 * Times each onCreate of KejianDetailActivity: the proxy reads the clock, runs onCreate$original,
 * and logs the elapsed milliseconds with the activity's toString at error level under the tag
 * insertTest.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class KejianDetailActivity$_boostWeave {
    private KejianDetailActivity$_boostWeave() {
    }

    @Insert(
            mayCreateSuper = true
    )
    @TargetClass(
            value = "android.app.Activity",
            scope = Scope.LEAF
    )
    @TargetMethod(
            methodName = "onCreate"
    )
    static void MethodProxy_onCreate2(KejianDetailActivity that, Bundle savedInstanceState) {
        // Wall-clock time, so a clock adjustment during the call can skew the logged cost.
        long before = System.currentTimeMillis();
        that.onCreate$original(savedInstanceState);
        long cost = System.currentTimeMillis() - before;
        Log.e("insertTest", that + " onCreate cost " + cost + " ms");
    }
}
