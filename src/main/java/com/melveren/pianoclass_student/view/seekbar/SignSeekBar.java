package com.melveren.pianoclass_student.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar over 0..max whose thumb can carry a sign: a label above it with the value as the
 * value-format listener writes it (for example "12节 / 40节"). The sign's height and whether it
 * shows are set through getConfigBuilder()...build().
 */
public class SignSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public interface OnValueFormatListener {
        String format(float value);
    }

    /** The bar's settings; build() applies them. */
    public class ConfigBuilder {
        float max = 100;
        boolean showSign;
        int signHeight;

        public ConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        public ConfigBuilder showSign(boolean showSign) {
            this.showSign = showSign;
            return this;
        }

        public ConfigBuilder signHeight(int signHeight) {
            this.signHeight = signHeight;
            return this;
        }

        public int getSignHeight() {
            return signHeight;
        }

        public float getMax() {
            return max;
        }

        public void build() {
            if (progress > max) {
                progress = max;
            }
            requestLayout();
            invalidate();
        }
    }

    private final ConfigBuilder config = new ConfigBuilder();
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint signPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF signRect = new RectF();
    private float progress;
    private boolean dragging;
    private OnProgressChangedListener progressListener;
    private OnValueFormatListener valueFormatListener;

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        progressPaint.setColor(Color.parseColor("#F7A33B"));
        signPaint.setColor(Color.parseColor("#F7A33B"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(SignUtils.sp2px(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public ConfigBuilder getConfigBuilder() {
        return config;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.progressListener = listener;
    }

    public void setValueFormatListener(OnValueFormatListener listener) {
        this.valueFormatListener = listener;
        invalidate();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    public float getMax() {
        return config.max;
    }

    public void setProgress(float value) {
        progress = Math.max(0, Math.min(config.max, value));
        if (progressListener != null) {
            progressListener.onProgressChanged(this, getProgress(), progress, false);
            progressListener.getProgressOnFinally(this, getProgress(), progress, false);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int barHeight = SignUtils.dp2px(24);
        int height = barHeight + (config.showSign ? config.signHeight : 0);
        setMeasuredDimension(resolveSize(SignUtils.dp2px(200), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + SignUtils.dp2px(8);
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - SignUtils.dp2px(8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = trackLeft();
        float right = trackRight();
        float cy = getHeight() - SignUtils.dp2px(12);
        float thumbX = left + (right - left) * (config.max <= 0 ? 0 : progress / config.max);
        float half = SignUtils.dp2px(2);
        canvas.drawRect(left, cy - half, right, cy + half, trackPaint);
        canvas.drawRect(left, cy - half, thumbX, cy + half, progressPaint);
        canvas.drawCircle(thumbX, cy, SignUtils.dp2px(8), progressPaint);
        if (config.showSign && config.signHeight > 0) {
            String text = valueFormatListener != null ? valueFormatListener.format(progress) : String.valueOf(getProgress());
            float w = textPaint.measureText(text) + SignUtils.dp2px(12);
            signRect.set(thumbX - w / 2, cy - SignUtils.dp2px(12) - config.signHeight, thumbX + w / 2, cy - SignUtils.dp2px(12));
            canvas.drawRoundRect(signRect, SignUtils.dp2px(4), SignUtils.dp2px(4), signPaint);
            canvas.drawText(text, signRect.centerX(), signRect.centerY() + textPaint.getTextSize() / 3, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float left = trackLeft();
        float right = trackRight();
        float value = right > left ? (event.getX() - left) / (right - left) * config.max : 0;
        value = Math.max(0, Math.min(config.max, value));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                progress = value;
                if (progressListener != null) {
                    progressListener.onProgressChanged(this, getProgress(), progress, true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    progress = value;
                    if (progressListener != null) {
                        progressListener.getProgressOnActionUp(this, getProgress(), progress);
                        progressListener.getProgressOnFinally(this, getProgress(), progress, true);
                    }
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
