/*
 * Observable data-binding contract for a teacher's text comment and audio path, where isShow
 * decides whether the comment block has anything to display.
 */
package com.melveren.feature_course.databinding.bean

import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.databinding.Observable

interface ITeacherComment : Observable {

    @get:Bindable
    var teacherComment: String?

    @get:Bindable
    var audioPath: String?

    fun isShow(): Boolean {
        // True when either an audio path or a text comment is present; null and empty values both
        // count as absent.
        return !TextUtils.isEmpty(audioPath) || !TextUtils.isEmpty(teacherComment)
    }
}
