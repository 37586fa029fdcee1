/*
 * Binds course sheet-music items into grid cells sized from the screen width. Each cell shows a
 * cover, a title, a badge for items whose fromMainCourse is 1, and a close icon. A long press
 * flips showDelete when isDelete is set, and a full rebind shows or hides every close icon
 * together. Tapping the close icon passes the data list and row position to onItemDelet. Tapping
 * the row goes to onItemClicked when one is set, and otherwise opens one of three detail screens
 * chosen from the item's ids and list.
 */
package com.melveren.feature_course.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.router.PageNavigation
import com.example.commonlib.utils.GlideUtil
import com.melveren.feature_course.R

import java.io.Serializable

import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.entry.CourseMusicBox

class SheetMusicAdapter(dsl: SheetMusicAdapter.() -> Unit = {}) :
    BaseQuickAdapter<CourseMusicBox, BaseViewHolder>(R.layout.item_course_sheet_music) {

    // Width in pixels of one cell, computed on attach; it stays 0 until then.
    private var mCellWidth = 0
    var showDelete = false
    var isDelete = false
    var onItemClicked: ((List<CourseMusicBox>?, Int) -> Unit)? = null
    var isPiano = true
    var onItemDelet: ((List<CourseMusicBox>?, Int) -> Unit)? = null
    var courseId = ""

    init {
        dsl()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A third of the screen width less the size30 dimension; for example, a 1080 px screen
        // with size30 at 30 px gives 360 - 30 = 330.
        mCellWidth = ScreenUtil.getScreenWidth(context) / 3 - context.resources
            .getDimensionPixelOffset(R.dimen.size30)
    }

    override fun convert(holder: BaseViewHolder, item: CourseMusicBox) {

        val imageCircleCover = holder.getView<ImageView>(R.id.iv_head)
        val iv_close = holder.getView<ImageView>(R.id.iv_close)

        val title = holder.getView<TextView>(R.id.tv_title)

        val tv_from_main = holder.getView<TextView>(R.id.tv_from_main)
        tv_from_main.visibility = if (item.fromMainCourse == 1) View.VISIBLE else View.GONE


        title.visibility = View.VISIBLE
        // The cover keeps a 3:4 width-to-height ratio using integer division, so a 330 px cell
        // gets a 330 x 440 cover.
        ScreenUtil.setWH(imageCircleCover, mCellWidth, mCellWidth * 4 / 3)
        ScreenUtil.setWH(title, mCellWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        title.text = item.eduCourseMusicName ?: ""

        // miniCover is preferred; cover is used only when miniCover is null.
        GlideUtil.displayImage(
            context,
            imageCircleCover,
            (item.miniCover ?: item.cover),
            GlideUtil.getFangOptions()
        )


        if (showDelete) {
            iv_close.visibility = View.VISIBLE
        } else {
            iv_close.visibility = View.INVISIBLE
        }
        // Long press toggles the delete buttons when deleting is enabled
        holder.itemView.setOnLongClickListener {
            // The event is consumed only when deletion is enabled; otherwise the long press falls
            // through.
            var result = false
            if (isDelete) {
                showDelete = !showDelete
                // A full refresh is needed because showDelete decides the close icon on every row,
                // not just this one.
                notifyDataSetChanged()
                result = true
            }
            result
        }


        // Must run after the showDelete block so that main-course items never show the close icon,
        // whatever the delete state.
        if (item.fromMainCourse == 1) {
            iv_close.visibility = View.GONE
        }

        iv_close.setOnClickListener {
            onItemDelet?.let {
                it.invoke(
                    data,
                    holder.bindingAdapterPosition
                )
            }

        }

        holder.itemView.setOnDelayClickListener {
            // Built-in navigation runs only when no onItemClicked handler is set.
            if (onItemClicked == null) {
                val bundle = Bundle()
                // An item with no eduCourseMusicId but a non-empty musicList opens with the whole
                // list passed as a Serializable.
                if (TextUtils.isEmpty(item.eduCourseMusicId) && item.musicList != null && item.musicList!!.size > 0) {
                    bundle.putSerializable("data", item.musicList as? Serializable)
                    PageNavigation.jumpActivity(
                        "/app/QupuDetailActivity",
                        bundle
                    )
                } else if (!TextUtils.isEmpty(item.musicId) && item.musicId != "0" && isPiano) {
                    bundle.putString("id", item.musicId)
                    bundle.putString("name", item.eduCourseMusicName)
                    bundle.putString("tag", "10")
                    bundle.putString("courseId", courseId)
                    PageNavigation.jumpActivity(
                        "/app/QupuBookDetailActivity", bundle
                    )
                } else {
                    bundle.putString("eduCourseMusicId", item.eduCourseMusicId)
                    bundle.putString("name", item.eduCourseMusicName)
                    PageNavigation.jumpActivity(
                        "/app/QupuBoxDetailActivity",
                        bundle
                    )
                }
            } else {
                onItemClicked?.let {
                    it.invoke(
                        data,
                        holder.bindingAdapterPosition
                    )
                }
            }
        }
    }
}
