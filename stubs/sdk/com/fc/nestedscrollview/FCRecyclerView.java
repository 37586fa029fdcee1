// Stand-in for the fc nested-scroll views (com.fc.nestedscrollview), which no registry serves.
package com.fc.nestedscrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView inside an FCNestedScrollView. */
public class FCRecyclerView extends RecyclerView {
    public FCRecyclerView(Context context) {
        super(context);
    }

    public FCRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
