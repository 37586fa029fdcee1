/*
 * Process-wide state shared by the MethodProxy replacements. Each cached value is paired with a
 * flag saying whether the next call should query the system. The fields are volatile, so a write
 * on one thread is visible to others. The string caches start with a placeholder, the list caches
 * start null, and every flag starts false.
 */
package com.melveren.pianoclass_student.privacy;

import android.app.ActivityManager;

import java.util.List;

public class MethodProxyData {
    //用来获取手机卡序列号的缓存数据变量
    public static volatile String simSerialNumberCache = "hook default";
    //用来标记首次获取手机卡序列号
    public static volatile boolean isFirstTimeGetSimSerialNumber = false;

    //用来获取手机imei号的缓存数据变量
    public static volatile String imeiNumberCache = "hook default";
    //用来标记首次获取手机Imei号
    public static volatile boolean isFirstTimeGetImeiNumber = false;

    //用来获取手机imei号（带参数）的缓存数据变量
    public static volatile String imeiNumberWithPramCache = "hook default";
    //用来标记首次获取手机Imei号（带参数）
    public static volatile boolean isFirstTimeGetImeiWithPramNumber = false;

    //用来获取SubscriberId号的缓存数据变量
    public static volatile String subscriberIdCache = "hook default";
    //用来标记首次获取SubscriberId
    public static volatile boolean isFirstTimeGetSubscriberId = false;

    /**
     * This list has no initial value and stays null until a proxy stores a result.
     */
    public static volatile List<ActivityManager.RunningAppProcessInfo> runningAppProcessesCacheList;
    public static volatile boolean isFirstTimeGetRunningAppProcesses = false;

    public static volatile List<ActivityManager.RunningTaskInfo> runningTaskInfoList;
    public static volatile boolean isFirstTimeGetRunningTask = false;
}
