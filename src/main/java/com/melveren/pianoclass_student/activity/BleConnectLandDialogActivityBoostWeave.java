/*
 * Measures onCreate for BleConnectLandDialogActivity. methodProxyOnCreate reads the wall clock
 * before and after onCreateOriginal and logs the difference in milliseconds under the tag
 * "insertTest".
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

/**
 * 统计 onCreate 耗时的织入代码
 */
class BleConnectLandDialogActivityBoostWeave {

  private BleConnectLandDialogActivityBoostWeave() {
  }

  /**
   * The Lancet annotations name Activity.onCreate in leaf classes as the insertion point for this
   * proxy.
   */
  @Insert(mayCreateSuper = true)
  @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
  @TargetMethod(methodName = "onCreate")
  static void methodProxyOnCreate(BleConnectLandDialogActivity self, Bundle bundle) {
    long startTime = System.currentTimeMillis();
    self.onCreateOriginal(bundle);
    long endTime = System.currentTimeMillis();
    Log.e("insertTest", self + " onCreate cost " + (endTime - startTime) + " ms");
  }
}
