/*
 * Binds each student in a one-to-many lesson to a row with an avatar, name, audition badge,
 * horizontal sheet-music list and a button that opens the previous main lesson's feedback page. On
 * every bind the nested list gets a fresh SheetMusicAdapter configured from isPiano. All rows
 * share one spacing decoration, created on the first bind. The feedback button is hidden for
 * audition students.
 */
package com.melveren.feature_course.adapter

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.URL_OFFO2OMain_REPORT
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.setVisible
import com.example.commonlib.utils.GlideUtil
import com.example.commonlib.utils.ToastUtil
import com.melveren.adapter.SpaceItemDecoration
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ItemMorePreStudentBinding
import ysgq.yuehyf.com.communication.entry.OtmStudentInfosBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class OnlineMorePreStudentAdapter :
    BaseQuickAdapter<OtmStudentInfosBean, BaseViewHolder>(R.layout.item_more_pre_student) {
    /**
     * One decoration instance shared by every row's music list; it is created lazily in convert
     * because it needs the adapter's context resources.
     */
    lateinit var itemDecoration: RecyclerView.ItemDecoration
    /**
     * Copied into each nested SheetMusicAdapter when a row binds, so a change reaches only rows
     * that are bound afterwards.
     */
    var isPiano = true

    override fun convert(holder: BaseViewHolder, item: OtmStudentInfosBean) {
        val binding = ItemMorePreStudentBinding.bind(holder.itemView)

        binding.btnLeft.setVisible(!item.isAudition)
        //曲谱列表设置
        if (!::itemDecoration.isInitialized) {
            // The size20 dimension becomes the left inset only; the top, right and bottom insets
            // are 0.
            val space = context.resources.getDimension(R.dimen.size20).toInt()
            itemDecoration = SpaceItemDecoration(
                Rect(
                    space,
                    0, 0, 0
                )
            )
        }
        with(GlideUtil) { binding.ivHead.displayImage(item.headPic) }
        binding.tvName.text = item.studentName
        // Both branches install a new adapter, so a recycled row never keeps the previous
        // student's music; the empty branch gets an empty list and the placeholder title.
        if (!item.courseMusicList.isNullOrEmpty()) {
            binding.tvTitle.text = "课堂曲谱"
            binding.listQupu.layoutManager =
                LinearLayoutManager(binding.listQupu.context, LinearLayoutManager.HORIZONTAL, false)
            binding.listQupu.adapter = SheetMusicAdapter().apply {
                isPiano = this@OnlineMorePreStudentAdapter.isPiano
                setNewInstance(item.courseMusicList)
            }
            // Removing the decoration before adding it stops a recycled list from stacking the
            // shared decoration twice, which would double the spacing.
            binding.listQupu.removeItemDecoration(itemDecoration)
            binding.listQupu.addItemDecoration(itemDecoration)
        }else{
            binding.tvTitle.text = "暂无曲谱"
            binding.listQupu.layoutManager =
                LinearLayoutManager(binding.listQupu.context, LinearLayoutManager.HORIZONTAL, false)
            binding.listQupu.adapter = SheetMusicAdapter().apply {
                isPiano = this@OnlineMorePreStudentAdapter.isPiano
                setNewInstance(arrayListOf())
            }
            binding.listQupu.removeItemDecoration(itemDecoration)
            binding.listQupu.addItemDecoration(itemDecoration)
        }
        //试听标识
        binding.tvAudtion.setVisible(item.isAudition)
        //上节课点评点击事件
        binding.btnLeft.setOnDelayClickListener {
            // Without a previous main course id, only a toast is shown; otherwise the page URL is
            // built from that id plus GlobalUtils.uid and GlobalUtils.branchId.
            if (TextUtils.isEmpty(item.prevMainCourseId)) ToastUtil.showToast("暂无主课详情")
            else "/app/KeHouDanWebViewActivity".jump(
                Bundle().apply {
                    putString(
                        "webUrl",
                        URL_OFFO2OMain_REPORT + "?courseId=" + item.prevMainCourseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&courseType=1&terminalType=teacher&title=1"
                    )
                    putString("title", "课后反馈单")
                    putString("courseName", "主课详情")
                }
            )
        }
    }


}
