/*
 * Links a vertical list of category titles to a ViewPager2 of content pages so that each one
 * drives the other. Tapping a title turns the pager, and swiping the pager highlights the matching
 * title. convertData builds a QupuCategoryWrapper from the recent-practice and library responses.
 * notifyDataChanged hands that wrapper to both adapters and returns the pager to page 0. Both
 * listeners share mOffset, which shifts every index above 0 when the titles and pages are out of
 * step.
 */
package com.melveren.pianoclass_student.view.category

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.utils.UmengUtils
import ysgq.yuehyf.com.communication.bean.GsongetMusicLibraryBoxBean
import ysgq.yuehyf.com.communication.entry.practice.RecentPracticeBean

class QupuCategoryHelper(context: Context, val titleView: RecyclerView, val contentView: ViewPager2) {

    private var mTitleAdapter: QupuCategoryTitleAdapter? = null
    private var mContentAdapter: QupuCategoryContentAdapter? = null
    var mOffset = 0

    init {
        titleView.layoutManager = LinearLayoutManager(context)
        mTitleAdapter = QupuCategoryTitleAdapter(context) {
            UmengUtils.toClick(context, "素材库_侧边菜单栏", "素材选择")
            // With mOffset 1, tapping title 3 opens page 2; title 0 always maps to page 0.
            contentView.currentItem = if (it > 0 && mOffset > 0) {
                it - mOffset
            } else {
                it
            }
        }
        titleView.adapter = mTitleAdapter
        mContentAdapter = QupuCategoryContentAdapter(context)
        contentView.adapter = mContentAdapter
        contentView.isNestedScrollingEnabled = true
        contentView.offscreenPageLimit = 2
        contentView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                var titleIndex = position
                if (position > 0) {
                    // This is the inverse of the click mapping: with mOffset 1, page 2 highlights
                    // title 3.
                    titleIndex += mOffset
                }
                // After a click the handler has already marked this title, so setSelectedItem
                // returns early and the click-to-page-to-title loop stops.
                mTitleAdapter?.setSelectedItem(titleIndex)
            }
        })
    }

    fun setMustInfo(aipractice: Int?, courseId: String?, otherCourseId: String?, courseType: String?) {
        // A null aipractice is passed on as 0.
        mContentAdapter?.setMustInfo(aipractice ?: 0, courseId, otherCourseId, courseType)
    }

    fun notifyDataChanged(data: QupuCategoryWrapper) {
        mOffset = data.offset
        mTitleAdapter?.setmData(data.title)
        mContentAdapter?.setmData(data.content)
        // Every new data set starts on the first page.
        contentView.currentItem = 0
    }

    fun notifyUIChanged() {
        mContentAdapter?.notifyDataSetChanged()
    }

    companion object {
        var lastmusicLibrary: GsongetMusicLibraryBoxBean? = null
        var lastrecent: RecentPracticeBean? = null

        @JvmStatic
        fun convertData(
                context: Context,
                recent: RecentPracticeBean? = null,
                musicLibrary: GsongetMusicLibraryBoxBean? = null,
                isAiJoin: Boolean = false
        ): QupuCategoryWrapper {
            val data = QupuCategoryWrapper()
            val title = ArrayList<QupuCategoryTitleBean>()
            val content = ArrayList<QupuCategoryContentBean>()
            var recentPage: QupuCategoryContentBean? = null
            // The recent page is added only when recent has entries, and it always sits at index
            // 0.
            if (recent != null && recent.resultData.size > 0) {
                // This title starts selected, so it is highlighted before any click.
                title.add(QupuCategoryTitleBean(context.getString(if (isAiJoin) R.string.recent_main_qumu else R.string.recent_practice), true))
                data.offset = 0
                recentPage = QupuCategoryContentBean()
                if (recent.resultData.size > 0) {
                    recentPage.recent = recent.resultData
                } else {
                    title.last().isSelected = true
                }
                content.add(recentPage)
            }
            musicLibrary?.resultData?.forEachIndexed { index, resultDataBean ->
                val item = QupuCategoryContentBean()
                val titleBean = QupuCategoryTitleBean().also {
                    it.categoryName = resultDataBean.categoryName
                }
                item.musicLibrary = resultDataBean.libraryList
                if (index == 0) {
                    // The first category's library list also appears on the recent page, so that
                    // page carries both lists.
                    recentPage?.musicLibrary = resultDataBean.libraryList
                }
                title.add(titleBean)
                content.add(item)
            }
            data.title = title
            data.content = content
            return data
        }
    }
}
