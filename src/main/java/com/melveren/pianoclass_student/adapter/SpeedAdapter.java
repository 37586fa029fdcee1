/*
 * Lists integer speed values as checkboxes and checks the one equal to choseBean, which is set
 * from outside and triggers a full rebind.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

public class SpeedAdapter extends CommonRecyclerAdapter<Integer> {
    public SpeedAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    private Integer choseBean;

    public void setChoseBean(Integer choseBean) {
        this.choseBean = choseBean;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, Integer integer) {
        CheckBox view = (CheckBox) holder.getView(R.id.cb_name);
        holder.setText(R.id.cb_name, "" + integer);
        // equals compares values, so a selection of 80 checks the row for 80; choseBean must be
        // set to a non-null value before the first bind.
        view.setChecked(choseBean.equals(integer));

    }
}
