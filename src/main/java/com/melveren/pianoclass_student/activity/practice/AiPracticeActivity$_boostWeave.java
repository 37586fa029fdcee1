/*
 * A Lancet hook inserted into AiPracticeActivity's onCreate that times the real body and logs the
 * elapsed milliseconds at error level under the tag insertTest.
 */
package com.melveren.pianoclass_student.activity.practice;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class AiPracticeActivity$_boostWeave {
     private AiPracticeActivity$_boostWeave() {}

     @TargetMethod(methodName = "onCreate")
     @Insert(mayCreateSuper = true)
     @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
     static void MethodProxy_onCreate2(AiPracticeActivity activity, Bundle savedInstanceState) {
         long startTime = System.currentTimeMillis();
         // onCreate$original holds the activity's actual setup, so leaving out this call would
         // leave the screen unbuilt.
         activity.onCreate$original(savedInstanceState);
         long endTime = System.currentTimeMillis();
         Log.e("insertTest",activity+" onCreate cost "+(endTime-startTime)+" ms");
     }
}
