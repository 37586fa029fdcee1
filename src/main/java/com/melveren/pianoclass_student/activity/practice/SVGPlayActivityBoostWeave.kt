/*
 * Measures how long an activity's onCreate takes: the static hook reads the wall clock, runs
 * `onCreate$original`, then logs the elapsed milliseconds at error level under the tag
 * "insertTest". The lancet annotations aim it at onCreate of leaf Activity subclasses.
 */
package com.melveren.pianoclass_student.activity.practice

import android.os.Bundle
import android.util.Log
import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

object SVGPlayActivityBoostWeave {

    // 包类名
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    // 注入方式和注入的方法
    @Insert(mayCreateSuper = true)
    // 需要注入的方法名
    @TargetMethod(methodName = "onCreate")
    @JvmStatic
    fun MethodProxy_onCreate2(targetActivity: SVGPlayActivity, bundle: Bundle?) {
        val start = System.currentTimeMillis();
        targetActivity.`onCreate$original`(bundle);
        // The cost covers only the `onCreate$original` call, because it sits between the two clock
        // reads.
        val consume = System.currentTimeMillis() - start;
        Log.e("insertTest", targetActivity.toString() + " onCreate cost " + consume + " ms")
    }
}
