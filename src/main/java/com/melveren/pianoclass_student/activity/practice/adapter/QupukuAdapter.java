/*
 * Binds library categories to rows that hold a title and a nested horizontal list of that
 * category's libraries, with a fresh QupukulistAdapter for each row. The two constructors fill
 * different fields: one sets the practice mode and activity, the other the two course ids. Fields
 * a constructor does not set keep their defaults, 0 or null, and are passed on that way.
 */
package com.melveren.pianoclass_student.activity.practice.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.QupukulistAdapter;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.bean.GsongetMusicLibraryBoxBean;

public class QupukuAdapter extends CommonRecyclerAdapter<GsongetMusicLibraryBoxBean.ResultDataBean> {
    int isAipractice;
    private Activity context;

    private String courseId;
    private String otherCourseId;


    public QupukuAdapter(Activity context, List datas, int layoutId,
                         int isAipractice) {
        super(context, datas, layoutId);
        this.isAipractice = isAipractice;
        this.context = context;
    }

    public QupukuAdapter(Context context, List datas, int layoutId,
                         String courseId, String otherCourseId) {
        super(context, datas, layoutId);
        this.courseId = courseId;
        this.otherCourseId = otherCourseId;
    }

    @Override
    public void convert(ViewHolder holder, GsongetMusicLibraryBoxBean.ResultDataBean item) {
        holder.setText(R.id.tv_title, item.getCategoryName());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.list);
        // Built on every bind, so a recycled row always gets a new layout manager and adapter for
        // its current category.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        manager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the inner horizontal list takes no part in the outer list's
        // nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new QupukulistAdapter(mContext, item.getLibraryList(),
                R.layout.item_fragment_qupu_list, isAipractice, courseId, otherCourseId));
    }
}
