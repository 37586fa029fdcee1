/*
 * Gives the page the session and device details it needs for its own requests, and performs local
 * sign-out once the page reports that the account was deregistered. getRequestData answers
 * synchronously with a JSON string, while unRegisterSuccess does its work on the Handler created
 * with the instance.
 */
package com.melveren.pianoclass_student.h5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.webkit.JavascriptInterface

import androidx.fragment.app.Fragment

import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.mine.LoginActivity
import com.melveren.pianoclass_student.base.MyApplication
import com.melveren.pianoclass_student.utils.JsonUtil
import com.melveren.pianoclass_student.utils.ToastUtils

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.utils.DeviceUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class CommonJavaScriptImp(val context: Context) {
    /**
     * Handler() binds to the looper of the thread that constructs this object, so construction on
     * the main thread is what puts unRegisterSuccess's UI work on that thread.
     */
    private val mHandle = Handler()

    @JavascriptInterface
    fun getRequestData():String{
        val map = mutableMapOf<String,String>()
        map["userId"] = GlobalUtils.uid
        map["Authorization"] = GlobalUtils.token
        // The phone number falls back to an empty string when none is stored.
        map["phone"] = SharedPreferencesUtils.getString("phone", "")
        map["branchId"] = GlobalUtils.branchId
        map["version"] = GlobalUtils.versioncode
        map["deviceSN"] = DeviceUtils.getUniqueDeviceId()
        map["language"] = GlobalUtils.isFantiStr()
        // appType and systemType are fixed at "1" rather than read from any setting.
        map["appType"] = "1"
        map["deviceModel"] = Build.MODEL
        map["systemType"] = "1"
        map["Referer"] = "https://prodapi.example"

        // The map is returned as one JSON object string keyed by the names above.
        return JsonUtil.parseBeanToJson(map)
    }

    @JavascriptInterface
    fun unRegisterSuccess() {
        mHandle.post {
            // The safe calls skip the Wi-Fi disconnect when the application context or its service
            // is missing, and the sign-out continues either way.
            MyApplication.getContext()?.getService()?.disconnectWifi()
            // Clearing uid, userInfo and the stored user info signs out both in memory and in
            // storage, and FinishAction is then broadcast to any registered receivers.
            GlobalUtils.uid = null
            GlobalUtils.userInfo = null
            SharedPreferencesUtils.remove(GlobalUtils.USERINFO)
            context.sendBroadcast(Intent("FinishAction"))

            ToastUtils.showToast(context, context.getString(R.string.logoff_success))
            val intent = Intent(context, LoginActivity::class.java).apply{
                // CLEAR_TASK together with NEW_TASK drops the existing task, so Back from the
                // login screen cannot return to signed-in screens. NEW_TASK also lets a
                // non-Activity context start the activity.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
            if(context is Activity){
                context.finish()
            }else if(context is Fragment){
                context.activity?.finish()
            }
        }

    }

}
