/*
 * Default visibility switches for the sections of a feedback screen; implementers override single
 * methods, and the preview content and class task sections start hidden.
 */
package com.melveren.pianoclass_student.activity.offlineOne2OneExp

interface FeedbackInterface {

    fun showClassName(): Boolean = true

    fun showTeacherComment(): Boolean = true

    fun showClassContent(): Boolean = true

    fun showPreviewClassContent(): Boolean = false
    fun showClassVideo(): Boolean = true
    fun showClassTask(): Boolean = false
    fun showGeneralPerformance(): Boolean = true
}
