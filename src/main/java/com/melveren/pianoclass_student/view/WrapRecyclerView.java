package com.melveren.pianoclass_student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.base.ui.WrapRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that can show header and footer views around its adapter's rows. Headers and
 * footers may be added before or after setAdapter.
 */
public class WrapRecyclerView extends RecyclerView {
    private WrapRecyclerAdapter mWrapAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter == null || adapter instanceof WrapRecyclerAdapter) {
            mWrapAdapter = (WrapRecyclerAdapter) adapter;
        } else {
            mWrapAdapter = new WrapRecyclerAdapter(adapter);
        }
        if (mWrapAdapter != null) {
            for (View header : mHeaderViews) {
                mWrapAdapter.addHeaderView(header);
            }
            for (View footer : mFooterViews) {
                mWrapAdapter.addFooterView(footer);
            }
            mWrapAdapter.adjustSpanSize(this);
        }
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (mWrapAdapter != null) {
            mWrapAdapter.adjustSpanSize(this);
        }
    }

    public void addHeaderView(View view) {
        if (!mHeaderViews.contains(view)) {
            mHeaderViews.add(view);
            if (mWrapAdapter != null) {
                mWrapAdapter.addHeaderView(view);
            }
        }
    }

    public void addFooterView(View view) {
        if (!mFooterViews.contains(view)) {
            mFooterViews.add(view);
            if (mWrapAdapter != null) {
                mWrapAdapter.addFooterView(view);
            }
        }
    }

    public void removeHeaderView(View view) {
        mHeaderViews.remove(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.removeHeaderView(view);
        }
    }

    public void removeFooterView(View view) {
        mFooterViews.remove(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.removeFooterView(view);
        }
    }
}
