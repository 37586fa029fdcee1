package com.melveren.pianoclass_student.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A radar chart of the practice report: one axis per RadarData, rings at each fifth of 100, and
 * the values joined into a filled shape.
 */
public class RadarView extends View {
    private final List<RadarData> dataList = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(density);
        valuePaint.setColor(Color.parseColor("#99F7A33B"));
        textPaint.setColor(Color.parseColor("#3B3B3B"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<RadarData> list) {
        dataList.clear();
        dataList.addAll(list);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = dataList.size();
        if (n < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - textPaint.getTextSize() * 2;
        double step = 2 * Math.PI / n;
        for (int ring = 1; ring <= 5; ring++) {
            path.reset();
            for (int i = 0; i < n; i++) {
                float r = radius * ring / 5;
                float x = (float) (cx + r * Math.sin(i * step));
                float y = (float) (cy - r * Math.cos(i * step));
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, linePaint);
        }
        path.reset();
        for (int i = 0; i < n; i++) {
            double angle = i * step;
            canvas.drawLine(cx, cy, (float) (cx + radius * Math.sin(angle)), (float) (cy - radius * Math.cos(angle)), linePaint);
            float r = (float) (radius * Math.max(0, Math.min(100, dataList.get(i).getValue())) / 100);
            float x = (float) (cx + r * Math.sin(angle));
            float y = (float) (cy - r * Math.cos(angle));
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            float tx = (float) (cx + (radius + textPaint.getTextSize()) * Math.sin(angle));
            float ty = (float) (cy - (radius + textPaint.getTextSize()) * Math.cos(angle)) + textPaint.getTextSize() / 3;
            canvas.drawText(dataList.get(i).getTitle(), tx, ty, textPaint);
        }
        path.close();
        canvas.drawPath(path, valuePaint);
    }
}
