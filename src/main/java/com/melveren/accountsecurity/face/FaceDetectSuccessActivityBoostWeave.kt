/*
 * Measures activity setup time: MethodProxy_onCreate2 reads the wall-clock time before and after
 * onCreateOriginal and logs the difference in milliseconds under the insertTest tag at error
 * level. The annotations mark it for insertion into onCreate of leaf Activity subclasses, and
 * FaceDetectSuccessActivity.onCreate also calls it directly.
 */
package com.melveren.accountsecurity.face

import android.os.Bundle
import android.util.Log

import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

internal class FaceDetectSuccessActivityBoostWeave private constructor() {
    companion object {
        @Insert(mayCreateSuper = true)
        @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
        @TargetMethod(methodName = "onCreate")
        fun MethodProxy_onCreate2(
            activity: FaceDetectSuccessActivity,
            bundle: Bundle?
        ) {
            val start = System.currentTimeMillis()
            activity.onCreateOriginal(bundle)
            val end = System.currentTimeMillis()
            Log.e("insertTest", activity.toString() + " onCreate cost " + (end - start) + " ms")
        }

    }
}
