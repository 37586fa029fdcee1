package com.melveren.pianoclass_student.base.ui;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melveren.ipcamerautils.CameraPreViewCallBack;

/**
 * The phone camera for the camera check: opens it, shows its preview on a surface and hands
 * each NV21 preview frame to a callback.
 */
public class CameraInterface {
    private static final String TAG = "CameraInterface";
    private static CameraInterface sInstance;

    /** Told when the camera is open. */
    public interface CamOpenOverCallback {
        void cameraHasOpened();
    }

    private Camera mCamera;
    private boolean isPreviewing;

    private CameraInterface() {
    }

    public static synchronized CameraInterface getInstance() {
        if (sInstance == null) {
            sInstance = new CameraInterface();
        }
        return sInstance;
    }

    /** Opens the camera with the given id (0 back, 1 front) unless one is open. */
    public void doOpenCamera(CamOpenOverCallback callback, int cameraId) {
        if (mCamera == null) {
            try {
                mCamera = Camera.open(cameraId);
            } catch (RuntimeException e) {
                Log.e(TAG, "camera " + cameraId + " cannot open", e);
                return;
            }
        }
        if (callback != null) {
            callback.cameraHasOpened();
        }
    }

    /** Shows the preview on the holder and passes each frame (NV21) to the callback. */
    public void doStartPreview(SurfaceHolder holder, SurfaceView view, final CameraPreViewCallBack callBack) {
        if (mCamera == null) {
            return;
        }
        if (isPreviewing) {
            mCamera.stopPreview();
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPreviewFormat(ImageFormat.NV21);
            mCamera.setParameters(parameters);
            mCamera.setPreviewDisplay(holder);
            final Camera.Size size = mCamera.getParameters().getPreviewSize();
            mCamera.setPreviewCallback((data, camera) -> {
                if (callBack != null && size != null) {
                    callBack.nv21Callback(data, size.width, size.height);
                }
            });
            mCamera.startPreview();
            isPreviewing = true;
        } catch (Exception e) {
            Log.e(TAG, "preview cannot start", e);
        }
    }

    /** Stops the preview and releases the camera. */
    public void doStopCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            isPreviewing = false;
            mCamera.release();
            mCamera = null;
        }
    }
}
