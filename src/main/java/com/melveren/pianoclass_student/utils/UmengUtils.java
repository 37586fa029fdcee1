/*
 * Wraps the Umeng common and analytics SDKs and adds a few device and notification helpers.
 * preInitUmeng and initUmeng pass the same app key and a channel read by getAppInfo from the
 * manifest meta-data key UMENG_CHANNEL. initUmeng also registers the WeChat platform and turns on
 * crash capture. The page helpers forward to MobclickAgent in pairs, a start on resume and an end
 * on pause, and the two calls must use the same page name. getDeviceInfo builds a JSON device
 * identity with fallbacks, and gotoSet opens the notification settings screen that matches the
 * running API level.
 */
package com.melveren.pianoclass_student.utils;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.HashMap;

import org.json.JSONObject;

public class UmengUtils {
    public static void preInitUmeng(Context context) {
        // The channel is null when the meta-data bundle lacks the key, and empty when reading it
        // fails.
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", getAppInfo(context, "UMENG_CHANNEL"));
    }

    public static void initUmeng(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", getAppInfo(context, "UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setWXFileProvider("android.support.v4.content.FileProvider");
        // getAppInfo runs again here just for this log line, so the manifest is read once more.
        Log.e("UMLTZ", "渠道包信息：" + getAppInfo(context, "UMENG_CHANNEL"));
        // Turns SDK logging off, while the next line turns MobclickAgent's crash capture on.
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    /**
     * 创建通知的渠道
     */
    private static void createNotificationChannel(String CHANNEL_ID, String CHANNEL_NAME, int IMPORTANCE, Context context) {
        // NotificationChannel needs API 26, so callers must run this only on Android 8.0 or later.
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                IMPORTANCE);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Looks up a string in the app's manifest meta-data. It returns "" when the lookup throws, for
     * example when metaData is null. It returns null when the bundle exists but lacks the key.
     */
    private static String getAppInfo(Context context, String name) {
        String msg = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            msg = appInfo.metaData.getString(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    /*-------------用于Activity-----------*/
    public static void onResumeToActivity(Context context) {
        // The page name is the context's runtime class name, so each Activity subclass is reported
        // separately. onPauseToActivity sends the same name to close the page.
        MobclickAgent.onPageStart(context.getClass().getName());
        MobclickAgent.onResume(context);
    }

    public static void onPauseToActivity(Context context) {
        MobclickAgent.onPageEnd(context.getClass().getName());
        MobclickAgent.onPause(context);
    }

    /**
     * Sends the event "click" with one attribute, "name", which joins the two parts with a hyphen.
     * For example, "Home" and "Lesson" give "Home-Lesson".
     */
    public static void toClick(Context context, String FirstName, String activityName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", FirstName + "-" + activityName);
        MobclickAgent.onEvent(context, "click", map);
    }

    /*--------------用于fragment-----------*/
    public static void onResumeToFragment(String tag) {
        // The tag must match the one later passed to onPauseToFragment so the start and end pair
        // up.
        MobclickAgent.onPageStart(tag);
    }

    public static void onPauseToFragment(String tag) {
        MobclickAgent.onPageEnd(tag);
    }

    /*----------用户登陆注销-----------*/
    public static void onLogin(String userId) {
        // The user ID stays signed in to the analytics profile until onLogout is called.
        MobclickAgent.onProfileSignIn(userId);
    }

    public static void onLogout() {
        MobclickAgent.onProfileSignOff();
    }

    /**
     * 场景类型
     */
    public static void setScenarioType(Context context, MobclickAgent.EScenarioType type) {
        MobclickAgent.setScenarioType(context, type);
    }

    public static boolean checkPermission(Context context, String permission) {
        boolean result = false;
        // From API 23, the permission is checked on the context. Before that, the package manager
        // reports the install-time grant for this package.
        if (Build.VERSION.SDK_INT >= 23) {
            result = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Builds {"mac", "device_id"}. device_id falls back from the telephony ID to the MAC (unless it
     * is the 02:00:00:00:00:00 placeholder), then to ANDROID_ID, each time the previous one is
     * empty. Returns null if any step throws.
     */
    public static String getDeviceInfo(Context context) {
        try {
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            String device_id = null;
            // Without READ_PHONE_STATE, or from Android 10 on, the telephony ID stays null and the
            // fallbacks apply.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                device_id = tm.getDeviceId();
            }
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            // The mac value is stored even when device_id will not use it. A null mac leaves the
            // key out, because JSONObject.put with a null value removes the mapping.
            json.put("mac", mac);

            if (TextUtils.isEmpty(device_id) && !"02:00:00:00:00:00".equals(mac)) {
                device_id = mac;
            }

            if (TextUtils.isEmpty(device_id)) {
                // ANDROID_ID is the last fallback. If it is also null, the device_id key is left
                // out for the same reason.
                device_id = android.provider.Settings.Secure.getString(context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", device_id);

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isOpen(Context cont) {
        // Returns true when the user has not blocked notifications for this app.
        return NotificationManagerCompat.from(cont).areNotificationsEnabled();
    }

    /**
     * 前往设置界面
     */
    public static void gotoSet(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //这种方案适用于 API21——25，即 5.0——7.1 之间的版本可以使用
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // This branch passes the package and uid under the plain keys app_package and app_uid,
            // not under EXTRA_APP_PACKAGE.
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            //其他低版本或者异常情况，走该节点。进入APP设置界面
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        //最后不要忘记添加这个
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The context may not be an Activity. The NEW_TASK flag set just above lets startActivity
        // run from an application or service context.
        context.startActivity(intent);
    }
}
