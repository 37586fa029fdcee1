/*
 * Fills one practice-task row with the piece name, the required count and speed, an icon chosen by
 * task type, and how many repeats are still left.
 */
package com.melveren.pianoclass_student.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.bean.PianoTaskDetail;

public class LianqinDetailAdapter extends CommonRecyclerAdapter<PianoTaskDetail> {
    public LianqinDetailAdapter(BaseActivity mContext, List mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, PianoTaskDetail detail) {
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivCover = holder.getView(R.id.iv_cover);
        TextView tvTimes = holder.getView(R.id.tv_times);
        TextView tvTimes2 = holder.getView(R.id.tv_times2);
        TextView tvOk = holder.getView(R.id.tv_ok);

        tvName.setText(detail.getMusicfileName());
        // tvTimes2 first gets the bare speed, and the type branches below overwrite it. A type
        // other than 1, 2 or 3 keeps the speed and the previous icon.
        tvTimes.setText(detail.getExerciseNumber() + "");
        tvTimes2.setText(detail.getExerciseSpeed() + "");
        String type = String.valueOf(detail.getType());
        // The type is compared as a string. Types 1 and 2 show "次(" followed by the speed and the
        // per-minute string, for example speed 80 gives "次(80" plus that string. Type 3 shows only
        // "次".
        if ("3".equals(type)) {
            ivCover.setImageResource(R.drawable.ic_shipin);
            tvTimes2.setText("次");
        } else if ("2".equals(type)) {
            ivCover.setImageResource(R.drawable.ic_banzou);
            tvTimes2.setText("次" + "(" + detail.getExerciseSpeed() + mContext.getString(R.string.pai_premin));
        } else if ("1".equals(type)) {
            ivCover.setImageResource(R.drawable.ic_zhutan);
            tvTimes2.setText("次" + "(" + detail.getExerciseSpeed() + mContext.getString(R.string.pai_premin));
        }

        // A task shows as completed once the done count reaches the required count. Otherwise the
        // remaining count is shown, so 5 required with 3 done shows 2.
        if (detail.getAccomplishNumber() >= detail.getExerciseNumber()) {
            tvOk.setText(mContext.getString(R.string.completed));
            tvOk.setTextColor(mContext.getResources().getColor(R.color.gray_99));
        } else {
            tvOk.setText(mContext.getString(R.string.differ_from,detail.getExerciseNumber() - detail.getAccomplishNumber()));
            tvOk.setTextColor(mContext.getResources().getColor(R.color.orange));
        }
    }

}
