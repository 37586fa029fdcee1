/*
 * Lists selectable servers and checks each row whose serviceUrl equals the url stored in Hawk
 * under "currenturl". Tapping a row stores its url and redraws the whole list, so the checkmark
 * moves to that row.
 */
package com.melveren.pianoclass_student.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.databinding.ItemServerlistBinding
import ysgq.yuehyf.com.communication.bean.GsonServerListBean

class ServerListAdapter :
    BaseQuickAdapter<GsonServerListBean.Data, BaseViewHolder>(R.layout.item_serverlist) {

    private var currentserver = "https://api.example";

    override fun convert(holder: BaseViewHolder, item: GsonServerListBean.Data) {
        // The binding is cached in the item view's tag under the id tv_agreement, so bind runs
        // only once per recycled view.
        var binding =
            if (holder.itemView.getTag(R.id.tv_agreement) != null) {
                holder.itemView.getTag(R.id.tv_agreement) as ItemServerlistBinding
            } else {
                ItemServerlistBinding.bind(holder.itemView).apply {
                    holder.itemView.setTag(R.id.tv_agreement, this)
                }
            }

        binding?.apply {
            setData(item)

            // Rows show the divider except the last one.
            if (getItemPosition(item) < this@ServerListAdapter.data.size - 1) {
                linefgf.visibility = View.VISIBLE
            } else {
                linefgf.visibility = View.GONE
            }
            if (item.serviceUrl.equals(Hawk.get("currenturl"))) {
                ischecked.isChecked = true
            } else {
                ischecked.isChecked = false
            }
            root.setOnClickListener {
                currentserver = item.serviceUrl
                Hawk.put("currenturl", item.serviceUrl!!)
                // Redraws every row so the previously checked row is unchecked by the check
                // against the stored url.
                notifyDataSetChanged()
            }
        }
    }
}
