/*
 * Binds the class-video row of a multi-type course list. It fills a nested RecyclerView of videos
 * and an upload button, then hands the item to caller callbacks. The constructor's DSL block sets
 * the fields. At each full bind, checkParams supplies a default layout manager and spacing, and
 * requires only videoAdapter.
 */
package com.melveren.adapter.provider

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.setVisible
import com.melveren.adapter.SpaceItemDecoration
import com.melveren.adapter.VideoAdapter
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IClassVideo
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ProviderClassVideoBinding

class ClassVideoProvider(dsl: ClassVideoProvider.() -> Unit = {}) : BaseItemProvider<CourseMultiEntity>() {

    override val itemViewType: Int
        get() = CourseMultiEntity.CLASS_VIDEO

    override val layoutId: Int
        get() = R.layout.provider_class_video

    // A factory rather than an instance, so each bind gets a fresh layout manager, since a layout
    // manager can be attached to only one RecyclerView at a time.
    lateinit var videoLayoutManager: () -> RecyclerView.LayoutManager
    var onRenderView: ((IClassVideo<*>) -> Unit)? = null
    var onUploadMarkClick: ((CourseMultiEntity) -> Unit)? = null
    lateinit var videoItemDecoration: RecyclerView.ItemDecoration
    lateinit var videoAdapter: VideoAdapter

    init {
        this.dsl()
    }

    override fun convert(helper: BaseViewHolder, item: CourseMultiEntity) {
        // An untagged item view skips all binding and defaults: only onRenderView runs, and only
        // for IClassVideo items.
        if (helper.itemView.tag == null) {
            if (item is IClassVideo<*>) onRenderView?.invoke(item)
            return
        }
        val binding = ProviderClassVideoBinding.bind(helper.itemView)
        checkParams()
        item.let {
            if (it is IClassVideo<*>) {
                binding.rvVideo.layoutManager = videoLayoutManager.invoke()
                binding.rvVideo.adapter = videoAdapter
                // Removing the decoration first keeps the shared decoration from being added twice
                // when a recycled view is bound again.
                binding.rvVideo.removeItemDecoration(videoItemDecoration)
                binding.rvVideo.addItemDecoration(videoItemDecoration)
                onRenderView?.invoke(it)
            }
        }
        // Visibility is decided 500 ms later, so the button shows only if an upload callback is
        // set by then.
        binding.btnUpload.postDelayed({
            binding.btnUpload.setVisible(onUploadMarkClick != null)
        }, 500)
        binding.btnUpload.setOnDelayClickListener { onUploadMarkClick?.invoke(item) }
    }

    private fun checkParams() {
        // Each default is created once and kept for later binds. The default spacing is size20 on
        // the left and right only. A missing videoAdapter throws instead, so any tagged view fails
        // to bind without one.
        if (!::videoLayoutManager.isInitialized) {
            videoLayoutManager = { LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) }
        }
        if (!::videoItemDecoration.isInitialized) {
            val sp = context.resources.getDimension(R.dimen.size20).toInt()
            videoItemDecoration = SpaceItemDecoration(Rect(sp, 0, sp, 0))
        }
        if (!::videoAdapter.isInitialized) {
            throw IllegalArgumentException("请提供视频Item的RecycleView适配器")
        }
    }
}
