/*
 * Times the portrait activity's onCreate. The static proxy runs the original body through
 * onCreate$original and logs the elapsed wall-clock milliseconds under the tag "insertTest". The
 * Lancet annotations target Activity.onCreate with leaf scope, and the private constructor keeps
 * the holder from being instantiated.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class PlayVideoActivityLand$PlayVideoActivityPortrait$_boostWeave {

    private PlayVideoActivityLand$PlayVideoActivityPortrait$_boostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(PlayVideoActivityLand.PlayVideoActivityPortrait that, Bundle bundle) {
        long preTime = System.currentTimeMillis();
        // Only the receiver's original onCreate runs between the two timestamps, so the logged
        // cost covers just that body.
        that.onCreate$original(bundle);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", that + " onCreate cost " + (endTime - preTime) + " ms");
    }
}
