/*
 * Measures how long WifiConnectLandDialogActivity.onCreate takes. The annotated method is inserted
 * as Activity.onCreate for leaf classes. It runs the real setup through onCreate$original and logs
 * the elapsed milliseconds at error level under the tag "insertTest".
 */
package com.melveren.pianoclass_student.activity.dialog;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class WifiConnectLandDialogActivity$_boostWeave
{
  /**
   * Not instantiable; only the static proxy is used.
   */
  private WifiConnectLandDialogActivity$_boostWeave()
  {
  }
  @Insert(mayCreateSuper = true)
  @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
  @TargetMethod(methodName = "onCreate")
  static void MethodProxy_onCreate2(WifiConnectLandDialogActivity activity, Bundle paramBundle){
      long startTime = System.currentTimeMillis();
      activity.onCreate$original(paramBundle);
      long endTime = System.currentTimeMillis();
      Log.e("insertTest", activity +
              " onCreate cost " + (endTime - startTime) + " ms");

  }
}
