/*
 * Inflates a layout with a button and a RecyclerView, forwards button clicks to a listener, and
 * lets callers configure the list and show or hide the button. The listener is a public field read
 * on every click, so it can be assigned directly at any time after construction; while it is null,
 * clicks do nothing.
 */
package com.melveren.pianoclass_student.view.lessons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;

public class LessonsQupuView extends RelativeLayout{

    private final LayoutInflater mLayoutInflater;
    private final View view;
    private RecyclerView mRecyclerView;
    public LessonsQupuClickListener mLessonsQupuClickListener;
    private Button btnQupu;

    public LessonsQupuView(Context context) {
        this(context,null);
    }

    public LessonsQupuView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LessonsQupuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The button and list are looked up in initView only after this inflate has attached them
        // to this view.
        view = mLayoutInflater.inflate(R.layout.layout_lesssons_qupu,this);

        initView();

    }

    private void initView() {
        btnQupu = findViewById(R.id.btn_qupu);
        // The null check lets the button be tapped before any listener is assigned without
        // throwing.
        btnQupu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLessonsQupuClickListener != null)
                    mLessonsQupuClickListener.addQupuClick();
            }
        });
        mRecyclerView = findViewById(R.id.list_qupu);
    }

    /**
     * A non-null divider is appended to existing decorations, then the layout manager and adapter
     * are installed on the single list.
     */
    public void setTopListAdapter(RecyclerView.ItemDecoration divider, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter){
        if(divider != null)
            mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    public void setTopListAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter){
        setTopListAdapter(null,layoutManager,adapter);
    }

    public interface LessonsQupuClickListener {
        void addQupuClick();
    }

    /**
     * 是否显示上传曲谱按钮
     */
    public void showUploadButton(boolean show){
        // Hiding uses GONE, so the button gives up its space and neighbouring views in the layout
        // may shift.
        if (show){
            btnQupu.setVisibility(VISIBLE);
        }else{
            btnQupu.setVisibility(GONE);
        }
    }
}
