/*
 * Binds one row per online-lesson student, showing the avatar, name, audition tag and a nested
 * horizontal list of that student's sheet music. One spacing decoration, built lazily on the first
 * bind, is shared by every nested list. The left button is hidden for audition students. For other
 * students it opens a feedback web page through the router, with a query built from the row's
 * prevMainCourseId and GlobalUtils values.
 */
package com.melveren.adapter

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
import com.melveren.feature_course.R
import com.melveren.feature_course.adapter.SheetMusicAdapter
import com.melveren.feature_course.databinding.ItemMorePreStudentBinding
import ysgq.yuehyf.com.communication.entry.OtmStudentInfosBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class OnlineMorePreStudentAdapter : BaseQuickAdapter<OtmStudentInfosBean, BaseViewHolder>(R.layout.item_more_pre_student) {

    /**
     * This is copied into each new SheetMusicAdapter at bind time, so a change only reaches rows
     * that are bound again.
     */
    var isPiano: Boolean = true

    lateinit var itemDecoration: RecyclerView.ItemDecoration

    override fun convert(holder: BaseViewHolder, item: OtmStudentInfosBean) {
        val binding = ItemMorePreStudentBinding.bind(holder.itemView)
        binding.btnLeft.setVisible(!item.isAudition)
        // The decoration needs a context, so it is built on the first bind; it adds a size20 left
        // inset to each sheet-music item.
        if (!this::itemDecoration.isInitialized) {
            val space = context.resources.getDimension(R.dimen.size20).toInt()
            itemDecoration = SpaceItemDecoration(Rect(space, 0, 0, 0))
        }
        with(GlideUtil) { binding.ivHead.displayImage(item.headPic) }
        binding.tvName.text = item.studentName
        if (!item.courseMusicList.isNullOrEmpty()) {
            binding.tvTitle.text = context.getString(R.string.class_qupu)
            // A fresh adapter and layout manager are installed on every bind, so a recycled row
            // never keeps the previous student's list.
            val sheetMusicAdapter = SheetMusicAdapter()
            sheetMusicAdapter.isPiano = isPiano
            binding.listQupu.layoutManager =
                LinearLayoutManager(binding.listQupu.context, LinearLayoutManager.HORIZONTAL, false)
            sheetMusicAdapter.setNewInstance(item.courseMusicList)
            binding.listQupu.adapter = sheetMusicAdapter
            // The same decoration instance is shared by all rows, so removing it first stops a
            // recycled row from stacking the inset again.
            binding.listQupu.removeItemDecoration(itemDecoration)
            binding.listQupu.addItemDecoration(itemDecoration)
        } else {
            binding.tvTitle.text = context.getString(R.string.no_qupu)
            val sheetMusicAdapter = SheetMusicAdapter()
            sheetMusicAdapter.isPiano = isPiano
            binding.listQupu.layoutManager =
                LinearLayoutManager(binding.listQupu.context, LinearLayoutManager.HORIZONTAL, false)
            // An empty adapter is still installed so that a recycled row drops the music it showed
            // before.
            sheetMusicAdapter.setNewInstance(arrayListOf())
            binding.listQupu.adapter = sheetMusicAdapter
            binding.listQupu.removeItemDecoration(itemDecoration)
            binding.listQupu.addItemDecoration(itemDecoration)
        }
        binding.tvAudtion.setVisible(item.isAudition)
        binding.btnLeft.setOnDelayClickListener {
            // Without a main course id there is no report to open, so a toast is shown and
            // navigation stops.
            if (TextUtils.isEmpty(item.prevMainCourseId)) {
                with(ToastUtil) { context.getString(R.string.no_main_detail).toast() }
                return@setOnDelayClickListener
            }
            val bundle = Bundle()
            val terminalType = "teacher"
            val title = "1"
            val courseType = "1"
            val language = GlobalUtils.isFantiStr()
            val userId = GlobalUtils.uid
            val branId = GlobalUtils.branchId
            val courseId = item.prevMainCourseId
            // The query carries the course, user, branch and language values plus the fixed
            // teacher, "1" and "1" parameters.
            val url = "${URL_OFFO2OMain_REPORT}?courseId=$courseId&userId=$userId&branchId=$branId&language=$language&courseType=$courseType&terminalType=$terminalType&title=$title"
            bundle.putString("webUrl", url)
            bundle.putString("title", context.getString(R.string.feedback))
            bundle.putString("courseName", context.getString(R.string.main_course_detail))
            "/app/KeHouDanWebViewActivity".jump(bundle)
        }
    }
}
