/*
 * Shows a live Camera preview on a SurfaceView and resizes itself to fit the chosen preview
 * resolution. surfaceCreated and surfaceChanged both run setView. setView attaches the holder,
 * picks a preview size once, applies frame rate, focus and display rotation, stretches the view's
 * height to the portrait frame at its current width, and starts the preview. The rotation comes
 * from the activity's requested orientation and is kept in degree for callers. When the surface is
 * destroyed, the preview stops and the caller's camera is released.
 */
package com.melveren.pianoclass_student.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public class CameraPreview extends SurfaceView implements
        SurfaceHolder.Callback {

    private final String TAG = "CameraPreview";
    /**
     * Supplied by the caller and released in surfaceDestroyed; nothing here reopens it.
     */
    private final Camera mCamera;
    private final Activity mContext;
    /**
     * 0 for landscape or reverse-landscape requests, otherwise 90, and still 0 until setView runs.
     */
    private int degree;

    private SurfaceHolder mHolder;

    // 視頻布局
    int videoWidth = 0;
    /**
     * videoWidth takes the preview height and videoHeight the preview width, because frames are
     * shown rotated to portrait.
     */
    int videoHeight = 0;

    /**
     * Chosen on the first setView and reused afterwards, so later surface changes keep the same
     * resolution.
     */
    Camera.Size size = null;

    @SuppressWarnings("deprecation")
    public CameraPreview(Activity context, Camera camera) {
        super(context);
        mContext = context;
        mCamera = camera;
        mHolder = getHolder();

        // 添加一個SurfaceHolder.Callback來在SurfaceView創建、format改變、銷毀的時候得到通知
        mHolder.addCallback(this);
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.mHolder = holder;
        setView(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview is stopped and the frame callback cleared before release, because the camera
        // object can't be used after release.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            // SurfaceView銷毀的時候記得把相機資源釋放了，否則別的程式就沒辦法使用相機了。
            mCamera.release();
        }
        if (mHolder != null) {
            mHolder = null;
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

        if (mHolder.getSurface() == null) {
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }

        // make any resize, rotate or reformatting changes here
        // start preview with new settings
        try {
            setView(holder);
        } catch (Exception e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }

    }

    /**
     * 設置Camera.Parameters參數並開啟預覽
     *
     * @param holder 預覽用的SurfaceHolder
     */
    private void setView(SurfaceHolder holder) {

        if (mCamera == null) {
            return;
        }

        try {
            // 將已連接的SurfaceHolder設置為在 mCamera 進行預覽時加載的排版。
            // Surface一建立起來 就需要告訴相機服務將相機的圖像顯示在它上面。setPreviewDisplay提供這個連接。
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // A failed attachment is only logged; parameters are still applied and the preview
            // still started.
            e.printStackTrace();
        }

        Camera.Parameters parameters = mCamera.getParameters();

        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();

        if (size == null) {
            size = getOptimalPreviewSizeN(sizes, this.getWidth(), this.getHeight());
        }

        try {
            if (size != null)
                parameters.setPreviewSize(size.width, size.height);
        } catch (Exception e) {
        }
        parameters.setPreviewFrameRate(24);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);

        // 设置屏幕方向
        setDispaly(parameters, mCamera);
        try {
            // An unsupported combination throws here and is ignored, leaving the camera's earlier
            // parameters in effect.
            mCamera.setParameters(parameters);
        } catch (Exception e) {

        }
        // 重新按分辨率來算布局
        if (size == null) {
            // Falls back to the first supported size so the layout math below has a size.
            size = sizes.get(0);
        }

        // Example: a 1280x720 size in a view 1080 wide gives videoWidth 720 and videoHeight 1280,
        // then 1280*1080/720 = 1920, so the view becomes 1080x1920.
        videoWidth = size.height;
        videoHeight = size.width;

        if (videoWidth <= this.getWidth()) {
            videoHeight = videoHeight * this.getWidth() / videoWidth;
        }

        this.setLayoutParams(new FrameLayout.LayoutParams(this.getWidth(), videoHeight));

        //開啟預覽
        mCamera.startPreview();
        mCamera.cancelAutoFocus();
    }

    @SuppressWarnings("deprecation")
    private void setDispaly(Camera.Parameters parameters, Camera camera) {
        // Reads the requested orientation, not the current rotation, so unspecified or sensor
        // requests get 90.
        int routation = mContext.getRequestedOrientation();
        if (routation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || routation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
            degree = 0;
        else
            degree = 90;
        // setDisplayOrientation exists from API level 8; below that only the rotation of captured
        // pictures can be set.
        if (Integer.parseInt(Build.VERSION.SDK) >= 8)
            setDisplayOrientation(camera, degree);
        else
            parameters.setRotation(degree);
    }

    public int getDegree() {
        return degree;
    }

    /******************************************
     * 解决图像显示问题的方向角度
     *
     * @param camera
     * @param angle
     */
    private void setDisplayOrientation(Camera camera, int angle) {
        Method downPolymorphic;
        try {
            downPolymorphic = camera.getClass().getMethod("setDisplayOrientation", new Class[]{int.class});
            if (downPolymorphic != null)
                downPolymorphic.invoke(camera, new Object[]{angle});
        } catch (Exception e) {
            Log.e("Came_e", "图像出错");
        }
    }

    /**
     * Returns the largest listed size that fits the view taken as landscape. Failing that, it
     * returns the size with the nearest height among those within 0.10 of the view's aspect ratio.
     * It returns null if sizes is null or nothing qualifies.
     */
    public Camera.Size getOptimalPreviewSizeN(List<Camera.Size> sizes, int w, int h) {
        if (sizes == null)
            return null;

        Camera.Size optimalSize = null;

        if (h > w) {
            int temp = w;
            w = h;
            h = temp;
        }

        // Before layout, w and h are 0 and this is NaN. The ratio test below then never skips, so
        // the size with the smallest height wins.
        double targetRatio = (double) w / h;

        double minDiff = Double.MAX_VALUE;
        // Detects ascending or descending order from the first and last widths, so either scan
        // meets large sizes first and stops at the first fit.
        if (sizes.get(0).width < sizes.get(sizes.size() - 1).width) {
            for (int i = sizes.size() - 1; i >= 0; i--) {
                Camera.Size size = sizes.get(i);
                // Example: with w=1500, h=1000 and sizes 1920x1080, 1280x720, 640x480, the first
                // fit is 1280x720.
                if (size.width <= w && size.height <= h) {
                    optimalSize = size;
                    break;
                }
            }
        } else {
            for (int i = 0; i < sizes.size(); i++) {
                Camera.Size size = sizes.get(i);
                if (size.width <= w && size.height <= h) {
                    optimalSize = size;
                    break;
                }
            }
        }

        // 沒有不超過視圖尺寸的分辨率時，在寬高比相近的分辨率中選高度最接近的
        if (optimalSize == null) {
            for (int i = sizes.size() - 1; i >= 0; i--) {
                Camera.Size size = sizes.get(i);
                double ratio = (double) size.width / size.height;
                double MIN_HEIGHT = 0.10;
                // Only sizes within 0.10 of targetRatio compete. A strictly smaller height gap is
                // needed to replace the pick, so ties keep the later-listed size.
                if (Math.abs(ratio - targetRatio) > MIN_HEIGHT)
                    continue;
                if (Math.abs(size.height - h) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - h);
                }
            }
        }
        return optimalSize;
    }
}
