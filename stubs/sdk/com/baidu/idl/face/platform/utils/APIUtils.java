// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform), which needs native
// libraries and a licence and no registry serves: only the members the app calls.
package com.baidu.idl.face.platform.utils;

import android.os.Build;

public final class APIUtils {
    private APIUtils() {
    }

    public static boolean hasGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }
}
