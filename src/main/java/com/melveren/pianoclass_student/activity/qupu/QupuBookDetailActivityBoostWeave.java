/*
 * Times QupuBookDetailActivity creation: MethodProxy_onCreate2 reads the wall clock, runs
 * onCreateOriginal, and logs the elapsed milliseconds under "insertTest". The annotations target
 * onCreate on leaf Activity subclasses, and the private constructor keeps the class static-only.
 */
package com.melveren.pianoclass_student.activity.qupu;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class QupuBookDetailActivityBoostWeave {
  private QupuBookDetailActivityBoostWeave() {
  }

  @Insert(mayCreateSuper = true)
  @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
  @TargetMethod(methodName = "onCreate")
  static void MethodProxy_onCreate2(QupuBookDetailActivity activity, Bundle savedInstanceState) {
    long methodProxyStartTime = System.currentTimeMillis();
    activity.onCreateOriginal(savedInstanceState);
    long methodProxyEndTime = System.currentTimeMillis();
    Log.e("insertTest", activity + " onCreate cost " + (methodProxyEndTime - methodProxyStartTime) + " ms");
  }


}
