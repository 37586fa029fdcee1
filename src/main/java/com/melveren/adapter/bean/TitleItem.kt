/*
 * Describes a title row for a multi-type course list: its text, gravity, an optional background
 * and its padding, reporting the TITLE item type.
 */
package com.melveren.adapter.bean

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.example.commonlib.base.BaseApplication

/**
 * 标题栏
 *
 * @property text String
 * @property gravity Int
 * @property backgroundDrawable Drawable?
 * @property padding Rect
 */
data class TitleItem(
    val text: String = "",
    val gravity: Int =  Gravity.START,
    var backgroundDrawable: Drawable? = null,
    val padding: Rect = Rect(0, 0, 0, 0),
) : CourseMultiEntity {

    /**
     * Fixed for every instance, so each TitleItem reports type 7.
     */
    override val itemType: Int
        get() = CourseMultiEntity.TITLE

    /**
     * Resolves a drawable resource id through the application context when the object is built.
     * backgroundDrawableRes has no default, so calls that pass only defaulted arguments go to the
     * primary constructor.
     */
    constructor(
        text: String = "",
        gravity: Int = Gravity.START,
        backgroundDrawableRes: Int,
        padding: Rect = Rect(0, 0, 0, 0),
    ):this(text,
        gravity,
        ContextCompat.getDrawable(BaseApplication.mApplication as Context, backgroundDrawableRes),
        padding)
}
