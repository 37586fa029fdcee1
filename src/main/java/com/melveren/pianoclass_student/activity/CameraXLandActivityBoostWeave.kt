/*
 * Times an activity's onCreate: the companion's static method calls
 * CameraXLandActivity.onCreateOriginal and logs the elapsed wall-clock milliseconds at error level
 * under the tag "insertTest".
 */
package com.melveren.pianoclass_student.activity

import android.os.Bundle
import android.util.Log
import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

/**
 * Private constructor leaves the companion method as the only entry point.
 */
class CameraXLandActivityBoostWeave private constructor() {

    public companion object {
        @JvmStatic
        @Insert(mayCreateSuper = true)
        @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
        @TargetMethod(methodName = "onCreate")
        fun methodProxyOnCreate2(activity: CameraXLandActivity, savedInstanceState: Bundle?) {
            val startTime = System.currentTimeMillis()
            activity.onCreateOriginal(savedInstanceState)
            // Difference of two currentTimeMillis readings, e.g. 1000 and 1042 give "onCreate cost
            // 42 ms"; if onCreateOriginal throws, nothing is logged.
            val cost = System.currentTimeMillis() - startTime
            Log.e("insertTest", "$activity onCreate cost $cost ms")
        }
    }

}
