// Stand-in for com.qiniu.android.utils.LogUtil of the Qiniu storage SDK: the served versions
// (up to 7.5.2) lack it. Only the member the app calls.
package com.qiniu.android.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void e(String msg) {
        Log.e("Qiniu", String.valueOf(msg));
    }
}
