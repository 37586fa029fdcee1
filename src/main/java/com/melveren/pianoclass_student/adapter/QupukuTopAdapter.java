/*
 * Draws the top category tabs of the score library. The selected index marks one tab with a
 * visible indicator and white text, and the others get an invisible indicator and translucent
 * text. Binding is by position, comparing each position with the stored selection.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.bean.GsonGetSubjectListBean;

/**
 * 首页  曲谱库 顶部列表
 */

public class QupukuTopAdapter extends CommonRecyclerAdapter<GsonGetSubjectListBean.ResultDataBean> {
    //选中位置
    private int chosePosition = 0;

    public QupukuTopAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Rebinds every tab so both the old and the new selection redraw. An out-of-range position
     * leaves no tab highlighted.
     */
    public void setChosePosition(int position) {
        chosePosition = position;
        notifyDataSetChanged();

    }
    /**
     * Starts at 0, so the first tab is selected before any call to setChosePosition.
     */
    public int getChosePosition() {
        return chosePosition;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        View v1 = (View) holder.getView(R.id.v_1);
        tvName.setText(mData.get(position).getName());
        // Exactly one tab matches while chosePosition is within range.
        if (chosePosition == position) {
            v1.setVisibility(View.VISIBLE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            // INVISIBLE keeps the indicator's space, so tab text does not shift when the selection
            // moves.
            v1.setVisibility(View.INVISIBLE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.tran_80));

        }
    }

    @Override
    public void convert(ViewHolder holder, GsonGetSubjectListBean.ResultDataBean bean) {

    }
}
