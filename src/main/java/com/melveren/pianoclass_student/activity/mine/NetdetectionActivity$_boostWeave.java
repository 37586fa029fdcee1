/*
 * Times the net detection activity's onCreate. The woven proxy reads the clock, runs the real
 * onCreate body held in onCreate$original, and logs the elapsed milliseconds at error level under
 * the tag insertTest.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class NetdetectionActivity$_boostWeave {
   private NetdetectionActivity$_boostWeave() {
   }

   @Insert(
      mayCreateSuper = true
   )
   @TargetClass(
      scope = Scope.LEAF,
      value = "android.app.Activity"
   )
   @TargetMethod(
      methodName = "onCreate"
   )
   static void MethodProxy_onCreate2(NetdetectionActivity activity, Bundle bundle) {
      long start = System.currentTimeMillis();
      // This covers super.onCreate, setContentView, view binding and initUi, so the logged cost
      // includes starting both ping threads.
      activity.onCreate$original(bundle);
      long end = System.currentTimeMillis();
      Log.e("insertTest", activity + " onCreate cost " + (end - start) + " ms");
   }
}
