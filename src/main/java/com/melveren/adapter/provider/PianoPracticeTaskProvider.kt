/*
 * Renders the piano-practice-task row of a multi-type course list, whose root view holds a date
 * list and a task list. The constructor runs a configuration block on the provider, where callers
 * assign the two adapters and may also assign layout-manager factories and a render callback. On
 * each bind, missing layout-manager factories get horizontal linear defaults, a missing adapter
 * throws, and the adapters are then attached before the optional callback sees the item.
 */
package com.melveren.adapter.provider

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ProviderPianoPracticeTaskBinding

class PianoPracticeTaskProvider(dsl: PianoPracticeTaskProvider.() -> Unit = {}) :
    BaseItemProvider<CourseMultiEntity>() {

    lateinit var mTimeAdapter: RecyclerView.Adapter<*>
    // Holds a factory rather than an instance, so each bind gets a new layout manager for the view
    // being bound.
    lateinit var mTimeLayoutManager: () -> RecyclerView.LayoutManager
    lateinit var mTaskAdapter: RecyclerView.Adapter<*>
    lateinit var mTaskLayoutManager: () -> RecyclerView.LayoutManager

    lateinit var onRenderView: (CourseMultiEntity) -> Unit

    init {
        dsl()
    }

    override val itemViewType = CourseMultiEntity.PIANO_PRACTICE_TASK
    override val layoutId = R.layout.provider_piano_practice_task

    override fun convert(helper: BaseViewHolder, item: CourseMultiEntity) {
        val binding = ProviderPianoPracticeTaskBinding.bind(helper.itemView)
        val taskView = binding.root
        // Defaults are filled in before the adapter check, so only the two adapters must be
        // supplied; both defaults scroll horizontally.
        initDefaultLayoutManager()
        checkAdapter()
        taskView.setTimeListAdapter(mTimeLayoutManager.invoke(), mTimeAdapter)
        taskView.setTaskListAdapter(mTaskLayoutManager.invoke(), mTaskAdapter)
        // The callback is optional and is skipped when the configuration block never assigned it.
        if (this::onRenderView.isInitialized) {
            onRenderView.invoke(item)
        }
    }



    // Throws IllegalArgumentException whose message names the unassigned adapter, checking the
    // time adapter first.
    private fun checkAdapter() {
        if (!this::mTimeAdapter.isInitialized) {
            throw IllegalArgumentException("你还没实现WeekAdapter(练琴任务日期的RecycleView适配器)")
        }
        if (!this::mTaskAdapter.isInitialized) {
            throw IllegalArgumentException("你还没实现TaskAdapter(练琴任务具体详情的RecycleView适配器)")
        }
    }


    private fun initDefaultLayoutManager() {
        if (!this::mTimeLayoutManager.isInitialized) {
            mTimeLayoutManager = {
                LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            }
        }
        if (!this::mTaskLayoutManager.isInitialized) {
            mTaskLayoutManager = {
                LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            }
        }
    }
}
