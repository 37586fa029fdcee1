/*
 * Lists practice-task days as cards showing the weekday, the month and day, and a completion
 * check, and highlights one selected entry in orange on a white background. The first item starts
 * selected. setChoseBean moves the selection and redraws every row, and convert compares each bean
 * with it using equals.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.bean.GsonGetPianoTaskByCourseId2Bean;

public class TaskTimeAdapter extends CommonRecyclerAdapter<GsonGetPianoTaskByCourseId2Bean.ResultDataBean> {

    /**
     * Entry currently highlighted; stays null when the adapter is built with an empty list.
     */
    private GsonGetPianoTaskByCourseId2Bean.ResultDataBean choseBean;

    public TaskTimeAdapter(Context context, List<GsonGetPianoTaskByCourseId2Bean.ResultDataBean> mData, int layoutId) {
        super(context, mData, layoutId);
        if (mData.size() > 0) {
            choseBean = mData.get(0);
        }
    }

    public void setChoseBean(GsonGetPianoTaskByCourseId2Bean.ResultDataBean choseBean) {
        this.choseBean = choseBean;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, GsonGetPianoTaskByCourseId2Bean.ResultDataBean bean) {
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvWeek = holder.getView(R.id.tv_week);
        String week = bean.getWeek();
        // A null or empty week clears the label and skips the lookup below.
        if (TextUtils.isEmpty(week)) {
            tvWeek.setText("");
            week = "";
        }
        if (week.length() > 0) {
            String weeks = "";
            // Values 1 to 7 map to Monday through Sunday labels; any other number gives an empty
            // label, and non-numeric text makes parseInt throw NumberFormatException.
            switch (Integer.parseInt(week)) {
                case 1:
                    weeks = "周一";
                    break;
                case 2:
                    weeks = "周二";
                    break;
                case 3:
                    weeks = "周三";
                    break;
                case 4:
                    weeks = "周四";
                    break;
                case 5:
                    weeks = "周五";
                    break;
                case 6:
                    weeks = "周六";
                    break;
                case 7:
                    weeks = "周日";
                    break;
            }
            tvWeek.setText(weeks);
        }
        // A ten-character yyyy-MM-dd value is cut to MM-dd by dropping its first five characters;
        // null or any other length is shown as is.
        if (bean.getDateTime() != null && bean.getDateTime().length() == 10) {
            String substring = bean.getDateTime().substring(5);
            tvTime.setText(substring);
        } else {
            tvTime.setText(bean.getDateTime());
        }

        CheckBox iv_Week = (CheckBox) holder.getView(R.id.iv_week);
        // Checked only when isAccomplish equals 1.
        iv_Week.setChecked(bean.getIsAccomplish() == 1);

        // Both branches set the colours and the background, so a recycled row never keeps the
        // previous highlight.
        if (bean.equals(choseBean)) {
            tvTime.setTextColor(mContext.getResources().getColor(R.color.orange));
            tvWeek.setTextColor(mContext.getResources().getColor(R.color.orange));
            holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_white_4));
        } else {
            tvTime.setTextColor(mContext.getResources().getColor(R.color.gray_3b));
            tvWeek.setTextColor(mContext.getResources().getColor(R.color.gray_3b));
            holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_gray4));
        }


    }

}
