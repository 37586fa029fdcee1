/*
 * Binds one practice-time ranking row per student. It shows rank, name, the minutes with a smaller
 * unit suffix and the avatar, and tints the current user's row. A progress bar measures the
 * student's duration against the shared classTimeDuration. That shared value has to be set before
 * rows bind, because changing it does not redraw them.
 */
package com.melveren.pianoclass_student.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.nostra13.universalimageloader.core.ImageLoader
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter
import com.melveren.pianoclass_student.base.ui.ViewHolder
import ysgq.yuehyf.com.communication.bean.PracticeTimeStudentSortVO
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class AIPianoTimeRankAdapter(context: Context?, data: List<PracticeTimeStudentSortVO.PracticeTimeSortVO>?, layoutId: Int) :
    CommonRecyclerAdapter<PracticeTimeStudentSortVO.PracticeTimeSortVO>(context, data, layoutId) {

    /**
     * Stays 0 until setClassTimeDuration runs, so until then each bar has max 0.
     */
    private var classTimeDuration: Int = 0
    override fun convert(holder: ViewHolder?, item: PracticeTimeStudentSortVO.PracticeTimeSortVO?) {
        if (holder == null || item == null) return
        holder.setText(R.id.tv_stu_rank, item.sort.toString())
        holder.setText(R.id.tv_stu_name, item.studentName)

        // The span starts at the total length minus the suffix length, so only the unit text gets
        // the 10 dp size. For example, duration 25 with a two-character suffix gives length 4, and
        // the span covers indices 2 to 4.
        val spanTime = SpannableString("${item.duration}${mContext.getString(R.string.min1)}")
        spanTime.setSpan(
            AbsoluteSizeSpan(10, true), spanTime.length - mContext.getString(R.string.min1)
                .length, spanTime.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        holder.setText(R.id.tv_stu_piano_time, spanTime)
        holder.setImageByUrl(R.id.iv_stu_head, object : ViewHolder.HolderImageLoader(item.headPic) {
            override fun displayImage(context: Context, imageView: ImageView, imagePath: String) {
                ImageLoader.getInstance().displayImage(imagePath, imageView)
            }
        })
        //如果是本人，设置颜色
        if (item.studentUserId == GlobalUtils.uid) {
            ((holder.getView<View?>(R.id.cl_piano_time_rank)) as ConstraintLayout?)!!.setBackgroundColor(
                ContextCompat.getColor(mContext,
                    R.color.svg_bg))
        } else {
            ((holder.getView<View?>(R.id.cl_piano_time_rank)) as ConstraintLayout?)!!.setBackgroundColor(
                ContextCompat.getColor(mContext,
                    R.color.white))
        }
        //进度条
        val progressBar = holder.getView<View?>(R.id.pb_stu_time) as ProgressBar
        // max is set first because ProgressBar clamps progress to the current max.
        progressBar.max = classTimeDuration
        progressBar.progress = item.duration
    }

    /**
     * Stores the value without notifying the adapter; rows already bound keep their old max until
     * they are bound again.
     */
    fun setClassTimeDuration(classTimeDuration: Int) {
        this.classTimeDuration = classTimeDuration
    }
}
