/*
 * Shows a list of MusicMp3ListBean items, writing each item's name into tv_name and leaving
 * tv_hand blank.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;

public class Mp3Adapter extends CommonRecyclerAdapter<MusicMp3ListBean> {

    public Mp3Adapter(Context context, List data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MusicMp3ListBean item) {

        holder.setText(R.id.tv_name, item.getName());
        // Setting empty text on every bind clears any text that the row's tv_hand held before.
        holder.setText(R.id.tv_hand, "");

    }
}
