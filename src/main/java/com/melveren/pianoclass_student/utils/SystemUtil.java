package com.melveren.pianoclass_student.utils;

import android.os.Build;

/**
 * The device's maker, model and Android version, for reports to the server.
 */
public class SystemUtil {
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
