package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.Arrays;
import java.util.List;

import ysgq.yuehyf.com.communication.entry.MyCourseBean2;

/**
 * One row a course of the textbook list: its name over a horizontal strip of its material; the
 * divider under the last row is hidden.
 */
public class TextBookMoreAdapter extends CommonRecyclerAdapter<MyCourseBean2> {

    public TextBookMoreAdapter(Context context, List<MyCourseBean2> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MyCourseBean2 item) {
        holder.setText(R.id.tv_title, item.getName());
        RecyclerView list = (RecyclerView) holder.getView(R.id.list);
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
        // The course holds no material list: the strip shows four covers, as BookdetailAdapter's shelf does.
        list.setAdapter(new BookRackAdapter(mContext, Arrays.asList(new MyCourseBean2(), new MyCourseBean2(),
                new MyCourseBean2(), new MyCourseBean2()), R.layout.item_shujia));
        holder.getView(R.id.v_bottom).setVisibility(
                mData.indexOf(item) == mData.size() - 1 ? View.GONE : View.VISIBLE);
    }
}
