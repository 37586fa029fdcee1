/*
 * Shows a list of month labels, puts the current year under each one, and marks one chosen row.
 * The chosen index starts at the current month and can be moved with setChosePosition. The type
 * field selects one of two color schemes for chosen and unchosen rows.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.Calendar;
import java.util.List;

public class DataAdapter extends CommonRecyclerAdapter<String> {
    /**
     * Captured once at construction, so every row shows the same year and it does not change while
     * the adapter lives.
     */
    private final String year;
    private int chosePosition;
    private int type=-1;
    public DataAdapter(Context context, List<String> data, int mLayoutId) {
        super(context, data, mLayoutId);
        Calendar c = Calendar.getInstance();
        year=String.valueOf(c.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so January is 0. With data starting at January, an adapter
        // built in March marks index 2.
        chosePosition=c.get(Calendar.MONTH);
    }
    public DataAdapter(Context context, List<String> data, int mLayoutId,int flag) {
        super(context, data, mLayoutId);
        Calendar c = Calendar.getInstance();
        year=String.valueOf(c.get(Calendar.YEAR));
        chosePosition=c.get(Calendar.MONTH);
        // The flag's value is never read; calling this constructor at all selects type 1.
        type=1;
    }

    public void setChosePosition(int chosePosition) {
        // Redraws every row, because both the old and the new chosen rows need new colors.
        this.chosePosition = chosePosition;
        notifyDataSetChanged();
    }

    public int getChosePosition() {
        return chosePosition;
    }

    @Override
    public void convert(ViewHolder viewHolder, String bean) {


    }

    @Override
    public void convert(ViewHolder viewHolder, int i) {
        TextView tv_month = (TextView) viewHolder.getView(R.id.tv_month);
        TextView tv_year = (TextView) viewHolder.getView(R.id.tv_year);
        View chose = viewHolder.getView(R.id.v_chose);
        tv_month.setText(mData.get(i));
        tv_year.setText(year);
        // The row matching chosePosition is marked. An index outside the list marks nothing.
        if (chosePosition == i) {
            chose.setVisibility(View.VISIBLE);
            // Type 1 recolors only the month text; the default scheme sets both texts.
            if(type ==1) {
                tv_month.setTextColor(mContext.getResources().getColor(R.color.yello_f7));
            }else {
                tv_month.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_year.setTextColor(mContext.getResources().getColor(R.color.white));
            }
         } else {
            // INVISIBLE keeps the marker's space, so chosen and unchosen rows keep the same
            // layout.
            chose.setVisibility(View.INVISIBLE);
            if(type ==1) {
                tv_month.setTextColor(mContext.getResources().getColor(R.color.gray_99));
            }else {
                tv_month.setTextColor(mContext.getResources().getColor(R.color.tran_80));
                tv_year.setTextColor(mContext.getResources().getColor(R.color.tran_80));
            }
        }
    }
}
