/*
 * Times the server screen's setup: methodProxyOnCreate2 reads the clock, runs
 * SettingsChangeServer.onCreateOriginal, then logs the elapsed milliseconds at error level under
 * the insertTest tag. Its Lancet annotations name Activity.onCreate at leaf scope as the insert
 * point.
 */
package com.melveren.pianoclass_student.activity.mine

import android.os.Bundle
import android.util.Log
import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

/**
 * No instances can be made; only the companion's static method is used.
 */
internal class SettingsChangeServerBoostWeave private constructor() {
  companion object {
    @TargetMethod(methodName = "onCreate")
    @Insert(mayCreateSuper = true)
    @TargetClass(
      value = "android.app.Activity", 
      scope = Scope.LEAF
    )
    @JvmStatic
    fun methodProxyOnCreate2(target: SettingsChangeServer, savedInstanceState: Bundle?) {
      val stackTimeMillis = System.currentTimeMillis()
      target.onCreateOriginal(savedInstanceState)
      val currentLenTimeMills = System.currentTimeMillis() - stackTimeMillis
      // The activity's toString is logged beside the cost, for example 30 ms when the readings
      // differ by 30.
      Log.e("insertTest", "${target} onCreate cost ${currentLenTimeMills} ms")
    }
  }
}
