/*
 * Times ViewPageTest's onCreate: the method runs the activity's onCreateOriginal between two clock
 * reads and logs the elapsed milliseconds with the activity.
 */
package cn.hzw.graffiti;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class ViewPageTestWeaver {
    private ViewPageTestWeaver() {
    }

    // 记录 onCreate 的耗时
    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void proxyOnCreate(ViewPageTest activity, Bundle bundle){
        // The annotations name Activity's onCreate as the target method.
        long start = System.currentTimeMillis();
        activity.onCreateOriginal(bundle);
        long end = System.currentTimeMillis();
        // Logged at error level under the tag insertTest.
        Log.e("insertTest", activity + " onCreate cost " + (end - start) + " ms");
    }
}
