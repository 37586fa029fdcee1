// Stand-in for Android-PickerView's wheel (com.contrarywind / com.bigkoo.pickerview), which no
// registry serves: only the members the app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of items: the selected one in the middle, its neighbours above and below.
 * Dragging turns it an item per row height; on release it settles on the nearest item and tells
 * the listener.
 */
public class WheelView extends View {
    private static final int VISIBLE = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int current;
    private float dragOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        current = Math.max(0, Math.min(current, count() - 1));
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int index) {
        current = Math.max(0, Math.min(index, count() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float rowHeight() {
        return getHeight() > 0 ? getHeight() / (float) VISIBLE : paint.getTextSize() * 2;
    }

    private int wrap(int index) {
        int n = count();
        if (n == 0) return -1;
        if (cyclic) return ((index % n) + n) % n;
        return index >= 0 && index < n ? index : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count() == 0) return;
        float h = rowHeight();
        float mid = getHeight() / 2f + dragOffset;
        for (int i = -VISIBLE / 2 - 1; i <= VISIBLE / 2 + 1; i++) {
            int idx = wrap(current + i);
            if (idx < 0) continue;
            Object item = adapter.getItem(idx);
            paint.setColor(i == 0 ? 0xFF2A2A2A : 0xFFA8A8A8);
            canvas.drawText(String.valueOf(item), getWidth() / 2f, mid + i * h + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                int steps = (int) (dragOffset / rowHeight());
                if (steps != 0) {
                    turn(-steps);
                    dragOffset -= steps * rowHeight();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(dragOffset) > rowHeight() / 2) turn(dragOffset > 0 ? -1 : 1);
                dragOffset = 0;
                invalidate();
                if (listener != null) listener.onItemSelected(current);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void turn(int by) {
        int next = current + by;
        current = cyclic ? wrap(next) : Math.max(0, Math.min(next, count() - 1));
    }
}
