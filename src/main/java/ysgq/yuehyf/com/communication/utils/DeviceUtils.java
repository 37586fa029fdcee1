package ysgq.yuehyf.com.communication.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The id this device sends as "deviceSN": the system's ANDROID_ID, or, where there is none, a
 * random id made once and kept in the app's preferences.
 */
public class DeviceUtils {

    private static String uniqueDeviceId = "";

    @SuppressLint("HardwareIds")
    public static void init(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            SharedPreferences sp = context.getSharedPreferences("device_utils", Context.MODE_PRIVATE);
            id = sp.getString("uuid", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("uuid", id).apply();
            }
        }
        uniqueDeviceId = id;
    }

    public static String getUniqueDeviceId() {
        return uniqueDeviceId;
    }
}
