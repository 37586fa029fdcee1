/*
 * Times the activity's onCreate body. The proxy is marked for Lancet insertion into onCreate of
 * leaf android.app.Activity subclasses. It reads the wall clock, runs onCreate$original, reads the
 * clock again and logs the difference at error level under the tag "insertTest".
 */
package com.dou361.ijkplayer;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class WoksDetailsActivity$_boostWeave {

   private WoksDetailsActivity$_boostWeave() {}
   @Insert(
      mayCreateSuper = true
   )
   @TargetMethod(
      methodName = "onCreate"
   )
   @TargetClass(
      scope = Scope.LEAF,
      value = "android.app.Activity"
   )
   static void MethodProxy_onCreate2(WoksDetailsActivity activity, Bundle bundle) {
      long startTime = System.currentTimeMillis();
      // The measured cost covers all of onCreate$original, including super.onCreate,
      // setContentView and player setup; e.g. clock readings of 1000 and 1042 log "cost 42 ms".
      activity.onCreate$original(bundle);
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      Log.e("insertTest", activity + " onCreate cost " + cost + " ms");
   }
}
