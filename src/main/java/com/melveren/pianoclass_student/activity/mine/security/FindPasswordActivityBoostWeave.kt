/*
 * Times FindPasswordActivity's setup. The lancet annotations name Activity.onCreate at leaf scope,
 * and FindPasswordActivity.onCreate calls methodProxyOnCreate2, which runs onCreateOriginal
 * between two clock readings.
 */
package com.melveren.pianoclass_student.activity.mine.security

import android.os.Bundle
import android.util.Log
import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

/**
 * The private constructor leaves only the static companion function usable.
 */
internal class FindPasswordActivityBoostWeave private constructor() {
    companion object {
        // Measures and logs the time spent in the activity's onCreate
        @JvmStatic
        @Insert(mayCreateSuper = true)
        @TargetClass(
            "android.app.Activity",
            scope = Scope.LEAF
        )
        @TargetMethod(methodName = "onCreate")
        fun methodProxyOnCreate2(
            thisActivity: FindPasswordActivity,
            savedInstanceState: Bundle?
        ) {
            // Wall-clock milliseconds are used; the measured time covers super.onCreate, inflation
            // and initView, and is logged under the insertTest tag.
            val beginTime = System.currentTimeMillis()
            thisActivity.onCreateOriginal(savedInstanceState)
            val costTime = System.currentTimeMillis() - beginTime
            Log.e("insertTest", "$thisActivity onCreate cost $costTime ms")
        }
    }
}
