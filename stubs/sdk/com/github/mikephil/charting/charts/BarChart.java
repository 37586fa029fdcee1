// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the bar
// chart pieces the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/** A bar chart: one bar per entry, the left axis scale, and x labels from the x axis' formatter. */
public class BarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer leftTransformer = new Transformer(viewPortHandler);
    private final Transformer rightTransformer = new Transformer(viewPortHandler);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, leftTransformer);
    private BarData data;
    private boolean drawValueAboveBar = true;
    private boolean doubleTapToZoom = true;
    private boolean fitBars;
    private boolean drawGridBackground;
    private float extraBottomOffset;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Extra room under the chart, in dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public BarData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        float d = getResources().getDisplayMetrics().density;
        List<BarEntry> all = new ArrayList<>();
        for (IBarDataSet set : data.getDataSets()) if (set != null) all.addAll(set.getEntries());
        if (all.isEmpty()) return;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMax = 0;
        for (BarEntry e : all) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMax = Math.max(yMax, e.getY());
        }
        float yLo = axisLeft.getAxisMinimum();
        float yHi = axisLeft.getAxisMaximum() > yLo ? axisLeft.getAxisMaximum() : Math.max(yMax, yLo + 1);
        viewPortHandler.getContentRect().set(30 * d, 10 * d, getWidth() - 10 * d, getHeight() - (15 + extraBottomOffset) * d);
        leftTransformer.setRanges(xMin - 0.5f, xMax + 0.5f, yLo, yHi);
        rightTransformer.setRanges(xMin - 0.5f, xMax + 0.5f, yLo, yHi);
        float barHalf = 0.85f / 2;
        for (IBarDataSet set : data.getDataSets()) {
            if (set == null) continue;
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                paint.setColor(set.getColor(i));
                canvas.drawRect(leftTransformer.pixelX(e.getX() - barHalf), leftTransformer.pixelY(e.getY()),
                        leftTransformer.pixelX(e.getX() + barHalf), leftTransformer.pixelY(yLo), paint);
                String label = set.getValueFormatter().getBarLabel(e);
                if (!label.isEmpty()) {
                    paint.setColor(0xFF000000);
                    paint.setTextSize(data.getValueTextSize() * d);
                    paint.setTextAlign(Paint.Align.CENTER);
                    float y = leftTransformer.pixelY(e.getY());
                    canvas.drawText(label, leftTransformer.pixelX(e.getX()), drawValueAboveBar ? y - 2 * d : y + paint.getTextSize(), paint);
                }
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            paint.setColor(0xFF000000);
            paint.setTextSize(axisLeft.getTextSize() * d);
            paint.setTextAlign(Paint.Align.RIGHT);
            float step = axisLeft.getGranularity() > 0 ? axisLeft.getGranularity() : 1;
            for (float v = yLo; v <= yHi + 1e-3f; v += step) {
                canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(v, axisLeft), viewPortHandler.getContentRect().left - 4 * d, leftTransformer.pixelY(v), paint);
            }
        }
        float[] xs = new float[all.size()];
        for (int i = 0; i < xs.length; i++) xs[i] = all.get(i).getX();
        xAxisRenderer.renderAxisLabels(canvas, xs, d);
    }
}
