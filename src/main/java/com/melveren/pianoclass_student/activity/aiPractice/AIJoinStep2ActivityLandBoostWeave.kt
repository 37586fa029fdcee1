/*
 * Measures how long the landscape step-2 activity takes to create and logs the result in
 * milliseconds under the tag insertTest.
 */
package com.melveren.pianoclass_student.activity.aiPractice

import android.os.Bundle
import android.util.Log

import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

internal object AIJoinStep2ActivityLandBoostWeave {
    @JvmStatic
    @Insert(mayCreateSuper = true)
    @TargetClass(
        value = "android.app.Activity",
        scope = Scope.LEAF
    )
    @TargetMethod(
        methodName = "onCreate"
    )
    /**
     * Reads the clock before and after onCreateOriginal, so the logged cost covers the whole
     * inherited onCreate, including the ID request.
     */
    fun MethodProxy_onCreate2(land: AIJoinStep2Activity.Companion.AIJoinStep2ActivityLAND, bundle: Bundle?) {
        val start_insertTest = System.currentTimeMillis()
        land.onCreateOriginal(bundle)
        val end_insertTest = System.currentTimeMillis()
        Log.e("insertTest", "$land onCreate cost ${end_insertTest - start_insertTest} ms")
    }
}
