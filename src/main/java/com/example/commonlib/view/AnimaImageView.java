/*
 * ImageView that turns on anti-aliasing and bitmap filtering for everything drawn on its canvas,
 * smoothing images that are scaled or rotated.
 */
package com.example.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AnimaImageView extends ImageView {
    public AnimaImageView(Context context) {
        super(context);
    }

    public AnimaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimaImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The filter is set before super.onDraw so the image drawing uses it; the first argument 0
        // clears no paint flags.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));

        super.onDraw(canvas);
    }
}
