/*
 * Binds a single-user course feedback row showing the avatar, name, practice time, like and flower
 * counts, and the course title with its teacher. convert binds only items implementing
 * IFeedUserCourseInfo and leaves the row untouched for any other item. The constructor's dsl block
 * runs in init to configure the provider before use.
 */
package com.melveren.adapter.provider

import android.text.TextUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.setVisible
import com.example.commonlib.utils.GlideUtil
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IFeedUserCourseInfo
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ProviderCourseSingleUserTypeFeedbackBinding

class FeedbackUserCourseProvider(dsl: FeedbackUserCourseProvider.()->Unit = {}) :
    BaseItemProvider<CourseMultiEntity>() {
    override val itemViewType: Int = CourseMultiEntity.FEEDBACK_USER_COURSE_INFO
    override val layoutId: Int = R.layout.provider_course_single_user_type_feedback

    init{
        this.dsl()
    }

    override fun convert(helper: BaseViewHolder, data: CourseMultiEntity) {
        if(data is IFeedUserCourseInfo){
            val binding = ProviderCourseSingleUserTypeFeedbackBinding.bind(helper.itemView)
            binding.handleFeedback(data)
        }
    }

    private fun ProviderCourseSingleUserTypeFeedbackBinding.handleFeedback(data: IFeedUserCourseInfo?): ProviderCourseSingleUserTypeFeedbackBinding {
        // A null avatar is passed to GlideUtil as an empty string, using the head image options.
        GlideUtil.displayImage(context,ivHead,data?.iAvatar ?: "",GlideUtil.getHeadOpt())
        tvName.text = data?.iName

        tvTime.text = data?.practiceTime
        // A null count falls back to 0, so a missing likeNum shows as x0.
        tvDianzan.text = "x${data?.likeNum ?: 0}"
        tvFlower.text = "x${data?.flowerNum ?: 0}"

        // The title row is hidden when courseName is null or empty. Its text is still set
        // afterwards, so a null courseName yields 《null》 in a view that is not shown.
        tvCourseName.setVisible(!TextUtils.isEmpty(data?.courseName))
        tvCourseName.text = "《${data?.courseName}》 ${data?.teacherName ?: ""}"

        return this
    }
    
}
