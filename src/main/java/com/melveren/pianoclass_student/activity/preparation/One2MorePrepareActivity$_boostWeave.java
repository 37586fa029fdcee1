/*
 * Wraps One2MorePrepareActivity's onCreate with a Lancet insert on leaf Activity subclasses: it
 * times the real onCreate$original and logs the cost at error level under the insertTest tag.
 */
package com.melveren.pianoclass_student.activity.preparation;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class One2MorePrepareActivity$_boostWeave {

  private One2MorePrepareActivity$_boostWeave() {

  }

  @Insert(mayCreateSuper = true)
  @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
  @TargetMethod(methodName = "onCreate")
  static void MethodProxy_onCreate2(One2MorePrepareActivity _this,Bundle savedInstanceState) {
    // The times come from currentTimeMillis, so the logged cost is wall-clock milliseconds.
    long timeBegin = System.currentTimeMillis();
    _this.onCreate$original(savedInstanceState);
    long timeEnd = System.currentTimeMillis();
    Log.e("insertTest", _this + " onCreate cost " + (timeEnd - timeBegin) + " ms");
  }
}
