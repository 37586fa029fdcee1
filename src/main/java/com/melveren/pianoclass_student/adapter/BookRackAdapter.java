/*
 * Lays out book cells three to a row and sizes each cover image from the screen width; the title
 * and author views are fetched but left unset.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.entry.MyCourseBean2;

public class BookRackAdapter extends CommonRecyclerAdapter<MyCourseBean2> {
    int w;

    public BookRackAdapter(Context context, List<MyCourseBean2> data, int mLayoutId) {
        super(context, data, mLayoutId);
        // Fits three cells between four gaps of size40. For a 1080 px screen and a 40 px gap,
        // (1080 − 160) / 3 = 306.
        w = (ScreenUtil.getScreenWidth(mContext) - context.getResources().getDimensionPixelOffset(R.dimen.size40) * 4) / 3;
    }

    @Override
    public void setmData(List<MyCourseBean2> mData) {
        super.setmData(mData);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder viewHolder, MyCourseBean2 bean) {

    }

    @Override
    public void convert(ViewHolder viewHolder, int i) {
        ImageView imageview = (ImageView) viewHolder.getView(R.id.iv_book);
        TextView textview = (TextView) viewHolder.getView(R.id.tv_bookname);
        TextView infoview = (TextView) viewHolder.getView(R.id.tv_author);

        // Height keeps a 207:290 width-to-height ratio with integer math, so 306 × 290 / 207 =
        // 428.
        int h = w * 290 / 207;
        ScreenUtil.setWH(imageview, w, h);
    }
}
