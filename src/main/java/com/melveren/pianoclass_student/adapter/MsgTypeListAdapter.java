/*
 * Renders one row per message category. Icon and name are looked up by the item's type, and a
 * marker shows whether there is something new. Tapping a row opens MessageDetailTypeActivity2 with
 * the type and its display name as extras.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.mine.MessageDetailTypeActivity2;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.GlobleStaticString;
import ysgq.yuehyf.com.communication.entry.MessageTypeBean;

public class MsgTypeListAdapter extends CommonRecyclerAdapter<MessageTypeBean> {
    /**
     * Parallel arrays indexed by the item's type: typeforname[i] and typeforid[i] belong to the
     * same category. Types must be 0–3, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    public String[] typeforname = {GlobleStaticString.kc_msg, GlobleStaticString.jg_msg, GlobleStaticString.xt_msg, GlobleStaticString.hd_msg};
    public int[] typeforid = new int[]{R.drawable.kecheng, R.drawable.jigou, R.drawable.xitong, R.drawable.huodong};
    Context mContext;
    public MsgTypeListAdapter(Context mContext, List mData,int mLayoutId) {
        super(mContext, mData, mLayoutId);
        this.mContext = mContext;
    }

    @Override
    public void convert(ViewHolder holder, MessageTypeBean item) {
        ImageView img_msgtype = holder.getView(R.id.img_msgtype);
        // Example: type 1 picks the jigou drawable here and jg_msg as the label below.
        img_msgtype.setImageDrawable(mContext.getDrawable(typeforid[item.getType()]));
        holder.setText(R.id.tkcxx,typeforname[item.getType()]);
        View num_msg = holder.getView(R.id.num_msg);
        // INVISIBLE rather than GONE keeps the marker's space, so rows stay aligned with or
        // without it.
        num_msg.setVisibility(item.isShowHot()?View.VISIBLE:View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MessageDetailTypeActivity2.class);
                // The receiving activity gets the int type under "type" and the same label shown
                // in the row under "title".
                intent.putExtra("type", item.getType());
                intent.putExtra("title", typeforname[item.getType()]);
                mContext.startActivity(intent);
            }
        });
    }
}
