package com.melveren.pianoclass_student.view.category;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The gaps between the score cards of a category's grid: 8dp below each card and 4dp at each side.
 */
public class QupuCategoryItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = (int) (8 * view.getResources().getDisplayMetrics().density);
        outRect.set(gap / 2, 0, gap / 2, gap);
    }
}
