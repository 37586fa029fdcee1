/*
 * Times each onCreate of ShexiangtouDetectionActivity. The Lancet annotations place this proxy on
 * onCreate of leaf Activity subclasses. The proxy runs onCreate$original between two wall-clock
 * readings, then logs the elapsed milliseconds at error level under the tag insertTest.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class ShexiangtouDetectionActivity$_boostWeave {
   private ShexiangtouDetectionActivity$_boostWeave() {
   }

   @Insert(
      mayCreateSuper = true
   )
   @TargetClass(
      value = "android.app.Activity",
      scope = Scope.LEAF
   )
   @TargetMethod(
      methodName = "onCreate"
   )
   static void MethodProxy_onCreate2(ShexiangtouDetectionActivity activity, Bundle bundle) {
      long startTime = System.currentTimeMillis();
      // The logged time covers only the synchronous work; the thread that initView starts runs
      // outside it.
      activity.onCreate$original(bundle);
      long endTime = System.currentTimeMillis();
      Log.e("insertTest", activity + " onCreate cost " + (endTime - startTime) + " ms");
   }
}
