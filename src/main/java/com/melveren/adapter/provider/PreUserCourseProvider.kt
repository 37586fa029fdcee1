/*
 * Renders one user's course card in a multi-type list, and the view type it registers for is set
 * per instance rather than fixed. The constructor runs the configuration block in init, so
 * setItemViewType and enableInRoom can be set there. Items that do not implement IUserCourseInfo
 * are hidden instead of bound.
 */
package com.melveren.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.hide
import com.example.commonlib.setVisible
import com.example.commonlib.utils.GlideUtil
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IUserCourseInfo
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ProviderCourseSingleUserTypeBinding

class PreUserCourseProvider(dsl: PreUserCourseProvider.() -> Unit = {}) :
    BaseItemProvider<CourseMultiEntity>() {

    // Stays 0 unless setItemViewType is called.
    private var viewType  =0
    var enableInRoom = false

    init {
        dsl()
    }

    override val layoutId = R.layout.provider_course_single_user_type

    override val itemViewType: Int
        get() = viewType

    fun setItemViewType(itemViewType :Int){
        this.viewType = itemViewType
    }


    override fun convert(helper: BaseViewHolder, item: CourseMultiEntity) {
        if (item !is IUserCourseInfo) {
            helper.itemView.hide(true)
            return
        }
        val binding = ProviderCourseSingleUserTypeBinding.bind(helper.itemView)

        // enableInRoom decides whether the go-to-classroom button is shown.
        binding.tvGoClassRoom.setVisible(enableInRoom)

        GlideUtil.displayImage(
            context,
            binding.ivHead,
            item.iAvatar ?: "",
            GlideUtil.getFangOptions()
        )

        binding.tvName.text = item.iName

        binding.tvTime.text = item.practiceTime
    }
}
