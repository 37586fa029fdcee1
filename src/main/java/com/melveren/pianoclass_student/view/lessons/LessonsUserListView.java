/*
 * Wraps one RecyclerView from an inflated layout and lets callers attach a decoration, layout
 * manager and adapter to it. initView fills in the list reference during construction, so
 * setListAdapter can be used as soon as the constructor returns.
 */
package com.melveren.pianoclass_student.view.lessons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;

public class LessonsUserListView extends RelativeLayout{

    private final LayoutInflater mLayoutInflater;
    private final View view;
    private RecyclerView mRecyclerView;

    public LessonsUserListView(Context context) {
        this(context,null);
    }

    public LessonsUserListView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LessonsUserListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mLayoutInflater.inflate(R.layout.layout_lessons_user_list,this);

        initView();

    }

    /**
     * A non-null divider is appended, so repeated calls with dividers leave several decorations on
     * the list.
     */
    public void setListAdapter(RecyclerView.ItemDecoration divider, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter){
        if(divider != null)
            mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * A null divider makes the full form skip decoration and change only the layout manager and
     * adapter.
     */
    public void setListAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter){
       setListAdapter(null,layoutManager,adapter);
    }

    private void initView() {
        // Relies on the inflate call in the constructor having attached the layout first.
        mRecyclerView = findViewById(R.id.rvList);
    }

}
