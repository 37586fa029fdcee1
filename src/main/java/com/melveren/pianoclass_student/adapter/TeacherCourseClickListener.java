/*
 * A click listener that holds a TeacherCourseAdapter, a TextView, a course bean and two strings,
 * all captured when it is built. On each click it passes them, together with the clicked view, to
 * the adapter's _lambda$convert$1$TeacherCourseAdapter method.
 */
package com.melveren.pianoclass_student.adapter;

import android.view.View;
import android.widget.TextView;

import ysgq.yuehyf.com.communication.entry.TeacherCourseListBean;

public final class TeacherCourseClickListener implements View.OnClickListener {
    public final TeacherCourseAdapter adapter;
    public final TextView view;
    public final TeacherCourseListBean bean;
    public final String extra1;
    public final String extra2;

    public TeacherCourseClickListener(TeacherCourseAdapter adapter, TextView view, TeacherCourseListBean bean, String extra1, String extra2) {
        this.adapter = adapter;
        this.view = view;
        this.bean = bean;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

    @Override
    public final void onClick(View v) {
        adapter._lambda$convert$1$TeacherCourseAdapter(view, bean, extra1, extra2, v);
    }
}
