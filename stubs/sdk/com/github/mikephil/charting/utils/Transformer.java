// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the bar
// chart pieces the app calls.
package com.github.mikephil.charting.utils;

/** Maps chart values (x, y) to pixels in the view port. */
public class Transformer {
    private final ViewPortHandler port;
    float xMin;
    float xMax = 1;
    float yMin;
    float yMax = 1;

    public Transformer(ViewPortHandler port) {
        this.port = port;
    }

    public void setRanges(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
    }

    public float pixelX(float x) {
        return port.content.left + (x - xMin) / (xMax - xMin) * port.content.width();
    }

    public float pixelY(float y) {
        return port.content.bottom - (y - yMin) / (yMax - yMin) * port.content.height();
    }
}
