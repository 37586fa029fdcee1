// Stand-in for HandyGridView (com.huxq17.handygridview), which no registry serves: only the
// members the app calls.
package com.huxq17.handygridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.huxq17.handygridview.scrollrunner.OnItemMovedListener;

/**
 * A grid whose items can be dragged to another place: in LONG_PRESS mode after a long press, in
 * TOUCH mode at once. As the dragged item passes over another, an adapter that is an
 * OnItemMovedListener is told to move it there, unless either place is fixed.
 */
public class HandyGridView extends GridView {
    public enum MODE { TOUCH, LONG_PRESS, NONE }

    private MODE mode = MODE.NONE;
    private int dragging = INVALID_POSITION;

    public HandyGridView(Context context) {
        super(context);
        init();
    }

    public HandyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnItemLongClickListener((parent, view, position, id) -> {
            if (mode != MODE.LONG_PRESS || fixed(position)) return false;
            dragging = position;
            return true;
        });
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public boolean isLongPressMode() {
        return mode == MODE.LONG_PRESS;
    }

    public boolean isTouchMode() {
        return mode == MODE.TOUCH;
    }

    private boolean fixed(int position) {
        ListAdapter a = getAdapter();
        return !(a instanceof OnItemMovedListener) || ((OnItemMovedListener) a).isFixed(position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mode == MODE.TOUCH && position != INVALID_POSITION && !fixed(position)) dragging = position;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging != INVALID_POSITION && position != INVALID_POSITION && position != dragging && !fixed(position)) {
                    ((OnItemMovedListener) getAdapter()).onItemMoved(dragging, position);
                    dragging = position;
                    return true;
                }
                if (dragging != INVALID_POSITION) return true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean was = dragging != INVALID_POSITION;
                dragging = INVALID_POSITION;
                if (was) return true;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
