/*
 * Binds one star-reward ranking row per student. It shows rank, name, avatar and a rating bar
 * filled to the reward amount. When the row's studentUserId equals GlobalUtils.uid, the rank text
 * turns orange and the background takes the highlight color.
 */
package com.melveren.pianoclass_student.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.nostra13.universalimageloader.core.ImageLoader
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter
import com.melveren.pianoclass_student.base.ui.ViewHolder
import com.melveren.view.MyRatingBar
import ysgq.yuehyf.com.communication.bean.EduCourseAiRewardSortVO
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class AIStartRankAdapter(context: Context?, data: List<EduCourseAiRewardSortVO.ResultDataBean>?, layoutId: Int) :
    CommonRecyclerAdapter<EduCourseAiRewardSortVO.ResultDataBean>(context, data, layoutId) {

    /**
     * Rows with a null holder or item are left untouched.
     */
    override fun convert(holder: ViewHolder?, item: EduCourseAiRewardSortVO.ResultDataBean?) {
        if (holder == null || item == null) return
        holder.setText(R.id.tv_stu_rank, item.sort.toString())
        holder.setText(R.id.tv_stu_name, item.studentName)
        (holder.getView<View?>(R.id.ratingBar) as MyRatingBar?)!!.setSelectedNumber(item.rewardAmount)
        holder.setImageByUrl(R.id.iv_stu_head, object : ViewHolder.HolderImageLoader(item.headPic) {
            override fun displayImage(context: Context, imageView: ImageView, imagePath: String) {
                ImageLoader.getInstance().displayImage(imagePath, imageView)
            }
        })
        //如果是本人，设置颜色
        if (item.studentUserId == GlobalUtils.uid) {
            //设置排名字体颜色
            holder.setTextColor(R.id.tv_stu_rank, ContextCompat.getColor(mContext, R.color.orange))
            ((holder.getView<View?>(R.id.cl_star_rank)) as ConstraintLayout?)!!.setBackgroundColor(
                ContextCompat.getColor(mContext,
                    R.color.svg_bg))
        } else {
            // Both colors are reset in this branch because rows are recycled; without it, a reused
            // row would keep the highlight of the previous user's row.
            holder.setTextColor(R.id.tv_stu_rank, ContextCompat.getColor(mContext, R.color.gray_3b))
            ((holder.getView<View?>(R.id.cl_star_rank)) as ConstraintLayout?)!!.setBackgroundColor(
                ContextCompat.getColor(mContext,
                    R.color.white))
        }
    }
}
