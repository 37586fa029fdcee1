/*
 * Builds a list screen like the feedback base, where subclasses supply the row providers and
 * observe runs last. Here the binding is private and mAdapter is nullable, so provider
 * registration uses safe calls. The item spacing leaves the bottom edge at zero.
 */
package com.melveren.feature_course.fragment.prepare

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.example.commonlib.base.BaseFragment
import com.melveren.adapter.CourseMultiItemAdapter
import com.melveren.adapter.HeadItemDecoration
import com.melveren.adapter.SpaceItemDecoration
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.FragmentBaseCoursePrepareBinding

abstract class BasePrepareFragment : BaseFragment() {

    private lateinit var binding: FragmentBaseCoursePrepareBinding

    /**
     * This stays null until onViewCreated runs initRecycleView, and subclasses must handle null
     * before that point.
     */
    var mAdapter:CourseMultiItemAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBaseCoursePrepareBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This assigns mAdapter first; if it stayed null, the safe call in the loop would silently
        // skip every provider.
        initRecycleView()
        getItemProviders().forEach {
            mAdapter?.addItemProvider(it)
        }
        observe()
    }

    abstract fun getItemProviders():List<BaseItemProvider<CourseMultiEntity>>

    open fun observe() {

    }


    private fun initRecycleView() = binding.rvContent.apply {
        layoutManager = LinearLayoutManager(context)
        mAdapter = CourseMultiItemAdapter().also {
            adapter = it
        }
        setItemViewCacheSize(60)
        // getDimension returns a float and toInt truncates it, so a size of 22.5 px becomes 22
        // here.
        val margin15 = resources.getDimension(R.dimen.size15).toInt()
        addItemDecoration(
            SpaceItemDecoration(
                Rect(
                    margin15,
                    margin15,
                    margin15,
                    0
                )
            )
        )
        addItemDecoration(HeadItemDecoration())

    }
}
