// Stand-in for the Umeng SDK (com.umeng.*), which no registry serves whole (its common module
// needs native libraries): only the members the app calls.
package com.umeng.commonsdk;

import android.content.Context;

/** SDK set-up: the app key and channel the statistics would be reported under. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    static String appKey;
    static String channel;
    static boolean logEnabled;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
