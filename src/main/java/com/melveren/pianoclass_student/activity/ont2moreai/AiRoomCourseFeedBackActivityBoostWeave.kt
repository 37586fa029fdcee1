/*
 * Measures how long the feedback activity takes to create. MethodProxy_onCreate2 runs
 * onCreateOriginal between two clock reads and logs the elapsed time.
 */
package com.melveren.pianoclass_student.activity.ont2moreai

import android.os.Bundle
import android.util.Log

import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

internal class AiRoomCourseFeedBackActivityBoostWeave private constructor() {
    companion object {
        /**
         * Lancet annotations target onCreate in leaf Activity subclasses and may create a super
         * call.
         */
        @JvmStatic
        @Insert(mayCreateSuper = true)
        @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
        @TargetMethod(methodName = "onCreate")
        fun MethodProxy_onCreate2(activity: AiRoomCourseFeedBackActivity, savedInstanceState: Bundle?) {
            val startTime = System.currentTimeMillis()
            activity.onCreateOriginal(savedInstanceState)
            val endTime = System.currentTimeMillis()

            // Logs at error level under tag "insertTest". For example, reads of 1000 and 1042 give
            // "cost 42 ms".
            Log.e("insertTest", "$activity onCreate cost ${(endTime - startTime)} ms");

        }
    }
}
