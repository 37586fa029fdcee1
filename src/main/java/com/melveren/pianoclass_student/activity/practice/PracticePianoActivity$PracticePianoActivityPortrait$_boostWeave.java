/*
 * A Lancet hook inserted into onCreate of the nested PracticePianoActivityPortrait activity. It
 * measures the wall-clock time of the real onCreate body and logs it with the activity's toString
 * under the error-level tag insertTest.
 */
package com.melveren.pianoclass_student.activity.practice;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class PracticePianoActivity$PracticePianoActivityPortrait$_boostWeave {
     private PracticePianoActivity$PracticePianoActivityPortrait$_boostWeave() {}

     @TargetMethod(methodName = "onCreate")
     @Insert(mayCreateSuper = true)
     @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
     static void MethodProxy_onCreate2(PracticePianoActivity.PracticePianoActivityPortrait activity, Bundle savedInstanceState) {
         long startTime = System.currentTimeMillis();
         // The timing brackets only this call, so the logged figure covers the activity's own
         // setup.
         activity.onCreate$original(savedInstanceState);
         long endTime = System.currentTimeMillis();
         Log.e("insertTest",activity+" onCreate cost "+(endTime-startTime)+" ms");
     }
}
