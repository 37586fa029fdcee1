/*
 * Shows recent-practice entries as one text row each and opens AIJoinPracticePianoActivity for the
 * tapped entry, passing its music id, library id and name as extras.
 */
package com.melveren.pianoclass_student.activity.aiPractice;

import android.content.Context;
import android.content.Intent;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.practice.RecentPracticeBean;

public class AIJoinAdapter extends CommonRecyclerAdapter<RecentPracticeBean.ResultDataBean> {
    List<RecentPracticeBean.ResultDataBean> data;

    public AIJoinAdapter(Context context, List<RecentPracticeBean.ResultDataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    /**
     * Replacing mData swaps the list the base class renders, and every row is redrawn. The list is
     * stored, not copied, so later changes to it show after the next refresh.
     */
    public void setData(List<RecentPracticeBean.ResultDataBean> data) {
        this.data = data;
        mData = data;
        notifyDataSetChanged();
    }


    @Override
    public void convert(ViewHolder holder, RecentPracticeBean.ResultDataBean dataBean) {
        // For example, music "Minuet" in library "Book 1" shows as Minuet - 《Book 1》.
        holder.setText(R.id.text, dataBean.getMusicName() + " - 《" + dataBean.getLibraryName() + "》");
        holder.setOnIntemClickListener(view -> {
            Intent intent = new Intent(mContext, AIJoinPracticePianoActivity.class);
            intent.putExtra("id", dataBean.getMusicId()); //曲谱id
            intent.putExtra("musiclibraryId", dataBean.getMusicLibraryId());
            intent.putExtra("name", dataBean.getMusicName());
            mContext.startActivity(intent);
        });
    }
}
