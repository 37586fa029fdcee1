/*
 * Writes the activity's musicName and musiclibraryId to Bugly's log at error level under the
 * SingInfo tag.
 */
package com.melveren.pianoclass_student.activity.practice

import com.tencent.bugly.crashreport.BuglyLog

internal class SingInfoLogCoroutine(val activity: SVGPlaySingActivity) {
    suspend operator fun invoke() {
        BuglyLog.e("SingInfo", "name:" + activity.musicName + "fileId:" + activity.musiclibraryId)
    }
}
