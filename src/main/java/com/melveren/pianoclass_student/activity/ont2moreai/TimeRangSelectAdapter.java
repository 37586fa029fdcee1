/*
 * Binds each TimeRangBean in a recycler list to one row. Each row shows the title text, an orange
 * colour for the selected entry and grey otherwise, a tip shown only when the entry has no data,
 * and a divider hidden on the last row.
 */
package com.melveren.pianoclass_student.activity.ont2moreai;

import android.content.Context;
import android.view.View;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.TimeRangBean;

public class TimeRangSelectAdapter extends CommonRecyclerAdapter<TimeRangBean> {

    public TimeRangSelectAdapter(Context context, List<TimeRangBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TimeRangBean timeRangBean) {
        holder.setText(R.id.timetile, timeRangBean.getTitle());
        if (timeRangBean.isIsselect()) {
            holder.setTextColor(R.id.timetile, mContext.getResources().getColor(R.color.orange_f7));
        } else {
            holder.setTextColor(R.id.timetile, mContext.getResources().getColor(R.color.gray_3b));
        }
        if (timeRangBean.isHasdata()) {
            holder.setViewVisibility(R.id.hasdatatip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.hasdatatip, View.VISIBLE);
        }
        // indexOf matches by equals, so with duplicate beans the first match decides the position.
        // With 3 items, only the bean at index 2 hides the line.
        if (getData().indexOf(timeRangBean) == getData().size() - 1) {
            holder.setViewVisibility(R.id.line, View.GONE);
        } else {
            holder.setViewVisibility(R.id.line, View.VISIBLE);
        }
    }
}
