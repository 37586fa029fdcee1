/*
 * Wraps the activity's onCreate with timing. The woven proxy reads the clock, runs the real
 * onCreate body held in onCreate$original, then logs the elapsed milliseconds at error level under
 * the tag insertTest.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class ChengGuoPlayVideoActivity$_boostWeave {

    
    private ChengGuoPlayVideoActivity$_boostWeave(){

    }


    

    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(ChengGuoPlayVideoActivity target, Bundle savedInstanceState) {


        long enterTime = System.currentTimeMillis();;
        // The measured time covers only this call, so slow layout inflation or intent reading
        // shows up in the logged cost.
        target.onCreate$original(savedInstanceState);

        long endTime = System.currentTimeMillis();;

        Log.e("insertTest", target + " onCreate cost "+ (endTime - enterTime)+" ms");

        
    }

}
