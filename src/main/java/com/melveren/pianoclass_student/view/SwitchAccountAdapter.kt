/*
 * Fills one row of the account list from a MoreUserInfo: the avatar, the niceng and orgName text,
 * and a tv_active label for accounts that are not activated. When the adapter was made with
 * isSwitch, it also highlights the row whose id equals GlobalUtils.uid.
 */
package com.melveren.pianoclass_student.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.commonlib.hide
import com.example.commonlib.show
import com.nostra13.universalimageloader.core.ImageLoader
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter
import com.melveren.pianoclass_student.base.ui.ViewHolder
import com.melveren.pianoclass_student.utils.ImageLoadoptions
import ysgq.yuehyf.com.communication.entry.MoreUserInfo
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class SwitchAccountAdapter(context: Context, data: MutableList<MoreUserInfo>, val isSwitch:Boolean) :
    CommonRecyclerAdapter<MoreUserInfo>(context, data, R.layout.item_switch_account_info) {

    /**
     * Runs for each bound row. Each branch sets both the name colour and the tick, so a recycled
     * holder never keeps the previous row's highlight.
     */
    override fun convert(holder: ViewHolder?, item: MoreUserInfo?) {
        holder?.apply {
            // Highlight the currently logged-in account when switching
            if (isSwitch && item?.id == GlobalUtils.uid) {
                getView<TextView>(R.id.tv_name)?.setTextColor(ContextCompat.getColor(mContext, R.color.yello_f7))
                getView<ImageView>(R.id.iv_selected)?.show()
            }
            else{
                getView<TextView>(R.id.tv_name)?.setTextColor(ContextCompat.getColor(mContext, R.color.gray_3b))
                getView<ImageView>(R.id.iv_selected)?.hide()
            }

            ImageLoader.getInstance().displayImage(
                item?.headpic,
                getView<ImageView>(R.id.iv_head),
                ImageLoadoptions.getHeadOptions()
            )
            // A null item or a null field gives empty text rather than the literal null.
            getView<TextView>(R.id.tv_name)?.text = item?.niceng ?: ""
            getView<TextView>(R.id.tv_organization)?.text = item?.orgName ?: ""
            // The label shows when the item is null or not activated, and hides only for an
            // activated account.
            getView<TextView>(R.id.tv_active)?.apply {
                if (item != null && item.isActivation) {
                    hide()
                } else {
                    show()
                }
            }
        }
    }

}
