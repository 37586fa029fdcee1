/*
 * Binds VideoListBean items into item_class_video rows, showing the title, a MIDI tag and the
 * cover image. Tapping a row calls onPlay and then jumps to a routed path with a Bundle built from
 * the item. A long press turns on delete mode when onDelete is set. The close icon then opens a
 * confirm dialog. All rows share one enableDeleteUi flag, and each change to it rebinds the whole
 * list, so the delete mode applies to every row at once.
 */
package com.melveren.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.setVisible
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.GlideUtil
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ItemClassVideoBinding
import ysgq.yuehyf.com.communication.entry.VideoListBean

@SuppressLint("CheckResult", "SetTextI18n")
class VideoAdapter(dsl: VideoAdapter.() -> Unit = {}) :
    BaseQuickAdapter<VideoListBean, BaseViewHolder>(R.layout.item_class_video) {

    var onPlay: ((VideoListBean) -> Unit)? = null
    var onDelete: ((VideoListBean) -> Unit)? = null
    // Copied into the play Bundle on every tap.
    var isCanShare = false

    // One flag for the adapter rather than one per row, so turning it on shows the close icon on
    // every row.
    private var enableDeleteUi = false

    init {
        // Runs after the property initializers above, so callbacks and isCanShare set in the block
        // are not overwritten.
        dsl()
    }

    override fun convert(holder: BaseViewHolder, item: VideoListBean) {
        val binding = ItemClassVideoBinding.bind(holder.itemView)
        // A null or empty title is shown as "".
        binding.tvContent.text = if (TextUtils.isEmpty(item.title)) {
            ""
        } else {
            item.title
        }

        // Trimming means a whitespace-only path such as " " also hides the tag.
        binding.tvMidi.visibility = if (item.midiPath?.trim().isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        GlideUtil.displayImage(
            context,
            binding.ivHead,
            item.cover,
            GlideUtil.getFangOptions(),
        )

        // onPlay runs first and the jump follows whether or not onPlay is set.
        binding.root.setOnDelayClickListener {
            onPlay?.invoke(item)
            val bundle = Bundle()
            bundle.putString("videopath", item.videoPath)
            bundle.putString("midipath", item.midiPath)
            bundle.putString("content", item.title)
            bundle.putString("cover", item.cover)
            bundle.putString("id", item.id)
            bundle.putBoolean("isCanShare", isCanShare)
            "/app/ChengGuoPlayActivity".jump(bundle)
        }
        // Without a delete callback the flag is forced off, so the close icon stays hidden even if
        // it was set earlier.
        if (onDelete == null) {
            enableDeleteUi = false
        }
        binding.ivClose.setVisible(enableDeleteUi)
        // Returns true, consuming the press, only when onDelete is set; otherwise it returns false
        // and the press is passed on.
        binding.root.setOnLongClickListener {
            if (onDelete != null) {
                enableDeleteUi = true
                notifyDataSetChanged()
            }
            onDelete != null
        }
        binding.ivClose.setOnClickListener {
            val utils = DialogUtils(context)
            // The adapter's context must be a FragmentActivity for this cast.
            utils.showDialog(context as FragmentActivity, context.getString(R.string.sure_delete_video))
            utils.setCallBack(object : DialogUtils.Callback {
                // Cancelling leaves delete mode for every row.
                override fun cancle() {
                    enableDeleteUi = false
                    notifyDataSetChanged()
                }

                // Confirming only hands the item to onDelete; the flag stays on and removing the
                // item is left to the callback.
                override fun confim() {
                    onDelete?.invoke(item)
                }
            })
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Builds the empty-list view on attach, using the RecyclerView's context.
        setEmptyView(TextView(recyclerView.context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.gray_99))
            text = context.getString(R.string.video_record_sut_problem)
            // The dimension is already in pixels, so COMPLEX_UNIT_PX stops it from being scaled a
            // second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size13).toFloat()
            )
        })
    }
}
