/*
 * Times ClassPrepareActivity's creation. That activity's onCreate calls MethodProxy_onCreate2,
 * which runs onCreateOriginal between two wall-clock reads and logs the elapsed milliseconds at
 * error level under the tag insertTest.
 */
package com.melveren.feature_course.activity

import android.os.Bundle
import android.util.Log
import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

/**
 * Generate By Boost
 */
internal object ClassPrepareActivityBoostWeave {

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    fun MethodProxy_onCreate2(context: ClassPrepareActivity, savedInstanceState: Bundle?) {
        val begin = System.currentTimeMillis()
        context.onCreateOriginal(savedInstanceState)
        val end = System.currentTimeMillis()
        // The logged span covers only onCreateOriginal; begin 500 and end 530 logs "onCreate cost
        // 30 ms".
        Log.e("insertTest", "$context onCreate cost ${end - begin} ms")
    }
}
