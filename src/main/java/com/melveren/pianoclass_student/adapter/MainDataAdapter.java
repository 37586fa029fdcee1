/*
 * Renders a strip of WeekDay cells with one chosen day. The constructor chooses the first element,
 * and setChoseDay moves the choice and redraws. The chosen cell is drawn yellow with white text;
 * the other cells are white, except the first element, which is grey. A dot shows on days whose
 * hasWork is 1. The first element never shows the dot, and outside English its label becomes "今".
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.WeekDay;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class MainDataAdapter extends CommonRecyclerAdapter<WeekDay> {
    /**
     * Compared with equals in convert; it stays null for an empty or null list, so no cell is
     * highlighted.
     */
    private WeekDay choseDay;

    public MainDataAdapter(Context context, List<WeekDay> mData, int layoutId) {
        super(context, mData, layoutId);
        if (null != mData && mData.size() > 0) {
            this.choseDay = mData.get(0);
        }
    }

    public void setChoseDay(WeekDay choseDay) {
        this.choseDay = choseDay;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, WeekDay mWeekDay) {
        final TextView tv_day = holder.getView(R.id.tv_day);
        View v1 = holder.getView(R.id.v1);
        View rl1 = holder.getView(R.id.rl1);
        holder.setText(R.id.tv_week, mWeekDay.week);
        tv_day.setText(mWeekDay.day + "");
        // The dot gets the opposite colour of the cell so it stays visible on either background.
        if (mWeekDay.equals(choseDay)) {
            rl1.setBackgroundResource(R.drawable.shape_yuan_yellow);
            tv_day.setTextColor(mContext.getResources().getColor(R.color.white));
            v1.setBackgroundResource(R.drawable.shape_yuan_white);
        } else {
            rl1.setBackgroundResource(R.drawable.shape_yuan_white);
            tv_day.setTextColor(mContext.getResources().getColor(R.color.gray_4d));
            v1.setBackgroundResource(R.drawable.shape_yuan_yellow);
            // The first element keeps a grey background when it is not chosen, marking today apart
            // from the other days.
            if (mWeekDay.equals(mData.get(0))) {
                rl1.setBackgroundResource(R.drawable.shape_yuan_gray);
            }
        }


        if (mWeekDay.hasWork == 1) {
            v1.setVisibility(View.VISIBLE);
        } else {
            v1.setVisibility(View.GONE);
        }


        // Runs after the hasWork check so it overrides it: the first cell's dot is always hidden.
        if (mWeekDay.equals(mData.get(0))) {
            if (!GlobalUtils.isEnglish) {
                tv_day.setText("今");
            }
            v1.setVisibility(View.GONE);
        }
    }


}
