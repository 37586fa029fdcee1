/*
 * Binds video items with a title, a MIDI badge and a cover, and opens the play screen on tap with
 * the item's fields in a Bundle. The close icon appears only while isCanDelete is true. Tapping it
 * builds a confirmation dialog whose confirm calls mdelCallback with the item id, which leaves any
 * list update to the callback.
 */
package com.melveren.feature_course.adapter

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.GlideUtil
import com.melveren.adapter.callback.DelCallback
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ItemClassVideoBinding

import ysgq.yuehyf.com.communication.entry.VideoListBean

class VideoAdapter constructor(dsl: VideoAdapter.() -> Unit = {}) :
    BaseQuickAdapter<VideoListBean, BaseViewHolder>(R.layout.item_class_video) {
    var isCanDelete = false
    var mdelCallback: DelCallback? = null
    var isCanShare = false

    init {
        dsl()
    }

    // Enables deletion and sets the callback together, so rows bound afterwards show the close
    // icon and their confirm has a callback to call.
    fun setCanDeleteCallback(delCallback: DelCallback) {
        isCanDelete = true
        mdelCallback = delCallback
    }


    override fun convert(holder: BaseViewHolder, item: VideoListBean) {
        // The view binding is created from the existing item view on every bind rather than stored
        // in the holder.
        ItemClassVideoBinding.bind(holder.itemView).apply {
            tvContent.text = if (TextUtils.isEmpty(item.title)) "" else item.title
            tvMidi.visibility =
                if (item.midiPath != null && !TextUtils.isEmpty(item.midiPath.trim { it <= ' ' })) View.VISIBLE else View.GONE
            GlideUtil.displayImage(
                context, ivHead,
                item.cover,
                GlideUtil.getFangOptions()
            )
            root.setOnDelayClickListener {
                val bundle = Bundle()
                bundle.putString("videopath", item.videoPath)
                bundle.putString("midipath", item.midiPath)
                bundle.putString("content", item.title)
                bundle.putString("cover", item.cover)
                bundle.putString("id", item.id)
                // isCanShare is read at click time, so changing it takes effect without a rebind.
                bundle.putBoolean("isCanShare", isCanShare)
                "/app/ChengGuoPlayActivity".jump(bundle)
            }
            // Visibility depends on isCanDelete at bind time, so changing it later needs a rebind.
            ivClose.visibility = if (isCanDelete) View.VISIBLE else View.GONE
            ivClose.setOnClickListener {
                val utils = DialogUtils(context)
                utils.initDialog(context.getString(R.string.sure_delete_video))
                utils.setCallBack(object : DialogUtils.Callback {
                    override fun confim() {
                        if (mdelCallback != null) {
                            mdelCallback!!.delSourceRequestByUser(item.id)
                        }
                    }

                    override fun cancle() {
                    }
                })
            }
        }


    }

    // Logs each payload bind, then hands over to the base implementation.
    override fun convert(holder: BaseViewHolder, item: VideoListBean, payloads: List<Any>) {
        Log.d("ljx", "convert")
        super.convert(holder, item, payloads)
    }


}
