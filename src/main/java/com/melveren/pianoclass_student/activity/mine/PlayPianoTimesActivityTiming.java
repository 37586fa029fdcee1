/*
 * Times PlayPianoTimesActivity's setup: timeOnCreate takes the wall-clock time, runs
 * onCreateOriginal and logs the elapsed milliseconds at error level under tag "insertTest". The
 * Lancet annotations target onCreate of leaf Activity subclasses, and
 * PlayPianoTimesActivity.onCreate also calls it directly.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class PlayPianoTimesActivityTiming {
    private PlayPianoTimesActivityTiming() {}

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void timeOnCreate(PlayPianoTimesActivity _this, Bundle savedInstanceState) {
        long time = System.currentTimeMillis();
        _this.onCreateOriginal(savedInstanceState);//原先的onCreate代码实际上是在这个方法里执行。
        time = System.currentTimeMillis() - time;
        Log.e("insertTest", _this + " onCreate cost " + time + " ms");
    }
}
