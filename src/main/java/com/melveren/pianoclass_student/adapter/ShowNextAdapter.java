/*
 * Shows category names as checkboxes with a single selection held in choseBean. A row tap stores
 * that row's bean and rebinds all rows, so exactly the tapped row shows checked; callers read the
 * result through getChoseBean, which is null until the first tap.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.bean.GsonYyqfengleiBean;

public class ShowNextAdapter extends CommonRecyclerAdapter<GsonYyqfengleiBean.ResultDataBean> {
    private GsonYyqfengleiBean.ResultDataBean choseBean;

    public ShowNextAdapter(Context context, List<GsonYyqfengleiBean.ResultDataBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    public GsonYyqfengleiBean.ResultDataBean getChoseBean() {
        return choseBean;
    }

    @Override
    public void convert(ViewHolder holder, final GsonYyqfengleiBean.ResultDataBean homeMaster) {
        CheckBox view = (CheckBox) holder.getView(R.id.cb_name);
        // Compared by reference, so a bean equal in content but taken from a new list will not
        // appear checked.
        view.setChecked(homeMaster == choseBean);
        holder.setText(R.id.cb_name, "" + homeMaster.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseBean = homeMaster;
                notifyDataSetChanged();
            }
        });
    }
}
