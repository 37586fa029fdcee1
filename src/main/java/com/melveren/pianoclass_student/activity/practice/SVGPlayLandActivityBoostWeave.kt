/*
 * Times onCreate for the landscape practice activity: the static hook notes the wall-clock time,
 * runs `onCreate$original`, which performs the superclass onCreate, and logs the cost in
 * milliseconds under "insertTest". The annotations mark it for weaving into onCreate of leaf
 * Activity subclasses.
 */
package com.melveren.pianoclass_student.activity.practice

import android.os.Bundle
import android.util.Log
import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

object SVGPlayLandActivityBoostWeave {

    // 包类名
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    // 注入方式和注入的方法
    @Insert(mayCreateSuper = true)
    // 需要注入的方法名
    @TargetMethod(methodName = "onCreate")
    @JvmStatic
    fun MethodProxy_onCreate2(targetActivity: SVGPlayLandActivity, bundle: Bundle?) {
        val start = System.currentTimeMillis();
        // Calling onCreate here would loop, because SVGPlayLandActivity.onCreate calls back into
        // this hook.
        targetActivity.`onCreate$original`(bundle);
        val consume = System.currentTimeMillis() - start;
        Log.e("insertTest", targetActivity.toString() + " onCreate cost " + consume + " ms")
    }
}
