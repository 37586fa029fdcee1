/*
 * Renders the CLASS_MARK row of a multi-type course list. An item that implements IClassMark and
 * has at least one mark gets a ViewPager driven by the caller's pagerAdapter, which onRenderView
 * is expected to fill, plus an "n/total" counter that follows page changes. Any other item hides
 * the row. The dsl lambda runs at construction, and pagerAdapter must be set by the first bind or
 * convert throws.
 */
package com.melveren.adapter.provider

import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.hide
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IClassMark
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ProviderClassMarkBinding

class ClassMarkItemProvider<E>(dsl: (ClassMarkItemProvider<E>) -> Unit = {}) : BaseItemProvider<CourseMultiEntity>() {

    override val itemViewType = CourseMultiEntity.CLASS_MARK
    override val layoutId: Int = R.layout.provider_class_mark
    // One PagerAdapter instance, attached to every bound row's ViewPager.
    lateinit var pagerAdapter: PagerAdapter
    var onRenderView: ((item: IClassMark<E>) -> Unit)? = null


    override fun convert(helper: BaseViewHolder, item: CourseMultiEntity) {
        val binding = ProviderClassMarkBinding.bind(helper.itemView)
        if (item is IClassMark<*>) {
           // Unchecked cast: E is not verified at runtime, only the IClassMark interface.
           val mark = item as IClassMark<E>
            // A null classMarks counts as zero and falls through to hiding the row.
            if (mark.classMarks?.size ?: 0 > 0) {
                checkParams()
                binding.root.visibility = View.VISIBLE
                // Recycled rows still hold listeners from earlier binds, each tied to an older
                // mark. Clearing them stops stale counters from being written.
                binding.vpMarks.clearOnPageChangeListeners()
                binding.vpMarks.adapter = pagerAdapter
                onRenderView?.invoke(mark)

                // With 3 marks the counter starts at "1/3"; onPageSelected(2) then shows "3/3".
                binding.tvMarkCount.text = "1/${mark.classMarks?.size ?: 0}"
                binding.vpMarks.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        binding.tvMarkCount.text = "${position + 1}/${mark.classMarks?.size ?: 0}"
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }

                })
                return
            }
        }

        // Reached for items that are not IClassMark or have no marks. A later valid bind sets the
        // root visible again.
        binding.root.hide(true)
    }

    private fun checkParams() {
        if (!::pagerAdapter.isInitialized)
            throw IllegalArgumentException("必须实现课堂标记的ViewPage PageAdapter")
    }

    // Runs after the property initializers, so the dsl can assign pagerAdapter and onRenderView.
    init {
        dsl(this)
    }
}
