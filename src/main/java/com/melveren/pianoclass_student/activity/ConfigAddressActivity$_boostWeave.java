/*
 * Wraps Activity.onCreate for ConfigAddressActivity so its real setup in onCreate$original runs
 * between two clock readings, and the elapsed milliseconds are then logged.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class ConfigAddressActivity$_boostWeave {

  private ConfigAddressActivity$_boostWeave() {
  }

  // Logs how long onCreate takes
  @Insert(mayCreateSuper = true)
  @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
  @TargetMethod(methodName = "onCreate")
  static void MethodProxy_onCreate2(ConfigAddressActivity activity, Bundle savedInstanceState){
    // The readings cover only onCreate$original, so lifecycle work before or after it is not
    // counted.
    long start = System.currentTimeMillis();
    activity.onCreate$original(savedInstanceState);
    long end = System.currentTimeMillis();
    // For example, start 1000 and end 1042 log "onCreate cost 42 ms" at error level under tag
    // insertTest.
    Log.e("insertTest",activity+" onCreate cost " + (end - start) + " ms");
  }


}
