/*
 * Fills message rows from MessageEntryBean items. In convert, the creation date, a fixed title,
 * keyword1 and keyword3 each go to their own TextView.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MessageEntryBean;

public class MsgDetailListAdapte extends CommonRecyclerAdapter<MessageEntryBean> {


    public MsgDetailListAdapte(Context mContext, List data, int layoutId) {
        super(mContext, data, layoutId);
        this.mContext = mContext;
    }


    @Override
    public void convert(ViewHolder holder, MessageEntryBean item) {

        TextView msgtime=((TextView)holder.getView(R.id.msgtime));

        msgtime.setText(item.getCreateDate());
        TextView  titleshow=((TextView)holder.getView(R.id.titleshow));

        // The title is the same literal on every row and is not read from the item.
        titleshow.setText("上课提醒");
        // skmc receives keyword1 and bz receives keyword3; neither value is checked or formatted
        // here.
        TextView teacherName=((TextView)holder.getView(R.id.skmc));
        teacherName.setText(item.getKeyword1());

        TextView  bz=((TextView)holder.getView(R.id.bz));
        bz.setText(item.getKeyword3());
    }

}
