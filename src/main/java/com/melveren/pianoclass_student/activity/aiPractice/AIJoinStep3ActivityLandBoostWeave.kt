/*
 * Lancet weave around onCreate of leaf Activity subclasses, creating the super call if needed. It
 * times the original onCreate run through Origin.callVoid and logs the elapsed milliseconds under
 * tag insertTest at error level.
 */
package com.melveren.pianoclass_student.activity.aiPractice

import android.os.Bundle
import android.util.Log

import com.knightboost.lancet.api.Origin
import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

internal abstract class AIJoinStep3ActivityLandBoostWeave {

    // Weave属性，定义了插入到原方法的逻辑
    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    open protected fun onCreate(bundle: Bundle?) {
        val start = System.currentTimeMillis()
        Origin.callVoid()
        val end = System.currentTimeMillis()
        Log.e("insertTest", "$this onCreate cost ${end - start} ms")
    }

}
