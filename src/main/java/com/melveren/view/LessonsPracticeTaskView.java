/*
 * Inflates a layout holding two RecyclerViews, a time list and a task list, and lets callers
 * attach a layout manager, adapter and optional item decoration to each. The task list gets an
 * item-touch listener. For each intercepted event over a row, it checks whether the touch falls
 * inside that row's dianpingscrollview and, if so, asks the RecyclerView's parents not to
 * intercept, so the inner view keeps the gesture. The listener never consumes events itself.
 */
package com.melveren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.feature_course.R;

public class LessonsPracticeTaskView extends RelativeLayout {
    private final View view;
    private RecyclerView mTimeList, mTaskList;
    private final LayoutInflater mLayoutInflater;

    public LessonsPracticeTaskView(@NonNull Context context) {
        this(context, null);
    }

    public LessonsPracticeTaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonsPracticeTaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mLayoutInflater.inflate(R.layout.view_layout_lessons_practice_task_view, this);
        initView();
    }

    private void initView() {
        mTimeList = findViewById(R.id.list_task_time);
        mTaskList = findViewById(R.id.list_task);
        mTaskList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e != null) {
                    // Uses the event's local coordinates to find the row under the finger. The
                    // bounds test below uses raw screen coordinates, to match getLocationOnScreen.
                    View childView = rv.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null) {
                        RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(childView);
                        // A row without dianpingscrollview gives a null scrollView. The resulting
                        // exception is logged, and the earlier disallow state is left as it was.
                        try {
                            View scrollView = viewHolder.itemView.findViewById(R.id.dianpingscrollview);
                            int[] location = {0, 0};
                            scrollView.getLocationOnScreen(location);
                            int width = scrollView.getMeasuredWidth();
                            int height = scrollView.getMeasuredHeight();
                            // Example: location (100, 400), width 300 and height 200 give true for
                            // rawX 100..400 and rawY 400..600, edges included. Any other point
                            // passes false and allows interception again.
                            rv.requestDisallowInterceptTouchEvent(e.getRawX() >= location[0]
                                    && e.getRawX() <= location[0] + width
                                    && e.getRawY() >= location[1]
                                    && e.getRawY() <= location[1] + height);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
                // Returning false means the RecyclerView never takes the event stream from this
                // listener, so onTouchEvent receives nothing.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * addItemDecoration adds rather than replaces, so each call with a non-null decoration stacks
     * another one on the list.
     */
    public void setTimeListAdapter(RecyclerView.ItemDecoration itemDecoration,RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
            if(itemDecoration!=null) mTimeList.addItemDecoration(itemDecoration);
            mTimeList.setLayoutManager(layoutManager);
            mTimeList.setAdapter(adapter);
    }
    public void setTimeListAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter){
            setTimeListAdapter(null,layoutManager,adapter);
    }

    /**
     * Same behavior as the time-list setter, applied to the task list, including stacking
     * decorations on repeated calls.
     */
    public void setTaskListAdapter(RecyclerView.ItemDecoration itemDecoration,RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        if (itemDecoration != null)
            mTaskList.addItemDecoration(itemDecoration);
        mTaskList.setLayoutManager(layoutManager);
        mTaskList.setAdapter(adapter);
    }
    public void setTaskListAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        setTaskListAdapter(null,layoutManager, adapter);
    }
}
