/*
 * Wraps ImageScaleActivity's setup in a wall-clock timer. It runs onCreateOriginal and logs the
 * elapsed milliseconds at error level under the "insertTest" tag.
 */
package com.melveren.feature_offline_group_course

import android.os.Bundle
import android.util.Log
import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

internal object ImageScaleActivity_boostWeave {
    @JvmStatic
    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    fun MethodProxy_onCreate2(activity: ImageScaleActivity, bundle: Bundle?) {
        // The measured time covers only synchronous work; the Glide download started inside
        // onCreateOriginal finishes later and is not counted.
        val start = System.currentTimeMillis()
        activity.onCreateOriginal(bundle)
        val end = System.currentTimeMillis()
        Log.e("insertTest", activity.toString() + " onCreate cost " + (end - start) + " ms")
    }
}
