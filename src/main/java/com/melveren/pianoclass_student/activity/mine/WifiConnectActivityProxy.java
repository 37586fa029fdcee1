/*
 * Times the creation of WifiConnectActivity: proxyOnCreate reads the wall clock, runs
 * onCreateOriginal, reads it again and logs the difference in milliseconds under tag "insertTest".
 * Its Lancet annotations mark it as an insert on Activity.onCreate, and
 * WifiConnectActivity.onCreate also calls it directly.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

@SuppressWarnings("unused")
class WifiConnectActivityProxy {

    private WifiConnectActivityProxy() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void proxyOnCreate(WifiConnectActivity wifiConnectActivity,Bundle bundle) {
        long begin = System.currentTimeMillis();
        wifiConnectActivity.onCreateOriginal(bundle);
        long end = System.currentTimeMillis();
        Log.e("insertTest", wifiConnectActivity + " onCreate cost " + (end - begin) + " ms");

    }


}
