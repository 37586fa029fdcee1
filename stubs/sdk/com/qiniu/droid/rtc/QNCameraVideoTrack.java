// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

import android.os.Handler;
import android.os.Looper;

/** The camera track. Capture starts and stops as asked and reports it to its listener. */
public class QNCameraVideoTrack extends QNLocalVideoTrack {
    final QNCameraVideoTrackConfig config;
    private QNCameraEventListener listener;
    private boolean capturing;
    private boolean mirror;
    private boolean frontCamera = true;
    private QNBeautySetting beauty;

    QNCameraVideoTrack(QNCameraVideoTrackConfig config) {
        super(config.tag);
        this.config = config;
    }

    public void setCameraEventListener(QNCameraEventListener listener) {
        this.listener = listener;
    }

    public void startCapture() {
        if (capturing) return;
        capturing = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && capturing) listener.onCaptureStarted();
        });
    }

    public void stopCapture() {
        if (!capturing) return;
        capturing = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onCaptureStopped();
        });
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setBeauty(QNBeautySetting setting) {
        beauty = setting;
    }

    public void switchCamera(QNCameraSwitchResultCallback callback) {
        frontCamera = !frontCamera;
        if (callback != null) callback.onSwitched(frontCamera);
    }

    @Override
    public void destroy() {
        stopCapture();
        super.destroy();
    }
}
