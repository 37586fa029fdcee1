/*
 * Times the setup of SheetMusicActivity. The proxy records the wall-clock time, runs
 * onCreateOriginal, then logs the elapsed milliseconds at error level under the insertTest tag.
 */
package com.melveren.feature_sheet_music.activity

import android.os.Bundle
import android.util.Log
import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

class SheetMusicActivity_boostWeave private constructor() {
    companion object {
        /**
         * 在 SheetMusicActivity.onCreate 方法执行时，记录耗时
         */
        @JvmStatic
        @Insert(mayCreateSuper = true)
        @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
        @TargetMethod(methodName = "onCreate")
        fun MethodProxy_onCreate2(activity: SheetMusicActivity, bundle: Bundle?) {
            val start = System.currentTimeMillis()
            activity.onCreateOriginal(bundle)
            // For example, a start of 1000 and an end of 1042 gives a logged cost of 42 ms.
            val cost = System.currentTimeMillis() - start
            Log.e("insertTest", "$activity onCreate cost $cost ms")
        }
    }
}
