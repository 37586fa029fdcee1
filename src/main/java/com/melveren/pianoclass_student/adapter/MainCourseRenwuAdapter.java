/*
 * Shows course-arrangement rows from EduCourseDetail2VoSub items, putting each item's pertaining
 * course name in tv_type and its course time in tv_time.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.EduCourseDetail2VoSub;

/**
 * 课程安排
 */

public class MainCourseRenwuAdapter extends CommonRecyclerAdapter<EduCourseDetail2VoSub> {


    /**
     * data is a raw List, but convert takes EduCourseDetail2VoSub, so every element must be of
     * that type.
     */
    public MainCourseRenwuAdapter(Context context, List data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, EduCourseDetail2VoSub item) {

        holder.setText(R.id.tv_type, item.getPertainCourseName());
        holder.setText(R.id.tv_time, item.getCourseTime());
    }
}
