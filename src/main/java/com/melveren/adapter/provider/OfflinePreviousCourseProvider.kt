/*
 * Renders the offline previous-course row of the course list: a sheet-music strip, a mark list and
 * a content block that appears half a second after binding. Configuration arrives through the
 * constructor lambda and public fields. convert attaches adapters, layout-manager factories and
 * one shared spacing decoration to both lists, then hands the binding and item to onViewCreated.
 */
package com.melveren.adapter.provider

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.setVisible
import com.melveren.adapter.SpaceItemDecoration
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IOfflineMainPrevCourse
import com.melveren.feature_course.R
import androidx.databinding.ViewDataBinding
import com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBinding

class OfflinePreviousCourseProvider(dsl: OfflinePreviousCourseProvider.() -> Unit = {}) :
    BaseItemProvider<CourseMultiEntity>() {

    override val itemViewType = CourseMultiEntity.OFFLINE_PREV_COURSE
    override val layoutId = R.layout.provider_offline_previous_course

    init {
        // Runs the caller's configuration block during construction, which is where the lateinit
        // adapter, callback and layout fields can be supplied.
        apply(dsl)
    }

    //乐谱
    var mSheetMusicAdapter: RecyclerView.Adapter<*>? = null

    //标记
    lateinit var mMarksAdapter: RecyclerView.Adapter<*>
    lateinit var onUploadMark: () -> Unit

    // Factories rather than instances, because one LayoutManager cannot be attached to two
    // RecyclerViews; each bind asks for a fresh one.
    lateinit var qupuLayoutManager: () -> RecyclerView.LayoutManager
    lateinit var markLayoutManager: () -> RecyclerView.LayoutManager
    // One decoration object shared by both lists; removing it before adding keeps a rebind from
    // stacking its spacing twice.
    lateinit var itemDecoration: RecyclerView.ItemDecoration

    var onViewCreated: ((ProviderOfflinePreviousCourseBinding, IOfflineMainPrevCourse) -> Unit)? =
        null



    override fun convert(helper: BaseViewHolder, item: CourseMultiEntity) {
        // Untagged views reuse the data binding already attached to the view, and nothing is bound
        // if it is absent or of another type. This branch skips initLayoutManager, so the layout
        // factories, decoration and mMarksAdapter must already be set or reading them throws.
        if (helper.itemView.tag == null) {
            (helper.getBinding<ViewDataBinding>() as? ProviderOfflinePreviousCourseBinding)?.let {
                if (item is IOfflineMainPrevCourse) {
                    it.rvQupu.run {
                        removeItemDecoration(itemDecoration)
                        addItemDecoration(itemDecoration)
                        layoutManager = qupuLayoutManager()
                        adapter = mSheetMusicAdapter
                    }

                    it.listMark.run {
                        layoutManager = markLayoutManager()
                        adapter = mMarksAdapter
                        removeItemDecoration(itemDecoration)
                        addItemDecoration(itemDecoration)
                    }

                    // Reveals the content block 500 ms after binding, once both lists have their
                    // adapters.
                    it.rlContent.postDelayed({ it.rlContent.setVisible(true) }, 500)

                    onViewCreated?.invoke(it, item)
                }
            }

            return
        }

        // Fills in defaults for whatever the configuration left unset; mMarksAdapter has no
        // default.
        initLayoutManager()
        ProviderOfflinePreviousCourseBinding.bind(helper.itemView).let {
            if (item is IOfflineMainPrevCourse) {

                it.rvQupu.run {
                    removeItemDecoration(itemDecoration)
                    addItemDecoration(itemDecoration)
                    layoutManager = qupuLayoutManager()
                    adapter = mSheetMusicAdapter
                }

                it.listMark.run {
                    layoutManager = markLayoutManager()
                    adapter = mMarksAdapter
                    removeItemDecoration(itemDecoration)
                    addItemDecoration(itemDecoration)
                }

                it.rlContent.postDelayed({ it.rlContent.setVisible(true) }, 500)

                onViewCreated?.invoke(it, item)
            }
        }
    }

    // Each default is assigned only while its field is still uninitialized, so configured values
    // win and later calls change nothing.
    private fun initLayoutManager() {
        if (!::qupuLayoutManager.isInitialized) {
            qupuLayoutManager = {
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }

        if (!::markLayoutManager.isInitialized) {
            markLayoutManager = {
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }

        if (!::itemDecoration.isInitialized) {
            // Left-only inset: getDimension returns pixels as a float and toInt truncates it, so
            // 27.5 becomes Rect(27, 0, 0, 0).
            itemDecoration = SpaceItemDecoration(
                Rect(
                    context.resources.getDimension(R.dimen.size20).toInt(),
                    0,
                    0,
                    0
                )
            )
        }
    }
}
