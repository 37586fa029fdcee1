/*
 * Lists practice-time records, one row each, showing the record's creation date and its piano time
 * followed by the minutes unit string. Replacing the list through setmData refreshes the whole
 * view.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.bean.GsonStudentPracticeTimeBean;

public class PlayPianoAdapter extends CommonRecyclerAdapter<GsonStudentPracticeTimeBean.ResultDataBean.StudentPracticeTimeBean> {
    public PlayPianoAdapter(Context context, List<GsonStudentPracticeTimeBean.ResultDataBean.StudentPracticeTimeBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void setmData(List<GsonStudentPracticeTimeBean.ResultDataBean.StudentPracticeTimeBean> gsonStudentPracticeTime) {
        // Notifies right after the base swap so callers only need to pass the new list. The full
        // refresh rebinds every row rather than animating individual changes.
        super.setmData(gsonStudentPracticeTime);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, GsonStudentPracticeTimeBean.ResultDataBean.StudentPracticeTimeBean pic) {
        holder.setText(R.id.tv_month, pic.getCreateDate());
        holder.setText(R.id.tv_time, pic.getPianoTime() + mContext.getString(R.string.min1));
    }
}
