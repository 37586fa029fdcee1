/*
 * Binds each score-library category row: its name as the title and a nested horizontal list of
 * that category's items. The row's list is handed to a QupukulistAdapter together with the mode
 * flag, the two course ids and the course type held here. Each bind builds a new layout manager
 * and inner adapter, so settings made before binding take effect on the rows bound afterwards.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.bean.GsongetMusicLibraryBoxBean;

/**
 * 首页曲谱库
 */

public class QupukuAdapter extends CommonRecyclerAdapter<GsongetMusicLibraryBoxBean.ResultDataBean> {
    private String courseId;//二级列表跳到详情用的课程id
    private String otherCourseId;
    /**
     * Set only by the first constructor; the second leaves it 0.
     */
    int isAipractice;
    private String courseType;

    /**
     * Practice-mode form: courseId and otherCourseId stay null.
     */
    public QupukuAdapter(Context context, List datas, int layoutId, int isAipractice) {
        super(context, datas, layoutId);
        this.isAipractice = isAipractice;
    }
    /**
     * Course form: both ids are passed down to every inner list; isAipractice stays 0.
     */
    public QupukuAdapter(Context context, List datas, int layoutId, String courseId,String otherCourseId) {
        super(context, datas, layoutId);
        this.courseId = courseId;
        this.otherCourseId = otherCourseId;
    }
    /**
     * Read at bind time, so it must be set before rows bind. Rows that are already bound keep the
     * old value until they are rebound.
     */
    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    @Override
    public void convert(ViewHolder holder, GsongetMusicLibraryBoxBean.ResultDataBean bean) {
        holder.setText(R.id.tv_title, bean.getCategoryName());

        RecyclerView list = holder.getView(R.id.list);
        // A new horizontal manager per bind, since a recycled row's RecyclerView may still hold
        // the previous one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list.setLayoutManager(layoutManager);
        // Each row gets its own inner adapter over that category's library list; all rows share
        // this adapter's flags and ids.
        QupukulistAdapter qupukulistAdapter = new QupukulistAdapter(mContext, bean.getLibraryList(), R.layout.item_fragment_qupu_list, isAipractice,courseId,otherCourseId);
        qupukulistAdapter.setType(courseType);
        list.setAdapter(qupukulistAdapter);
    }
}
