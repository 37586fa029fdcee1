/*
 * Shared string key constants, two distinct int service codes, and mRTCInit, a static flag that
 * any code can change.
 */
package com.melveren.rtcmodule.util;

public class RtcConstants {

    public static final String AudioEnCoder = "AudioEnCoder";
    public static final String VideoEnCoder = "VideoEnCoder";
    public static final String AudioEnCoder2 = "AudioEnCoder2";

    public static final String AudioYangShenQI = "AudioYangShenQI";
    public static boolean mRTCInit = false;

    public static final int QN_SERVICE = 1;
    public static final int JG_SERVICE = 2;
}
