/*
 * Measures how long the audio settings screen takes to set up. logOnCreateTime takes a timestamp,
 * runs onCreateOriginal on the activity, then logs the difference in milliseconds under
 * insertTest. Its Lancet annotations target Activity.onCreate in leaf subclasses.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class SettingAudioActivityTimer {
    private SettingAudioActivityTimer() {
    }

    @Insert(
            mayCreateSuper = true
    )
    @TargetClass(
            value = "android.app.Activity",
            scope = Scope.LEAF
    )
    @TargetMethod(methodName = "onCreate")
    static void logOnCreateTime(SettingAudioActivity _this, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        _this.onCreateOriginal(savedInstanceState);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", _this + " onCreate cost " + (endTime - startTime) + "");
    }

}
