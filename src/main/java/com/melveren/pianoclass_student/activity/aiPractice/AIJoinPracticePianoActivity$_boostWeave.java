/*
 * Times an activity's onCreate. The Lancet annotations aim this proxy at onCreate of
 * android.app.Activity subclasses, and it runs the activity's onCreate$original between two
 * wall-clock reads.
 */
package com.melveren.pianoclass_student.activity.aiPractice;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class AIJoinPracticePianoActivity$_boostWeave {
    private AIJoinPracticePianoActivity$_boostWeave() {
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
    static void MethodProxy_onCreate2(AIJoinPracticePianoActivity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        activity.onCreate$original(bundle);
        long endTime = System.currentTimeMillis();
        // The elapsed time is the difference of the two reads, so reads of 1000 and 1042 log
        // "onCreate cost 42 ms" under the tag insertTest.
        Log.e("insertTest", activity + " onCreate cost " + (endTime - startTime) + " ms");
    }
}
