package com.melveren.pianoclass_student.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel column of CustomDatePicker: the selected item in the middle, its neighbours fading
 * above and below; dragging moves the selection by whole items.
 */
public class DatePickerView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    private final List<String> mData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSelected;
    private float mLastY;
    private float mMoved;
    private boolean mLoop = true;
    private boolean mCanScroll = true;
    private onSelectListener mSelectListener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        mData.clear();
        mData.addAll(data);
        mSelected = Math.min(mSelected, Math.max(0, mData.size() - 1));
        invalidate();
    }

    public void setSelected(int index) {
        if (index >= 0 && index < mData.size()) {
            mSelected = index;
            invalidate();
        }
    }

    public void setSelected(String text) {
        setSelected(mData.indexOf(text));
    }

    public String getSelected() {
        return mData.isEmpty() ? null : mData.get(mSelected);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setIsLoop(boolean loop) {
        mLoop = loop;
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    private float itemHeight() {
        return getHeight() / 5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData.isEmpty()) {
            return;
        }
        float h = itemHeight();
        float cy = getHeight() / 2f;
        for (int offset = -2; offset <= 2; offset++) {
            int index = mSelected + offset;
            if (mLoop) {
                index = ((index % mData.size()) + mData.size()) % mData.size();
            } else if (index < 0 || index >= mData.size()) {
                continue;
            }
            boolean selected = offset == 0;
            mPaint.setTextSize(h * (selected ? 0.5f : 0.4f));
            mPaint.setColor(selected ? Color.parseColor("#F7A33B") : Color.parseColor("#999999"));
            mPaint.setAlpha(selected ? 255 : 255 - Math.abs(offset) * 80);
            canvas.drawText(mData.get(index), getWidth() / 2f, cy + offset * h + mPaint.getTextSize() / 3, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanScroll || mData.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mMoved = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoved += event.getY() - mLastY;
                mLastY = event.getY();
                int steps = (int) (mMoved / itemHeight());
                if (steps != 0) {
                    mMoved -= steps * itemHeight();
                    move(-steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mSelectListener != null) {
                    mSelectListener.onSelect(getSelected());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void move(int by) {
        int next = mSelected + by;
        if (mLoop) {
            next = ((next % mData.size()) + mData.size()) % mData.size();
        } else {
            next = Math.max(0, Math.min(mData.size() - 1, next));
        }
        mSelected = next;
        invalidate();
    }
}
