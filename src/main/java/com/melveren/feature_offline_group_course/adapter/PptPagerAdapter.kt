/*
 * Shows a PPT document as pages in a ViewPager2, reusing a single ZegoDocsView across all pages.
 * The first bind creates the view and loads the file. Once the file has loaded, it appends a
 * PptInfo for every remaining page, so the list grows to the document's page count. Later binds
 * either move the shared view into the bound page's container, only for the page that matches
 * vpager2's current item, or flip the view already there to that item's page. couldscroolh decides
 * whether manual scrolling and zoom are on, and vpager2 must be set before any bind after the
 * first.
 */
package com.melveren.feature_offline_group_course.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melveren.feature_offline_group_course.R
import com.melveren.feature_offline_group_course.bean.PptInfo
import im.zego.zegodocs.ZegoDocsView
import java.text.SimpleDateFormat

class PptPagerAdapter : BaseQuickAdapter<PptInfo, BaseViewHolder>(R.layout.item_ppt_pager) {
    /**
     * Shared by all pages and created lazily, so its first scroll and scale flags come from
     * couldscroolh at that first bind.
     */
    var zegoDocsView: ZegoDocsView? = null
    lateinit var vpager2: ViewPager2
    var currentposition: Int = 0
    var couldscroolh: Boolean = true //true 时禁止手动滑动和缩放

    override fun convert(holder: BaseViewHolder, item: PptInfo) {
        val flContainer = holder.getView<FrameLayout>(R.id.officeView)
        //初始化的时候
        if (zegoDocsView == null) {
            zegoDocsView = ZegoDocsView(context)
            if (!couldscroolh) {
                zegoDocsView!!.setManualScrollEnable(true)
                zegoDocsView!!.setScaleEnable(true)
            } else {
                zegoDocsView!!.setManualScrollEnable(false)
                zegoDocsView!!.setScaleEnable(false)
            }
            flContainer.addView(
                zegoDocsView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            // Posting runs the load after this bind returns, once the view has been added to the
            // container.
            zegoDocsView!!.post {
                zegoDocsView!!.loadFile(item.filepath, "") { errorCode ->
                    //错误码0：成功
                    if (errorCode == 0) {
                        // Expands only when the document has more pages than this item's index and
                        // the list size equals that index. For example, page 1 with one item and a
                        // five-page file adds pages 2 to 5. Afterwards the size no longer matches,
                        // so a repeated callback adds nothing.
                        if ((zegoDocsView?.pageCount ?: 0) > item.pageindex && data.size == item.pageindex) {
                            for (i in 2..zegoDocsView!!.pageCount) {
                                data.add(PptInfo(item.filepath, i))
                            }
                            // Refreshing rebinds the pages, and those binds take the else branch
                            // because the view now exists.
                            setList(data)
                        }
                    }

                }
            }
        } else {
            //如果销毁了，需要在加载一次
            if (flContainer.childCount == 0) {
                //如果不是当前页，跳过不显示
                val nanoTime =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis())
                // Page indexes are one-based and pager positions zero-based, so position 2 matches
                // pageindex 3; every other empty page stays empty.
                if (item.pageindex != vpager2.currentItem + 1) {
                    return;
                }
                // A view can have only one parent, so it is detached from its previous container
                // first; removeAllViews also drops any other children there.
                val parent = zegoDocsView!!.parent
                (parent as ViewGroup).removeAllViews()
                flContainer.addView(
                    zegoDocsView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                if (couldscroolh) {
                    zegoDocsView!!.setManualScrollEnable(false)
                    zegoDocsView!!.setScaleEnable(false)
                } else {
                    zegoDocsView!!.setManualScrollEnable(true)
                    zegoDocsView!!.setScaleEnable(true)
                }
                zegoDocsView!!.post {
                    // The flip is posted so it runs after the re-attach, and its completion
                    // callback does nothing.
                    zegoDocsView!!.flipPage(item.pageindex) {
                    }
                }
            } else {
                //不重新加载但是还是要切换PPT
                zegoDocsView!!.setManualScrollEnable(!couldscroolh)
                zegoDocsView!!.setScaleEnable(!couldscroolh)
                // The cast relies on the container's first child being the shared ZegoDocsView, so
                // only the flags and the page need updating.
                val childAt = flContainer.getChildAt(0)
                (childAt as ZegoDocsView).flipPage(item.pageindex) {
                }
            }
        }
    }
}
