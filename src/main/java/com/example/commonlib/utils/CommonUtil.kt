/*
 * Static helpers for the user type, the package name, and the common request parameters, whose
 * values depend on that user type.
 */
package com.example.commonlib.utils

import android.content.Context
import com.example.commonlib.base.BaseApplication
import kotlin.jvm.JvmStatic
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.utils.DeviceUtils

public object CommonUtil {
    @JvmStatic
    public fun getCommonRequestParam(context: Context): MutableMap<String, Any> {
        val params: MutableMap<String, Any> = LinkedHashMap()
        // Students use the unique device id; other users use the stored deviceToken, and the !!
        // below throws if it is null.
        val deviceNo =
            if (isStudent()) DeviceUtils.getUniqueDeviceId() else SharedPreferencesUtils
                .getString(
            "deviceToken"
        );
        params.put("deviceNo", deviceNo!!);
        params.put("systemType", if (isStudent()) 4 else 3);
        params.put("terminal", 3);
        params.put("type", if (isStudent()) "1" else "2");

        return params;
    }
    @JvmStatic
    public fun isTeacher():Boolean{
        // 当前应用的用户类型
        val userType = "student";
        return userType.equals("teacher");
    }
    @JvmStatic
    public fun isStudent():Boolean{
        // 当前应用的用户类型
        val userType = "student";
        // The user type is fixed to student, so isStudent() always returns true and isTeacher()
        // always false, which makes the parameters above deviceNo from DeviceUtils, systemType 4
        // and type "1".
        return userType.equals("student");
    }
    @JvmStatic
    public fun getPackageName():String{
        return BaseApplication.mApplication.packageName;
    }
}
