/*
 * Builds a single scrolling list screen whose row types come from item providers that subclasses
 * supply. onCreateView inflates the binding. Then onViewCreated sets up the RecyclerView with a
 * CourseMultiItemAdapter, registers each provider from getItemProviders on that adapter, and
 * finally calls observe. Both binding and mAdapter are lateinit, so they can only be read after
 * these callbacks have run in that order.
 */
package com.melveren.feature_course.fragment.feedback

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.base.BaseFragment
import com.melveren.adapter.CourseMultiItemAdapter
import com.melveren.adapter.HeadItemDecoration
import com.melveren.adapter.SpaceItemDecoration
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.FragmentBaseCourseFeedbackBinding

abstract class BaseFeedbackFragment : BaseFragment() {

    lateinit var mAdapter: CourseMultiItemAdapter
    lateinit var binding: FragmentBaseCourseFeedbackBinding

    override var enableBackPressedCallback: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBaseCourseFeedbackBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come before the provider loop because it assigns mAdapter, and reading
        // mAdapter earlier would throw UninitializedPropertyAccessException.
        initRecycleView()
        getItemProviders().forEach {
            mAdapter.addItemProvider(it)
        }
        observe()
    }

    abstract fun getItemProviders():List<BaseItemProvider<CourseMultiEntity>>

    /**
     * Does nothing by default; it runs after all providers are registered, so overrides can safely
     * feed data into mAdapter.
     */
    open fun observe() {

    }


    private fun initRecycleView() = binding.rvContent.apply{
        layoutManager = LinearLayoutManager(context)
        mAdapter = CourseMultiItemAdapter().also {
            adapter = it
        }
        setItemViewCacheSize(60)
        // The size is read in pixels from application resources and applied as the spacing on all
        // four sides of each item.
        val margin15 = BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size15)
        addItemDecoration(SpaceItemDecoration(Rect(margin15, margin15, margin15, margin15)))
        addItemDecoration(HeadItemDecoration())
    }
}
