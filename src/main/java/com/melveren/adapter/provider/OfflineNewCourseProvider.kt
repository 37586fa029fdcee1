/*
 * Supplies the view for the offline new-course item type of a multi-type list, which holds a
 * sheet-music list and a book-mark list. The constructor lambda runs in init and may set the
 * adapters, layout-manager factories, decoration and callbacks. On each convert, initLayoutManager
 * fills defaults and checks both adapters, then the two lists are wired and onViewCreated receives
 * the binding and item.
 */
package com.melveren.adapter.provider

import android.graphics.Rect

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.setVisible
import com.example.commonlib.show
import com.melveren.adapter.SheetMusicAdapter
import com.melveren.adapter.SpaceItemDecoration
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IOfflineMainNewCourse
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ProviderOfflineNewCourseBinding

class OfflineNewCourseProvider(dsl: (OfflineNewCourseProvider.() -> Unit) = {}) :
    BaseItemProvider<CourseMultiEntity>() {
    override val itemViewType: Int = CourseMultiEntity.OFFLINE_NEW_COURSE
    override val layoutId: Int = R.layout.provider_offline_new_course

    lateinit var onUploadMark: () -> Unit
    // These are factories, not instances, because a LayoutManager can be attached to only one
    // RecyclerView, so each bind gets a fresh one.
    lateinit var qupuLayoutManager: () -> RecyclerView.LayoutManager
    lateinit var markLayoutManager: () -> RecyclerView.LayoutManager
    lateinit var itemDecoration: RecyclerView.ItemDecoration
    lateinit var mMarksAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>
    lateinit var mSheetMusicAdapter: SheetMusicAdapter

    // This is the only hook that still runs when the view's tag is null.
    var onViewCreated: ((ProviderOfflineNewCourseBinding, IOfflineMainNewCourse) -> Unit)? = null

    init {
        this.dsl()
    }

    // initLayoutManager runs on every call, but its isInitialized checks assign each default only
    // once.
    override fun convert(helper: BaseViewHolder, item: CourseMultiEntity) {
        initLayoutManager()
        // With a null tag, only the binding already attached to the view, if any, goes to
        // onViewCreated. The lists, button listener and delayed update are then skipped.
        if (helper.itemView.tag == null) {
            if (item is IOfflineMainNewCourse) {
                val binding = DataBindingUtil.getBinding<ProviderOfflineNewCourseBinding>(helper.itemView)
                if (binding != null) {
                    onViewCreated?.invoke(binding, item)
                }
            }
            return
        }

        val binding = ProviderOfflineNewCourseBinding.bind(helper.itemView)
        if (item is IOfflineMainNewCourse) {
            binding.rvQupu.let {
                it.layoutManager = qupuLayoutManager()
                // 曲谱adapter
                if (!::mSheetMusicAdapter.isInitialized) mSheetMusicAdapter = SheetMusicAdapter()
                it.adapter = mSheetMusicAdapter

                // 曲谱divider
                it.removeItemDecoration(itemDecoration)
                // Removing first keeps a single copy of the shared decoration when a view is bound
                // again, so its spacing does not add up.
                it.addItemDecoration(itemDecoration)
            }

            binding.listMark.let {
                // 书本批注
                it.layoutManager = markLayoutManager()
                it.adapter = mMarksAdapter

                // 书本批注divider
                it.removeItemDecoration(itemDecoration)
                it.addItemDecoration(itemDecoration)
            }

            onViewCreated?.invoke(binding, item)
        }

        binding.btnBiaoji.setOnDelayClickListener {
            if (::onUploadMark.isInitialized) onUploadMark.invoke()
        }
        // The label shows only if onUploadMark was set, and without it the button does nothing.
        binding.tvGoMark.setVisible(::onUploadMark.isInitialized)

        // After 500 ms, visibility is applied again using onUploadMark's state at that moment.
        binding.tvGoMark.postDelayed(
            {
                binding.tvGoMark.setVisible(::onUploadMark.isInitialized)
                binding.btnBiaoji.show()
            },
            500
        )
    }

    private fun initLayoutManager() {
        // 曲谱layoutManager
        if (!::qupuLayoutManager.isInitialized) qupuLayoutManager =
            { LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }
        // 书本批注layoutManager
        if (!::markLayoutManager.isInitialized) markLayoutManager =
            { LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }
        // 曲谱和书本批注divider
        if (!::itemDecoration.isInitialized) {
            // getDimension returns float pixels, and toInt truncates, so 20.75 becomes 20. This
            // becomes the Rect's left value.
            val divideValue = context.resources.getDimension(R.dimen.size20).toInt()
            itemDecoration = SpaceItemDecoration(Rect(divideValue, 0, 0, 0))
        }
        // Because this runs on the first convert, a missing adapter throws
        // IllegalArgumentException before any list is bound.
        if (!::mSheetMusicAdapter.isInitialized) {
            throw IllegalArgumentException("没有提供曲谱的视图实现")
        }
        if (!::mMarksAdapter.isInitialized) {
            throw IllegalArgumentException("没有提供书本批注的视图实现")
        }
    }
}
