/*
 * Wraps the onCreate call of QupuSearchActivityLand with wall-clock timing: MethodProxy_onCreate2
 * runs onCreate$original between two currentTimeMillis readings and logs the difference in ms, at
 * error level, under the tag "insertTest".
 */
package com.melveren.pianoclass_student.activity.qupu;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class QupuSearchActivityLand$_boostWeave {
    /**
     * Private constructor: the class holds only the static proxy.
     */
    private QupuSearchActivityLand$_boostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(scope= Scope.LEAF,value="android.app.Activity")
    @TargetMethod(methodName="onCreate")
    static void MethodProxy_onCreate2(QupuSearchActivityLand instance, Bundle savedInstanceState){
        long startTime = System.currentTimeMillis();
        instance.onCreate$original(savedInstanceState);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", instance + " onCreate cost " + (endTime-startTime) + " ms");
    }
}
