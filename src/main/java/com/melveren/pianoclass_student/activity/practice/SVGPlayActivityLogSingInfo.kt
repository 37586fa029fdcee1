/*
 * Writes the current music name and library id to BuglyLog at error level.
 */
package com.melveren.pianoclass_student.activity.practice

import com.tencent.bugly.crashreport.BuglyLog

internal fun SVGPlayActivity.logSingInfo() {
    BuglyLog.e("SingInfo", "name:$musicName" + "fileId:" + musiclibraryId)
}
