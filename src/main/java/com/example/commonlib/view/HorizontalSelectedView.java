/*
 * Draws a horizontal strip of numbers, with the selected one centred in a larger paint and the
 * rest spaced itemWidth apart, and lets the user drag to change the selection. setData turns the
 * integers into parallel strings and picks the middle item. onTouchEvent moves index one step each
 * time a drag covers itemWidth and shifts every item by anOffset in between; onDraw reads index,
 * anOffset and itemWidth to place the text. On finger up, OnSelectListener gets the selected value
 * and index, and a short tap near the centre also fires OnSelectedListener.
 */
package com.example.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import com.example.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * HorizontalSelectedView
 */

public class HorizontalSelectedView extends View {
    private final Context context;
    private TextPaint textPaint;
    private int textColor;
    private float textSize;
    /**
     * Position of the selected item in both strings and integers.
     */
    private int index;
    /**
     * Same order and length as strings, which hold the text drawn for each value.
     */
    private List<Integer> integers;

    private final List<String> strings = new ArrayList<>();
    private int selectedColor;
    private Paint selectedPaint;
    private float selectedTextSize;
    /**
     * Reference x for the drag; it is reset to the current x after each step, so the next step
     * needs another full itemWidth.
     */
    private float downX;
    private float downY;
    /**
     * Pixel shift added to every drawn item while dragging; cleared on each step and on finger up.
     */
    private float anOffset;
    private OnSelectListener listener;

    private int width;
    private int height;

    /**
     * Number of items that fit across the view. It sets itemWidth on each draw.
     */
    private int seeSize = 5;
    private int itemWidth;

    private boolean firstVisible = true;

    private OnSelectedListener selectedListener;
    private final Rect rect = new Rect();

    /**
     * textWidth is the mean width of the selection's two neighbours; it keeps its last value while
     * the selection sits at either end.
     */
    private int textWidth = 0, textHeight = 0, centerTextHeight = 0;

    public HorizontalSelectedView(Context context) {
        this(context, (AttributeSet) null);
    }

    public HorizontalSelectedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalSelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        setWillNotDraw(false);
        setClickable(true);

        // Attributes are read first because initPaint uses the sizes and colours they set.
        initAttrs(attrs);

        initPaint();
    }

    private void initPaint() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        selectedPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(selectedColor);
        selectedPaint.setTextSize(selectedTextSize);
    }

    private void initAttrs(AttributeSet attrs) {
        TintTypedArray ta = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.HorizontalselectedView);

        int factCount = ta.getInteger(R.styleable.HorizontalselectedView_HorizontalselectedViewSeesize, 5);
        seeSize = factCount;
        // Sizes are read as floats and passed to setTextSize, so they are in pixels; the defaults
        // are 30 for the selected item and 25 for the rest.
        selectedTextSize = ta.getFloat(R.styleable.HorizontalselectedView_HorizontalselectedViewSelectedTextSize, 30f);
        selectedColor = ta.getColor(R.styleable.HorizontalselectedView_HorizontalselectedViewSelectedTextColor, context.getResources().getColor(R.color.orange));

        textSize = ta.getFloat(R.styleable.HorizontalselectedView_HorizontalselectedViewTextSize, 25);
        textColor = ta.getColor(R.styleable.HorizontalselectedView_HorizontalselectedViewTextColor, context.getResources().getColor(R.color.white));
        ta.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("action", "onTouchEvent: " + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                if (index == 0 || index == strings.size() - 1) {
                    // At the first or last item the drag is damped: a 30px move gives a 20px
                    // offset.
                    anOffset = (float) ((moveX - downX) / 1.5);
                } else {
                    anOffset = moveX - downX;
                }
                // Dragging right steps to the previous item and dragging left to the next. At
                // either end no step is taken, and the offset keeps following the finger.
                if (moveX > downX) {
                    if (moveX - downX >= itemWidth) {
                        if (index > 0) {
                            anOffset = 0;
                            index--;
                            downX = moveX;
                        }
                    }
                } else {
                    if (downX - moveX >= itemWidth) {
                        if (index < strings.size() - 1) {
                            anOffset = 0;
                            index++;
                            downX = moveX;
                        }
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                anOffset = 0;
                invalidate();
                if (listener != null) {
                    // The value reported comes from getSelectedString, so it is 60 when there is
                    // no data.
                    listener.onSelect(getSelectedString(), index);
                }
                // This counts as a tap on the centre item when downX is within 30px of
                // getWidth()/2 and the finger moved under 20px on each axis. downX may
                // already have been moved by steps above.
                if (Math.abs(downX - this.getWidth() / 2) < 30 && Math.abs(downX - event.getX()) < 20 && Math.abs(downY - event.getY()) < 20) {
                    if(selectedListener != null){
                        selectedListener.onSelected();
                    }
                }
                break;
        }
        // Passing the event to super keeps the standard click handling active.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);

        if (firstVisible) {
            width = getWidth();
            height = getHeight();
            firstVisible = false;
        }
        // Computed on each draw, for example 500px / 5 = 100px, so size changes and setSeeSize
        // calls take effect.
        if (seeSize > 0) {
            itemWidth = getWidth() / seeSize;
        }

        // This also covers empty data, where strings.size() - 1 is -1.
        if (index < 0 || index > strings.size() - 1) {
            return;
        }

        String s = strings.get(index);
        selectedPaint.getTextBounds(s, 0, s.length(),rect);
        int wid = rect.width();
        centerTextHeight = rect.height();
        //画选中项
        c.drawText(strings.get(index), this.getWidth() / 2 - wid / 2 + anOffset, this.getHeight() / 2 + centerTextHeight / 2, selectedPaint);

        //画除选中项之外的所有项
        for (int i = 0; i < strings.size(); i++) {
            // Only the neighbours' widths are measured, the same in every pass, so each unselected
            // item is offset by that shared half-width rather than by its own.
            if (index > 0 && index < strings.size() - 1) {
                textPaint.getTextBounds(strings.get(index - 1), 0, strings.get(index - 1).length(),rect);
                int width1 = rect.width();
                textPaint.getTextBounds(strings.get(index + 1), 0, strings.get(index + 1).length(),rect);
                int width2 = rect.width();
                textWidth = (width1 + width2) / 2;
            }

            if(i == 0){

                textPaint.getTextBounds(strings.get(0), 0, strings.get(0).length(),rect);
                // textHeight comes from the first string and is used for every unselected item's
                // baseline.
                textHeight = rect.height();
            }
            if (i != index) {
                // Items sit i - index slots from the centre: with itemWidth 100, the next item is
                // 100px right of the centred position.
                c.drawText(strings.get(i), this.getWidth() / 2 - textWidth / 2 + (i - index) * itemWidth + anOffset, this.getHeight() / 2 + textHeight / 2, textPaint);
            }
        }

    }

    public void setSeeSize(int count) {
        // The check uses the current seeSize, not count: once it drops to 0 or below, later calls
        // change nothing and onDraw keeps the last itemWidth.
        if (seeSize > 0) {
            this.seeSize = count;
            invalidate();
        }
    }

    public void setAnLeftOffset() {
        if (index < strings.size() - 1) {
            index++;
            invalidate();
        }
    }

    public void setAnRightOffset() {
        if (index > 0) {
            index--;
            invalidate();
        }
    }

    public void setData(List<Integer> data) {
        integers = data;
        // strings is rebuilt to match the new integers.
        strings.clear();
        for (Integer datum : data) {
            strings.add(datum + "");
        }
        // Starts in the middle: 7 items give index 3, 6 items also give 3, and an empty list gives
        // 0.
        index = strings.size() / 2;
        invalidate();
    }

    public void setSelectedIndex(int position) {
        // There is no range check; an index outside the list makes onDraw draw nothing.
        index = position;
        invalidate();
    }

    public void setSelectedStr(int seleced){
        // Requires setData first. Each Integer is unboxed for the comparison; with duplicates the
        // last match wins, and with no match index is unchanged.
        for(int i = 0; i < integers.size(); i ++){
            if(integers.get(i) == seleced){
                index = i;
            }
        }
        invalidate();
    }

    public int  getSelectedString() {
        if (strings.size() == 0) {
            return 60;
        }
        return integers.get(index);
    }

    public void setOnSelectListener(OnSelectListener onselectedListener) {
        listener = onselectedListener;
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener){
        selectedListener = onSelectedListener;
    }

    public interface OnSelectListener {
        void onSelect(int str, int position);
    }

    public interface OnSelectedListener {
        void onSelected();
    }

}
