// Stand-in for SimpleCropView (com.isseiaoki.simplecropview), which no registry serves: only the
// members the app calls.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.OutputStream;

/**
 * Shows a picture with a crop frame of the chosen shape, as large as fits and centred; crops to
 * the frame, scaled to the output size when one is set, and saves the crop as JPEG.
 */
public class CropImageView extends ImageView {
    public enum CropMode { FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270), ROTATE_M90D(-90), ROTATE_M180D(-180), ROTATE_M270D(-270);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final Paint frame = new Paint();
    private final Handler main = new Handler(Looper.getMainLooper());
    private CropMode cropMode = CropMode.SQUARE;
    private int outputWidth;
    private int outputHeight;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(0xFFFFFFFF);
        frame.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    public void setOutputWidth(int width) {
        outputWidth = width;
        outputHeight = 0;
    }

    public void setOutputHeight(int height) {
        outputHeight = height;
        outputWidth = 0;
    }

    private Bitmap source() {
        Drawable d = getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    public void rotateImage(RotateDegrees degrees) {
        Bitmap src = source();
        if (src == null) return;
        Matrix m = new Matrix();
        m.postRotate(degrees.getValue());
        setImageBitmap(Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true));
    }

    /** width / height of the frame for a picture of the given size. */
    private float ratio(int w, int h) {
        switch (cropMode) {
            case RATIO_4_3: return 4f / 3;
            case RATIO_3_4: return 3f / 4;
            case SQUARE: return 1f;
            case RATIO_16_9: return 16f / 9;
            case RATIO_9_16: return 9f / 16;
            default: return w / (float) h;
        }
    }

    /** The frame in picture pixels: left, top, width, height. */
    private int[] frameIn(int w, int h) {
        float r = ratio(w, h);
        int fw = w, fh = Math.round(w / r);
        if (fh > h) {
            fh = h;
            fw = Math.round(h * r);
        }
        return new int[]{(w - fw) / 2, (h - fh) / 2, fw, fh};
    }

    public Bitmap getCroppedBitmap() {
        Bitmap src = source();
        if (src == null) return null;
        int[] f = frameIn(src.getWidth(), src.getHeight());
        Bitmap crop = Bitmap.createBitmap(src, f[0], f[1], f[2], f[3]);
        int ow = outputWidth, oh = outputHeight;
        if (ow > 0) oh = Math.round(ow * f[3] / (float) f[2]);
        else if (oh > 0) ow = Math.round(oh * f[2] / (float) f[3]);
        return ow > 0 && oh > 0 ? Bitmap.createScaledBitmap(crop, ow, oh, true) : crop;
    }

    /** Crops, saves the crop to saveUri as JPEG, and tells the callbacks; they run on the main thread. */
    public void startCrop(Uri saveUri, CropCallback cropCallback, SaveCallback saveCallback) {
        Bitmap cropped = getCroppedBitmap();
        new Thread(() -> {
            boolean saved = false;
            if (cropped != null) {
                try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                    saved = out != null && cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (Exception e) {
                    saved = false;
                }
            }
            boolean ok = saved;
            main.post(() -> {
                if (cropCallback != null) {
                    if (cropped != null) cropCallback.onSuccess(cropped);
                    else cropCallback.onError();
                }
                if (saveCallback != null) {
                    if (ok) saveCallback.onSuccess(saveUri);
                    else saveCallback.onError();
                }
            });
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        float[] v = new float[9];
        getImageMatrix().getValues(v);
        int[] f = frameIn(d.getIntrinsicWidth(), d.getIntrinsicHeight());
        float sx = v[Matrix.MSCALE_X], sy = v[Matrix.MSCALE_Y];
        float left = getPaddingLeft() + v[Matrix.MTRANS_X] + f[0] * sx;
        float top = getPaddingTop() + v[Matrix.MTRANS_Y] + f[1] * sy;
        canvas.drawRect(left, top, left + f[2] * sx, top + f[3] * sy, frame);
    }
}
