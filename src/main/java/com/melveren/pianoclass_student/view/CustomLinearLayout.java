/*
 * Reorders drawing so that a HandyGridView child is painted last, above its siblings, when that
 * grid is in long-press or touch mode. The check runs once on attach and records the grid's index;
 * getChildDrawingOrder then swaps that index with the last one.
 */
package com.melveren.pianoclass_student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.huxq17.handygridview.HandyGridView;

public class CustomLinearLayout extends LinearLayout {

    /**
     * -1 means no swap; this field is set only in onAttachedToWindow, so the grid's mode is
     * checked at attach time alone.
     */
    private int mGridViewIndex = -1;

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof HandyGridView) {
                HandyGridView childGridView = (HandyGridView) child;
                if (childGridView.isLongPressMode() || childGridView.isTouchMode()) {
                    setChildrenDrawingOrderEnabled(true);
                    mGridViewIndex = i;
                }
                // Only the first grid child is checked; the loop stops there whether or not its
                // mode matched.
                return;
            }
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        if (mGridViewIndex == -1) {
            return i;
        }
        // Swapping both positions keeps each child drawn exactly once: with 4 children and the
        // grid at 1, positions map 0→0, 1→3, 2→2, 3→1.
        if (i == mGridViewIndex) { //当前是gridView，返回最后一个
            return childCount - 1;
        }
        if (i == childCount - 1) { //当前是最后一个，返回gridView
            return mGridViewIndex;
        }
        return i;
    }

}
