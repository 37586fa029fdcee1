/*
 * Binds a grid of cover tiles from MusicListBean items and opens a detail screen on tap, passing
 * the whole list and the tapped position. Delete mode is one adapter-wide flag: a long press turns
 * it on for every row, and each close icon then asks for confirmation before handing the item id
 * to mdelCallback. convert reads mTileWidth, which stays 0 until onAttachedToRecyclerView computes
 * it together with the empty view.
 */
package com.melveren.adapter

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.isLandscape
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.GlideUtil
import com.melveren.adapter.callback.DelCallback
import com.melveren.feature_course.R
import java.io.Serializable
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.entry.MusicListBean

/**
 * dsl runs from the init block, after the properties above and isDelete are initialised,
 * so a value dsl assigns to isDelete is kept.
 */
class ClassMarkRvAdapter(dsl: ClassMarkRvAdapter.() -> Unit = {}) :
    BaseQuickAdapter<MusicListBean, BaseViewHolder>(R.layout.item_rv_class_mark) {

    var onDeleteEmpty: (() -> Unit)? = null
    var enableDeleteMark = false
    var enableDelete = false
    // A value of 1 selects the first detail title string in the click bundle; any other value
    // selects the second one.
    var title = 1
    var mdelCallback: DelCallback? = null
    /**
     * 设置是否可以删除
     */
    fun setCanDeleteCallback(delCallback: DelCallback) {
        // Call this before the adapter is attached, because the empty view text is chosen from
        // enableDelete only once, at attach time.
        enableDelete = true
        mdelCallback = delCallback
    }

    private var mTileWidth = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val tv = TextView(recyclerView.context).apply {
            text = if (enableDelete) {
                context.getString(R.string.no_upload_pizhu_couldedite)
            } else {
                context.getString(R.string.no_upload_pizhu)
            }
            setTextColor(ContextCompat.getColor(BaseApplication.mApplication, R.color.gray_99))
            gravity = Gravity.CENTER
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size14).toFloat()
            )
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            this.layoutParams = layoutParams
        }
        setEmptyView(tv)
        // In landscape the base is the screen height from ScreenUtil instead of the width.
        // Example: a base of 1080 px with size30 at 90 px gives 1080 / 3 - 90 = 270 px wide tiles,
        // which convert makes 360 px tall.
        mTileWidth = if (context.isLandscape())
            ScreenUtil.getScreenHeight(context) / 3 -
                    context.resources.getDimensionPixelOffset(R.dimen.size30)
        else
            ScreenUtil.getScreenWidth(context) / 3 -
                    context.resources.getDimensionPixelOffset(R.dimen.size30)
    }


    var isDelete = false

    init {
        dsl(this)
    }
    override fun convert(holder: BaseViewHolder, item: MusicListBean) {
        val iv_head = holder.getView<ImageView>(R.id.iv_head)
        val iv_close = holder.getView<ImageView>(R.id.iv_close)
        val v01 = holder.getView<View>(R.id.v1)
        iv_close.visibility = View.GONE
        // The cover and view v1 get the same 3:4 size, and integer division truncates, so a width
        // of 100 gives a height of 133.
        ScreenUtil.setWH(iv_head, mTileWidth, mTileWidth * 4 / 3)
        ScreenUtil.setWH(v01, mTileWidth, mTileWidth * 4 / 3)
        val cover = item.cover
        GlideUtil.displayImage(context, iv_head, cover, GlideUtil.getFangOptions())

        // isDelete is shared by all rows, so every bound row shows or hides its close icon
        // together. INVISIBLE keeps the icon's layout space.
        if (isDelete) {
            iv_close.visibility = View.VISIBLE
        } else {
            iv_close.visibility = View.INVISIBLE
        }

        holder.itemView.setOnDelayClickListener {
            val bundle = Bundle()
            bundle.putString("name", if (title == 1) context.getString(R.string.zndbj) else context.getString(R.string.huike_record))
            // The full data list goes under "data" together with the tapped adapter position. The
            // cast throws ClassCastException if the list's runtime class is not Serializable.
            bundle.putSerializable("data", data as Serializable?)
            bundle.putInt("position", holder.adapterPosition)
            // tag is 0 when deletion is enabled and 1 otherwise.
            bundle.putInt("tag", if (enableDelete) 0 else 1)
            //手动判断横竖屏
            if (context.isLandscape())
                "/app/QupuDetailLandActivity".jump(bundle)
            else "/app/QupuDetailActivity".jump(bundle)
        }

        holder.itemView.setOnLongClickListener {
            // Returning false leaves the long press unconsumed when neither flag allows deletion.
            // Otherwise every row is rebound so that all close icons appear.
            if (!enableDelete && !enableDeleteMark)
                false
            else {
                isDelete = true
                notifyDataSetChanged()
                true
            }
        }

        iv_close.setOnClickListener {

            DialogUtils(context).apply {
                initDialog(context.getString(R.string.sure_delete_mark))
                setCallBack(object :DialogUtils.Callback{
                    // Confirm only passes item.id to mdelCallback, doing nothing if it is null,
                    // and leaves isDelete set.
                    override fun confim() {
                        mdelCallback?.delSourceRequestByUser(item.id)
                    }
                    override fun cancle() {
                        // Cancel switches delete mode off for the whole list and rebinds every
                        // row.
                        isDelete = false
                        notifyDataSetChanged()
                    }
                })
            }
        }

    }


}
