/*
 * Times an activity's onCreate: the proxy reads wall-clock milliseconds before and after
 * onCreateOriginal and logs the elapsed cost at error level under the insertTest tag.
 */
package com.melveren.pianoclass_student.activity.practice

import android.os.Bundle
import android.util.Log

import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

internal object SVGPlaySingLandActivityBoostWeave {
    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    @JvmStatic
    fun MethodProxy_onCreate2(activity:SVGPlaySingLandActivity, savedInstanceState: Bundle?){
        val startTime = System.currentTimeMillis()
        // This is the only place super.onCreate runs, so removing it leaves the activity
        // uncreated.
        activity.onCreateOriginal(savedInstanceState)
        val endTime = System.currentTimeMillis()
        Log.e("insertTest","$activity onCreate cost ${endTime-startTime} ms")

    }
}
