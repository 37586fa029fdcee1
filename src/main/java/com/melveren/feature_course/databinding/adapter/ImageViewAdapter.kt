/*
 * Binding adapter "headpic" loads an image URL into an ImageView through GlideUtil's displayImage,
 * passing an empty string for null.
 */
package com.melveren.feature_course.databinding.adapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.example.commonlib.utils.GlideUtil

object ImageViewAdapter {

    /**
     * 加载头像
     */
    @JvmStatic
    @BindingAdapter("headpic")
    fun setHeadImage(view: ImageView, url: String?) {
        with(GlideUtil) { view.displayImage(url ?: "") }
    }

}
