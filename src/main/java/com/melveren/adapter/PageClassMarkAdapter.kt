/*
 * Pages through the cover images of a MusicListBean list, one inflated page per item, with a close
 * icon shown only in editMode. Each page's root view is the key object ViewPager tracks. Assigning
 * mData notifies the pager, and every existing page is then rebuilt.
 */
package com.melveren.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.example.commonlib.setVisible
import com.example.commonlib.utils.GlideUtil
import com.melveren.feature_course.databinding.ItemPageClassMarkBinding
import ysgq.yuehyf.com.communication.entry.MusicListBean

class PageClassMarkAdapter(val editMode: Boolean = false) : PagerAdapter() {

    /**
     * A null list counts as zero pages.
     */
    var mData: List<MusicListBean>? = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = mData?.size ?: 0

    /**
     * Returning POSITION_NONE makes ViewPager destroy and re-instantiate every page on each
     * notifyDataSetChanged, so new data always shows.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        // The page is inflated without a parent and then added to the container by hand;
        // destroyItem removes that same root view.
        val binding = ItemPageClassMarkBinding.inflate(inflater)
        val data = mData?.get(position)
        // A missing cover falls back to an empty string and is shown with getFangOptions.
        GlideUtil.displayImage(container.context, binding.ivHead, data?.cover ?: "", GlideUtil.getFangOptions())
        binding.ivClose.setVisible(editMode)
        container.addView(binding.root)
        return binding.root
    }
}
