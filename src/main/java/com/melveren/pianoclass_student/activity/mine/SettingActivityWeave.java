/*
 * Measures how long SettingActivity.onCreateOriginal takes using System.currentTimeMillis, then
 * logs the elapsed milliseconds with Log.e under the tag insertTest; SettingActivity.onCreate
 * delegates to this method.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class SettingActivityWeave {

    private SettingActivityWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void onCreateWithTiming(SettingActivity settingActivity, Bundle savedInstanceState) {

        long current = System.currentTimeMillis();
        settingActivity.onCreateOriginal(savedInstanceState);

        long cost = System.currentTimeMillis() - current;
        Log.e("insertTest", settingActivity + " onCreate cost " + cost + " ms");
    }
}
