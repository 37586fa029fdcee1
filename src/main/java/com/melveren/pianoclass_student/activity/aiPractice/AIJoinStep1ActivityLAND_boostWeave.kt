/*
 * Wraps the landscape activity's onCreate so the original chain runs through onCreateOriginal and
 * its duration is logged.
 */
package com.melveren.pianoclass_student.activity.aiPractice

import android.os.Bundle
import android.util.Log
import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

internal object AIJoinStep1ActivityLAND_boostWeave {
    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    @JvmStatic
    fun MethodProxy_onCreate2(activity: AIJoinStep1Activity.Companion.AIJoinStep1ActivityLAND, savedInstanceState: Bundle?) {
        // Wall-clock timing spans the whole original onCreate, including super.onCreate and
        // everything it triggers, logged in milliseconds at error level.
        val beginTime = System.currentTimeMillis()
        activity.onCreateOriginal(savedInstanceState)
        val endTime = System.currentTimeMillis()
        Log.e("insertTest", "$activity onCreate cost ${endTime - beginTime} ms")
    }
}
