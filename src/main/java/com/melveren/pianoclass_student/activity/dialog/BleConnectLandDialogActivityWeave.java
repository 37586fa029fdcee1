/*
 * Times the creation of BleConnectLandDialogActivity. onCreateTimed calls onCreateLand, measures
 * the wall-clock milliseconds it took and logs the result at error level under the insertTest tag.
 * The Lancet annotations mark Activity.onCreate, with leaf scope, as where it is inserted.
 */
package com.melveren.pianoclass_student.activity.dialog;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class BleConnectLandDialogActivityWeave {
  private BleConnectLandDialogActivityWeave() {
  }

  @Insert(mayCreateSuper = true)
  @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
  @TargetMethod(methodName = "onCreate")
  static void onCreateTimed(BleConnectLandDialogActivity that, Bundle savedInstanceState) {
    long beginTime = System.currentTimeMillis();
    that.onCreateLand(savedInstanceState);
    long cost = (System.currentTimeMillis() - beginTime);
    Log.e("insertTest", that + " onCreate cost " + cost + " ms");
  }
}
