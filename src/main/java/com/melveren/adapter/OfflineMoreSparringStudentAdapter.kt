/*
 * Shows one avatar-and-name cell per student and keeps a single highlighted student whose
 * studentUserId equals selectId. Each bind applies the highlight (orange border and name) or the
 * plain style. When the highlighted row is bound it reports the student through onSelect. A tap
 * moves selectId to the tapped student and rebinds the old and new rows. The new highlighted row
 * then reports itself, and setNewInstance preselects the first student of each new list.
 */
package com.melveren.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.utils.GlideUtil
import com.melveren.feature_course.R
import com.melveren.feature_course.http.bean.MoreSparringStudent
import ysgq.yuehyf.com.customview.CircleImageView

/**
 * Describe：试听学生+正式学生头像+黑白
 */

class OfflineMoreSparringStudentAdapter(
    val onSelect: (MoreSparringStudent) -> Unit,
) :
    BaseQuickAdapter<MoreSparringStudent, BaseViewHolder>(
        R.layout.item_layout_user,
        null
    ) {

    /**
     * An empty value highlights no row, because a row whose studentUserId is null never equals "".
     */
    var selectId = ""
    /**
     * This is only updated on tap and is left alone by setNewInstance; indexOfFirst gives -1 if
     * the id is not in data.
     */
    var currentPos = 0

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MoreSparringStudent) {
        holder.setText(R.id.tvName, item.name)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val userAvater = holder.getView<CircleImageView>(R.id.userAvatar)

        val studnentIsLeave = item.studnentIsLeave
        // headPic is preferred, then headpic, then an empty string.
        var avatar = item.headPic
        if (avatar == null)
            avatar = item.headpic ?: ""
        // Students with studnentIsLeave == 1 use the getHeiBaiHeadOpt image options, and their
        // tvStatus label is shown below.
        if (studnentIsLeave == 1) {
            with(GlideUtil) { userAvater.heibaidisplayImage(
                avatar,
                GlideUtil.getHeiBaiHeadOpt()
                    .placeholder(R.drawable.wodebanji)
            ) }
        } else {
            with(GlideUtil) { userAvater.displayImage(
                avatar,
                GlideUtil.getHeadOpt()
                    .placeholder(R.drawable.wodebanji)
            ) }
        }
        tvName.text = item.name ?: item.studentName
        // The selected row calls onSelect on every bind, including rebinds caused by scrolling, so
        // the callback can fire many times for the same student.
        if (selectId == item.studentUserId) {

            userAvater.borderColor = ContextCompat.getColor(
                BaseApplication.mApplication,
                R.color.orange
            )
            userAvater.borderWidth = 5
            tvName.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.mApplication,
                    R.color.orange
                )
            )
            //回调选中的学生信息
            onSelect(item)
        } else {
            tvName.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.mApplication,
                    R.color.gray_99
                )
            )
            userAvater.borderColor = ContextCompat.getColor(
                BaseApplication.mApplication,
                R.color.orange
            )
            // A zero width hides the border; the colour is kept orange.
            userAvater.borderWidth = 0
        }

        holder.itemView.setOnDelayClickListener {
            val oldSelectId = selectId
            selectId = item.studentUserId ?: ""
            currentPos = data.indexOfFirst { it.studentUserId == selectId }
            // Example: with index 0 selected, tapping index 2 makes currentPos 2 and rebinds rows
            // 0 and 2, and row 2 then calls onSelect.
            notifyItemChanged(data.indexOfFirst { it.studentUserId == oldSelectId })
            notifyItemChanged(data.indexOfFirst { it.studentUserId == selectId })
        }
        holder.setVisible(R.id.tvAudition, item.isAudition == 1)
        holder.setVisible(R.id.tvStatus, item.studnentIsLeave == 1)

    }


    override fun setNewInstance(list: MutableList<MoreSparringStudent>?) {
        // This is set before super so the first bind already highlights item 0; a null or empty
        // list clears the selection.
        selectId = list?.getOrNull(0)?.studentUserId ?: ""
        super.setNewInstance(list)
    }
}
