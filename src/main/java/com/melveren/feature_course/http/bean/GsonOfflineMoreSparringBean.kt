/*
 * Carries one offline sparring session with several students and exposes it as both a course
 * header and an action bar.
 */
package com.melveren.feature_course.http.bean

import com.example.commonlib.databinding.bean.IActionBar
import com.melveren.feature_course.databinding.bean.ICourseHeadTop

data class GsonOfflineMoreSparringBean(
    val practiceTime: String?,
    val name: String?,
    val studentList: MutableList<MoreSparringStudent>?,
    val isPianoCourse:Boolean,
    private val barPreMain: Boolean,
    override val headpic: String?,
    override val headName: String?,

) : ICourseHeadTop ,IActionBar {
    override val headTime: String?
        get() = practiceTime
    override var received: Boolean = false
    override var inRoom: Boolean = true
    /**
     * A null name yields an empty title.
     */
    override fun getBarTitle(): String = name?:""
    override fun getBarPreMain(): Boolean = barPreMain
    /**
     * Starts false and is not tied to isPianoCourse.
     */
    var isPiano=false
}
