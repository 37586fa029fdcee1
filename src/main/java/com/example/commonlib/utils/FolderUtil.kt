/*
 * Builds mp3 recording paths from the directory string FileUtil.getFile returns for the package.
 */
package com.example.commonlib.utils

import ysgq.yuehyf.com.androidframework.FileUtil

object FolderUtil {

    fun getCourseRecordPathOne(packageName: String, courseId: String): String {
        return FileUtil.getFile(packageName, "mp3") + "$courseId.mp3"
    }

    /**
     * The ids are joined without a separator: courseId 12 with studentId 7 gives 127.mp3.
     */
    fun getCourseRecordPathMore(packageName: String, courseId: String, studentId: String): String {
        return FileUtil.getFile(packageName, "mp3") + "$courseId$studentId.mp3"
    }

}
