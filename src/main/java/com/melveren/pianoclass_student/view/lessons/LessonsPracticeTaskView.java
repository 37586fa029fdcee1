/*
 * Hosts two RecyclerViews from one inflated layout, a time list and a task list, and lets the
 * caller give each list its own decoration, layout manager and adapter. The view keeps no data of
 * its own; everything shown comes from the adapters passed in. Both list references are resolved
 * by initView during construction, so the setters can be called as soon as the constructor
 * returns.
 */
package com.melveren.pianoclass_student.view.lessons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;

public class LessonsPracticeTaskView extends RelativeLayout implements LessonsView {

    private final LayoutInflater mLayoutInflater;
    private final View view;
    private RecyclerView mTaskList;
    private RecyclerView mTimeList;

    public LessonsPracticeTaskView(Context context) {
        this(context,null);
    }

    public LessonsPracticeTaskView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LessonsPracticeTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mLayoutInflater.inflate(R.layout.layout_lessons_practice_task_view,this);

        initView();

    }

    private void initView() {
        // Both lookups depend on the inflate call above having already attached the layout to this
        // view.
        mTimeList = findViewById(R.id.list_task_time);
        mTaskList = findViewById(R.id.list_task);
    }

    /**
     * addItemDecoration appends rather than replaces, so calling this twice with a divider leaves
     * two decorations on the time list.
     */
    public void setTimeListAdapter(RecyclerView.ItemDecoration divider, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter){
        if(divider != null)
            mTimeList.addItemDecoration(divider);
        mTimeList.setLayoutManager(layoutManager);
        mTimeList.setAdapter(adapter);
    }

    /**
     * Passes a null divider, which the full form skips, so decorations added earlier stay on the
     * list.
     */
    public void setTimeListAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter){
        setTimeListAdapter(null,layoutManager,adapter);
    }

    /**
     * Same sequence as the time-list setter but aimed at the task list; the two lists are
     * configured independently of each other.
     */
    public void setTaskListAdapter(RecyclerView.ItemDecoration divider, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter){
        if(divider != null)
            mTaskList.addItemDecoration(divider);
        mTaskList.setLayoutManager(layoutManager);
        mTaskList.setAdapter(adapter);
    }

    /**
     * Null divider means only the layout manager and adapter of the task list change.
     */
    public void setTaskListAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter){
        setTaskListAdapter(null,layoutManager,adapter);
    }

}
