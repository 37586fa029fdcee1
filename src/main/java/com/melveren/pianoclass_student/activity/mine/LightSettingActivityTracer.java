/*
 * Times the activity's creation: traceOnCreate runs initOnCreate between two wall-clock readings
 * and logs the milliseconds at error level under the tag insertTest. The Lancet annotations name
 * Activity.onCreate as the target.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class LightSettingActivityTracer {
    private LightSettingActivityTracer() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void traceOnCreate(LightSettingActivity activity,Bundle bundle){
        long startTime = System.currentTimeMillis();
        // The measured span includes super.onCreate, layout inflation and view binding.
        activity.initOnCreate(bundle);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", activity + " onCreate cost "+(endTime - startTime)+" ms");
    }

}
