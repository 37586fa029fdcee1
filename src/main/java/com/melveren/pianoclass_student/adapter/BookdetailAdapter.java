/*
 * Shows shelf rows, each holding a horizontal nested list of book cells, with a bottom spacer only
 * under the last row. Each bind builds a fresh BookRackAdapter over four blank MyCourseBean2
 * entries, so the nested cells never come from this adapter's data.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;
import com.melveren.pianoclass_student.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.entry.MyCourseBean2;

public class BookdetailAdapter extends CommonRecyclerAdapter<MyCourseBean2> {
    int w;


    public BookdetailAdapter(Context context, List<MyCourseBean2> data, int mLayoutId) {
        super(context, data, mLayoutId);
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
        // Only the last index shows v_bottom. Setting GONE on every other row clears a spacer that
        // a recycled row may still show.
        if(i==mData.size()-1){
            viewHolder.setViewVisibility(R.id.v_bottom,View.VISIBLE);
        }else {
            viewHolder.setViewVisibility(R.id.v_bottom,View.GONE);
        }
        RecyclerView list = (RecyclerView) viewHolder.getView(R.id.list);
        // The layout manager and adapter are replaced on every bind, so a recycled row drops its
        // earlier nested content.
        list.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false));
        List<MyCourseBean2> list1= new ArrayList<>();
        list1.add(new MyCourseBean2());
        list1.add(new MyCourseBean2());
        list1.add(new MyCourseBean2());
        list1.add(new MyCourseBean2());
        // Four blank entries give the nested list four cells, each sized by BookRackAdapter from
        // the screen width.
        BookRackAdapter adapter = new BookRackAdapter(mContext, list1, R.layout.item_shujia);
        GridSpacingItemDecoration itemDecoration=new GridSpacingItemDecoration(20,mContext.getResources().getDimensionPixelOffset(R.dimen.size40),true);
        // The decoration is added to the nested list only once, on the first bind of this row.
        if (list.getItemDecorationCount() == 0) {
            list.addItemDecoration(itemDecoration);
        }
        list.setAdapter(adapter);
    }
}
