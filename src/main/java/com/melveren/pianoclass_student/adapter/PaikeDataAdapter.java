/*
 * Binds WeekDay items to a row showing the week label and the day number followed by the localized
 * day suffix.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.WeekDay;

public class PaikeDataAdapter extends CommonRecyclerAdapter<WeekDay> {
    public PaikeDataAdapter(Context context, List<WeekDay> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, WeekDay pic) {
        holder.setText(R.id.tv_week, pic.week);
        // The day value is concatenated directly with the R.string.day text, so a day of 5 shows
        // as 5 followed by that suffix.
        holder.setText(R.id.tv_day, pic.day + mContext.getString(R.string.day));
    }

}
