// Stand-in for the fc nested-scroll views (com.fc.nestedscrollview), which no registry serves.
package com.fc.nestedscrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** A NestedScrollView holding an FCRecyclerView. */
public class FCNestedScrollView extends NestedScrollView {
    public FCNestedScrollView(Context context) {
        super(context);
    }

    public FCNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
