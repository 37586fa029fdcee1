/*
 * Binds area entries of an AddressBean into a list, one label per row, with the label's color set
 * by the entry's status flag.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.graphics.Color;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.AddressBean;

public class AreaAdapter extends CommonRecyclerAdapter<AddressBean.CityBean.AreaBean> {
    public AreaAdapter(Context mContext, int mLayoutId, List<AddressBean.CityBean.AreaBean> data) {
        super(mContext, data, mLayoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, AddressBean.CityBean.AreaBean bean) {
        viewHolder.setText(R.id.textview, bean.getLabel());
        // A true status picks the first hex color and false picks the second, so every rebind sets
        // the color from the bean alone and a recycled row never keeps an old color.
        viewHolder.setTextColor(R.id.textview, Color.parseColor(bean.isStatus()?"#65C15C":"#444444"));
    }
}
