/*
 * Checks whether a service with the given class name is among the first 200 running services that
 * ActivityManager reports.
 */
package com.melveren.pianoclass_student.utils

import android.app.ActivityManager
import android.content.Context

 object ServiceUtils {
    fun isServiceRunning(mContext: Context, className: String?): Boolean {
        var isRunning = false
        val activityManager = mContext
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val serviceList = activityManager
            .getRunningServices(200)
        if (serviceList.size <= 0) {
            return false
        }
        for (i in serviceList.indices) {
            // Exact comparison, so a null className never matches.
            if (serviceList[i].service.className == className) {
                isRunning = true
                break
            }
        }
        return isRunning
    }
}
