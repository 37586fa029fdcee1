// Stand-in for the Graffiti drawing library (cn.hzw.graffiti), which no registry serves: the
// classes and members the in-tree cn.hzw.graffiti.ViewPageTest calls.
package cn.hzw.graffiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture to draw on with a pen: it fits the picture into the view, then shows it scaled and
 * moved as set; a finger draws strokes in picture coordinates.
 */
public class GraffitiView extends View {
    /** What the finger draws with. */
    public enum Pen { HAND, COPY, ERASER, TEXT, BITMAP }

    private final Bitmap bitmap;
    private final String eraserPath;
    private final boolean eraserResizeable;
    private final GraffitiListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Path> strokes = new ArrayList<>();
    private final List<Float> widths = new ArrayList<>();
    private Path current;
    private float scale = 1f;
    private float transX;
    private float transY;
    private float paintSize;
    private boolean drawableOutside;
    private boolean ready;

    public GraffitiView(Context context, Bitmap bitmap, String eraserPath, boolean eraserImageIsResizeable, GraffitiListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.eraserPath = eraserPath;
        this.eraserResizeable = eraserImageIsResizeable;
        this.listener = listener;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(0xFFFF0000);
        paintSize = 6 * context.getResources().getDisplayMetrics().density;
    }

    private int pictureWidth() {
        return bitmap != null ? bitmap.getWidth() : getWidth();
    }

    private int pictureHeight() {
        return bitmap != null ? bitmap.getHeight() : getHeight();
    }

    /** Screen pixels per picture pixel at scale 1. */
    private float fit() {
        if (pictureWidth() <= 0 || pictureHeight() <= 0) return 1f;
        return Math.min(getWidth() / (float) pictureWidth(), getHeight() / (float) pictureHeight());
    }

    private float left() {
        return (getWidth() - pictureWidth() * fit()) / 2 + transX;
    }

    private float top() {
        return (getHeight() - pictureHeight() * fit()) / 2 + transY;
    }

    /** The picture x under view x. */
    public float toX(float x) {
        return (x - left()) / (fit() * scale);
    }

    /** The picture y under view y. */
    public float toY(float y) {
        return (y - top()) / (fit() * scale);
    }

    /** Scales the picture about the picture point (pivotX, pivotY), which stays where it is on screen. */
    public void setScale(float scale, float pivotX, float pivotY) {
        float screenX = left() + pivotX * fit() * this.scale;
        float screenY = top() + pivotY * fit() * this.scale;
        this.scale = scale;
        transX += screenX - (left() + pivotX * fit() * scale);
        transY += screenY - (top() + pivotY * fit() * scale);
        invalidate();
    }

    public float getScale() {
        return scale;
    }

    public void setTrans(float transX, float transY) {
        this.transX = transX;
        this.transY = transY;
        invalidate();
    }

    public float getTransX() {
        return transX;
    }

    public float getTransY() {
        return transY;
    }

    public void setPaintSize(float size) {
        paintSize = size;
    }

    public float getPaintSize() {
        return paintSize;
    }

    public void setIsDrawableOutside(boolean outside) {
        drawableOutside = outside;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!ready && w > 0 && h > 0) {
            ready = true;
            if (listener != null) listener.onReady();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(left(), top());
        canvas.scale(fit() * scale, fit() * scale);
        if (!drawableOutside) canvas.clipRect(0, 0, pictureWidth(), pictureHeight());
        if (bitmap != null) canvas.drawBitmap(bitmap, 0, 0, null);
        for (int i = 0; i < strokes.size(); i++) {
            paint.setStrokeWidth(widths.get(i) / (fit() * scale));
            canvas.drawPath(strokes.get(i), paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = toX(event.getX()), y = toY(event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(x, y);
                strokes.add(current);
                widths.add(paintSize);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }
}
