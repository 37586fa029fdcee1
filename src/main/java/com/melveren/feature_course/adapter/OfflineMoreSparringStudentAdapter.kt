/*
 * Shows students as avatar-and-name rows with one student at a time highlighted, tracked by
 * studentUserId in selectId. setNewInstance preselects the first student. convert styles each row
 * against selectId and reports the highlighted one through onSelect. A row click moves selectId
 * and rebinds the old and new rows.
 */
package com.melveren.feature_course.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.utils.GlideUtil
import com.melveren.feature_course.R
import com.melveren.feature_course.http.bean.MoreSparringStudent
import ysgq.yuehyf.com.customview.CircleImageView
import android.widget.TextView

/**
 * 描述：多课陪练学生适配器
 */
class OfflineMoreSparringStudentAdapter(val onSelect:(data:MoreSparringStudent)->Unit) :
    BaseQuickAdapter<MoreSparringStudent, BaseViewHolder>(R.layout.item_layout_user, null) {

    /**
     * Holds the highlighted student's studentUserId; a click on a student whose id is null stores
     * an empty string here.
     */
    var selectId = ""

    override fun convert(holder: BaseViewHolder, item: MoreSparringStudent) {
        holder.setText(R.id.tvName, item.name)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val userAvatar = holder.getView<CircleImageView>(R.id.userAvatar)
        // When studnentIsLeave equals 1 the avatar is loaded with heibaidisplayImage and the
        // HeiBai head options, otherwise with the regular head options; a null headpic is passed
        // as an empty string.
        if (item.studnentIsLeave == 1) with(GlideUtil) { userAvatar.heibaidisplayImage(
            item.headpic ?: "",GlideUtil.getHeiBaiHeadOpt().placeholder(R.drawable.wodebanji)
        ) }
        else
            with(GlideUtil) { userAvatar.displayImage(
                item.headpic ?: "",GlideUtil.getHeadOpt().placeholder(R.drawable.wodebanji)
            ) }

        // onSelect runs on every bind of the selected row, not only on clicks, so it can fire
        // again whenever that row is rebound.
        if (selectId == item.studentUserId) {
            userAvatar.borderColor =
                ContextCompat.getColor(BaseApplication.mApplication, R.color.orange)
            userAvatar.borderWidth = 5

            tvName.setTextColor(ContextCompat.getColor(BaseApplication.mApplication, R.color.orange))
            onSelect(item)
        } else {

            tvName.setTextColor(ContextCompat.getColor(BaseApplication.mApplication, R.color.gray_99))
            userAvatar.borderColor =
                ContextCompat.getColor(BaseApplication.mApplication, R.color.orange)
            // The border colour is orange in both branches, so only borderWidth (5 versus 0) shows
            // the selection.
            userAvatar.borderWidth = 0
        }

        holder.itemView.setOnDelayClickListener {
            // The old id is kept before overwriting so that both rows can be refreshed; with
            // duplicate ids, indexOfFirst refreshes only the first match.
            val oldselectId = selectId
            selectId = item.studentUserId ?: ""
            //刷新之前选中的学生和点后选中的学生
            notifyItemChanged(data.indexOfFirst { it.studentUserId==oldselectId })
            notifyItemChanged(data.indexOfFirst { it.studentUserId==selectId })
        }

        holder.setVisible(R.id.tvAudition, item.isAudition == 1)
        holder.setVisible(R.id.tvStatus, item.studnentIsLeave == 1)
    }

    override fun setNewInstance(list: MutableList<MoreSparringStudent>?) {
        // Preselects the first student before super binds the rows, so that row is drawn
        // highlighted and fires onSelect; a null or empty list gives an empty id.
        selectId = list?.getOrNull(0)?.studentUserId ?: ""
        super.setNewInstance(list)
    }
}
