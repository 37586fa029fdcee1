/*
 * Gives every item mSpace pixels on top, right and bottom, and on the left for all items except
 * adapter position 0. With mSpace 10 the first item gets no left gap, and side-by-side neighbours
 * end up 20 apart.
 */
package com.melveren.pianoclass_student.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    int mSpace;
    public SpaceItemDecoration(int space) {
        mSpace=space;
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) != 0)
            outRect.left = mSpace;
        outRect.right = mSpace;
        outRect.bottom = mSpace;
        outRect.top=mSpace;
    }
}
