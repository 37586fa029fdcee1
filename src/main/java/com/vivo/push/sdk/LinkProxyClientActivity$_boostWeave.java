/*
 * Times the creation of the push SDK's client activity. The proxy calls the real creation body,
 * measures the elapsed wall-clock milliseconds, and logs the activity and duration at error level
 * under the "insertTest" tag.
 */
package com.vivo.push.sdk;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class LinkProxyClientActivity$_boostWeave {
    private LinkProxyClientActivity$_boostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(LinkProxyClientActivity linkProxyClientActivity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        // The measurement covers the parent LinkProxyActivity's onCreate, because
        // onCreate$original only calls super.
        linkProxyClientActivity.onCreate$original(bundle);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", linkProxyClientActivity + " onCreate cost " + (endTime - startTime) + " ms");
    }
}
