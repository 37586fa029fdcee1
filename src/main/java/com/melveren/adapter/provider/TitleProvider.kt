/*
 * Binds title rows of the course list by copying a TitleItem's background, text, gravity and
 * padding onto a single TextView.
 */
package com.melveren.adapter.provider

import android.graphics.Rect
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.TitleItem
import com.melveren.feature_course.R

/**
 *    title
 */
class TitleProvider  : BaseItemProvider<CourseMultiEntity>() {

    override val itemViewType = CourseMultiEntity.TITLE
    override val layoutId = R.layout.provider_title



    override fun convert(helper: BaseViewHolder, item: CourseMultiEntity) {

        helper.getView<TextView>(R.id.tv_normal_text).run {
            // Items that are not TitleItem leave the recycled TextView with whatever the previous
            // bind set.
            if (item is TitleItem) {
                background = item.backgroundDrawable
                text = item.text
                gravity = item.gravity
                // The Rect is read as left, top, right and bottom padding in pixels.
                val padding: Rect = item.padding
                setPadding(padding.left,padding.top,padding.right,padding.bottom)
            }
        }
    }
}
