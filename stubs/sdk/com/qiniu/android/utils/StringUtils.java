// Stand-in for com.qiniu.android.utils.StringUtils of the Qiniu storage SDK, whose storage client
// stubs/sdk stands in for (the served SDK is not on the class path): only the member the app calls.
package com.qiniu.android.utils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
