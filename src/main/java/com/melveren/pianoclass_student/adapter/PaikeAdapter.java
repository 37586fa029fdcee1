/*
 * Binds each KeBiaoInfo cell in a grid of seven equal-width columns. A cell shows its first
 * PaikeInfo's teaching type and start time, or blanks when it has none.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.entry.KeBiaoInfo;
import ysgq.yuehyf.com.communication.entry.PaikeInfo;

public class PaikeAdapter extends CommonRecyclerAdapter<KeBiaoInfo> {
    private final int width;

    public PaikeAdapter(Context context, List<KeBiaoInfo> data, int layoutId) {
        super(context, data, layoutId);
        // Computed once per adapter as screen width less 60dp, split seven ways with integer
        // division. For example, a 1080px screen where 60dp is 180px gives 900 / 7 = 128px per
        // column.
        width = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 60.0F)) / 7;
    }

    @Override
    public void convert(ViewHolder holder, KeBiaoInfo pic) {
        holder.itemView.getLayoutParams().width = width;
        final List<PaikeInfo> paikeInfos = pic.paikeInfos;
        TextView tv_1 = (TextView) holder.getView(R.id.tv_1);
        // Both branches set both texts and tv_1's visibility, so a recycled row never keeps the
        // previous cell's values. INVISIBLE keeps tv_1's space so the rows stay aligned.
        if (paikeInfos.size() > 0) {
            holder.setText(R.id.tv_name, paikeInfos.get(0).getTeachingType());
            holder.setText(R.id.tv_time, paikeInfos.get(0).getCourseStartTime());
            tv_1.setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.tv_name, "");
            holder.setText(R.id.tv_time, "");
            tv_1.setVisibility(View.INVISIBLE);
        }
    }

}
