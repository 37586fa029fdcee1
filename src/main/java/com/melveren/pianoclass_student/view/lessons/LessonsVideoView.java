/*
 * Combines a video RecyclerView with an add button from one inflated layout. Callers configure the
 * list through setVideoListAdapter or take it directly from getVideoRecycler, register a
 * LessonsVideoViewListener to hear add-button clicks, and call canEdit to show or hide that
 * button. The listener is read when each click arrives, so it may be registered at any time after
 * construction.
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

public class LessonsVideoView extends RelativeLayout implements LessonsView {

    private final LayoutInflater mLayoutInflater;
    private final View view;
    private RecyclerView videoRecycler;
    private Button btnAddVideo;
    private boolean canEdit;

    public RecyclerView getVideoRecycler() {
        return videoRecycler;
    }

    public void setLessonsVideoViewListener(LessonsVideoViewListener lessonsVideoViewListener) {
        this.mLessonsVideoViewListener = lessonsVideoViewListener;
    }

    private LessonsVideoViewListener mLessonsVideoViewListener;

    public LessonsVideoView(Context context) {
        this(context, null);
    }

    public LessonsVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonsVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mLayoutInflater.inflate(R.layout.layout_lessons_video, this);

        initView();

    }

    /**
     * Works on the same list that getVideoRecycler returns; a non-null divider is appended to any
     * decorations already present.
     */
    public void setVideoListAdapter(RecyclerView.ItemDecoration divider, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        if (divider != null)
            videoRecycler.addItemDecoration(divider);
        videoRecycler.setLayoutManager(layoutManager);
        videoRecycler.setAdapter(adapter);
    }

    /**
     * Null divider makes the full form change only the layout manager and adapter.
     */
    public void setVideoListAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        setVideoListAdapter(null, layoutManager, adapter);
    }

    private void initView() {
        btnAddVideo = findViewById(R.id.btn_vision);
        // The null check lets the add button be tapped before a listener is registered without
        // error.
        btnAddVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLessonsVideoViewListener != null)
                    mLessonsVideoViewListener.addVideoClick();
            }
        });
        videoRecycler = findViewById(R.id.rv_video);
    }

    public interface LessonsVideoViewListener {
        void addVideoClick();
    }

    /**
     * Hiding uses INVISIBLE, so the button keeps its space and the list beside it does not move
     * when editing is turned off.
     */
    public void canEdit(boolean canEdit) {
        this.canEdit = canEdit;
        if (canEdit) {
            btnAddVideo.setVisibility(View.VISIBLE);
        } else {
            btnAddVideo.setVisibility(View.INVISIBLE);
        }
    }
}
