/*
 * Binds course sheet-music entries into cover tiles that are three to a screen side, and opens a
 * detail page on tap. The tile width is computed when the adapter attaches, then reused by every
 * bind and by the header's children. A long press sets one adapter-wide delete flag and redraws
 * all rows. While `enableDelete` is on, every tile then shows its close icon; a tap or a cancelled
 * dialog clears the flag again.
 */
package com.melveren.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.isLandscape
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.router.PageNavigation
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.GlideUtil
import com.melveren.feature_course.R
import java.io.Serializable
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.entry.CourseMusicBox

class SheetMusicAdapter(dsl: SheetMusicAdapter.() -> Unit = {})
    : BaseQuickAdapter<CourseMusicBox, BaseViewHolder>(R.layout.item_course_sheet_music) {

    private var mTileWidth = 0
    private var isDelete = false
    var enableDelete = false
    var onDelete: ((Int, CourseMusicBox) -> Unit)? = null
    var onItemClick: ((CourseMusicBox) -> Unit)? = null
    var courseId = ""

    init {
        // Runs after the property initializers above, so flags and callbacks set in the builder
        // are not reset to their defaults.
        dsl()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val orientation = context.resources.configuration.orientation
        // Integer maths: a 1080 px side with a 30 px `size30` gives 1080 / 3 - 30 = 330 px tiles,
        // 440 px tall at the 4:3 ratio.
        mTileWidth = if (context.isLandscape()) { // 横屏
            ScreenUtil.getScreenHeight(context) / 3 -
                    context.resources.getDimensionPixelOffset(R.dimen.size30)
        } else { // 竖屏
            ScreenUtil.getScreenWidth(context) / 3 -
            context.resources.getDimensionPixelOffset(R.dimen.size30)
        }
        // Header views are resized only here, so a header added after attachment keeps its own
        // size.
        headerLayout?.children?.forEach {
            ScreenUtil.setWH(it, mTileWidth, mTileWidth * 4 / 3)
        }
    }

    override fun convert(holder: BaseViewHolder, item: CourseMusicBox) {
        val iv = holder.getView<ImageView>(R.id.iv_head)
        val ivClose = holder.getView<ImageView>(R.id.iv_close)
        val tv = holder.getView<TextView>(R.id.tv_title)
        tv.visibility = View.VISIBLE
        ivClose.visibility = View.GONE
        ScreenUtil.setWH(iv, mTileWidth, mTileWidth * 4 / 3)
        ScreenUtil.setWH(tv, mTileWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        tv.text = item.eduCourseMusicName ?: ""
        GlideUtil.displayImage(context, iv, item.cover ?: "", GlideUtil.getFangOptions())

        // `isDelete` is shared by all rows, so close icons appear or disappear on every tile
        // together.
        if (enableDelete && isDelete) {
            ivClose.visibility = View.VISIBLE
        } else {
            ivClose.visibility = View.INVISIBLE
        }
        ivClose.setOnDelayClickListener {
            val dialogUtils = DialogUtils(context)
            dialogUtils.initDialog(context.getString(R.string.sure_delete_mark))
            dialogUtils.setCallBack(object : DialogUtils.Callback {
                override fun confim() {
                    // The position is read at click time rather than bind time, so it reflects
                    // later inserts or removals.
                    onDelete?.invoke(holder.bindingAdapterPosition, item)
                }

                override fun cancle() {
                    isDelete = false
                    notifyDataSetChanged()
                }
            })

        }

        holder.itemView.setOnLongClickListener {
            isDelete = true
            notifyDataSetChanged()
            true
        }

        holder.itemView.setOnDelayClickListener {
            if (isDelete) {
                isDelete = false
                notifyDataSetChanged()
                return@setOnDelayClickListener
            }
            // A set callback returns Unit, which is non-null, so `run` returns early and the
            // built-in navigation is skipped. Only a null callback falls through.
            onItemClick?.invoke(item)?.run {
                return@setOnDelayClickListener
            }
            val bundle = Bundle()
            // With no course-music id, the raw `musicList` is passed. Otherwise a usable `musicId`
            // picks the book page and anything else picks the box page.
            if (TextUtils.isEmpty(item.eduCourseMusicId)) {
                bundle.putSerializable("data", item.musicList as? Serializable)
                PageNavigation.jumpActivity("/app/QupuDetailActivity", bundle)
            } else {
                // A `musicId` of "0" is treated the same as an empty one.
                if (!TextUtils.isEmpty(item.musicId) && "0" != item.musicId) {
                    bundle.putString("id", item.musicId)
                    bundle.putString("name", item.eduCourseMusicName)
                    bundle.putString("tag", "10")
                    bundle.putString("courseId", courseId)
                    PageNavigation.jumpActivity("/app/QupuBookDetailActivity", bundle)
                } else {
                    bundle.putString("eduCourseMusicId", item.eduCourseMusicId)
                    bundle.putString("name", item.eduCourseMusicName)
                    PageNavigation.jumpActivity("/app/QupuBoxDetailActivity", bundle)
                }
            }
        }
    }
}
