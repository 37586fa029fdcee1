/*
 * Bare ViewGroup that implements LessonsView and adds only the standard constructors and a layout
 * override.
 */
package com.melveren.pianoclass_student.view.lessons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class LessonsViewImpl extends ViewGroup implements LessonsView {

    public LessonsViewImpl(Context context) {
        super(context);
    }

    public LessonsViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LessonsViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * ViewGroup declares onLayout abstract, so this override is required; as written it positions
     * no children.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }
}
