/*
 * Binds AddressBean items to a single text row showing the label, colored #65C15C when isStatus is
 * true and #444444 otherwise.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.graphics.Color;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.AddressBean;

public class ProvinceAdapter extends CommonRecyclerAdapter<AddressBean> {

    public ProvinceAdapter(Context context, int itemLayoutId, List<AddressBean> datas) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, AddressBean addressBean) {
        holder.setText(R.id.textview, addressBean.getLabel());
        // A color is set on every bind, so a recycled row never keeps the highlight of a previous
        // item.
        holder.setTextColor(R.id.textview,Color.parseColor(addressBean.isStatus()?"#65C15C":"#444444"));

    }
}
