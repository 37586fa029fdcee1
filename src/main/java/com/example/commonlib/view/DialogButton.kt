/*
 * Holds one dialog button's label, its text size in pixels and its color resource; the size
 * defaults to the application's size16 dimension.
 */
package com.example.commonlib.view

import androidx.annotation.ColorRes
import com.example.commonlib.R
import com.example.commonlib.base.BaseApplication

data class DialogButton(
    val text: String,
    val textSize: Float = BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size16)
        .toFloat(),
    @ColorRes
    val textColor: Int = R.color.gray_3b
)
