/*
 * A single-choice list of YiDiaoBean names in which the checked row is the one equal to choseBean.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;
import com.melveren.pianoclass_student.bean.YiDiaoBean;

import java.util.List;

public class YidiaoAdapter extends CommonRecyclerAdapter<YiDiaoBean> {
    private YiDiaoBean choseBean;

    public YidiaoAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setChoseBean(YiDiaoBean choseBean) {
        this.choseBean = choseBean;
        // Every row is refreshed so that the previous check clears.
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final YiDiaoBean bean) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_name);
        holder.setText(R.id.cb_name, bean.getName());
        // choseBean has to be set before rows are bound, because equals is called on it.
        checkBox.setChecked(choseBean.equals(bean));
    }
}
