// Stand-in for the Graffiti drawing library (cn.hzw.graffiti), which no registry serves: the
// classes and members the in-tree cn.hzw.graffiti.ViewPageTest calls.
package cn.hzw.graffiti;

import android.graphics.Bitmap;

public interface GraffitiListener {
    /** The drawing saved: the picture with the strokes, and the eraser picture (may be null). */
    void onSaved(Bitmap bitmap, Bitmap bitmapEraser);

    void onError(int code, String msg);

    /** The view has its size and can be drawn on. */
    void onReady();

    void onCreateSelectableItem(GraffitiView.Pen pen, float x, float y);

    void onSelectedItem(GraffitiSelectableItem selectableItem, boolean selected);
}
