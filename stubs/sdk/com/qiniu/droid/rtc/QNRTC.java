// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

import android.content.Context;

/** Entry point: set up once, then make clients and local tracks. */
public final class QNRTC {
    static Context context;
    static QNRTCSetting setting;
    static QNLogConfig logConfig;

    private QNRTC() {
    }

    /** The third argument is the SDK's own event listener; the app passes none. */
    public static void init(Context context, QNRTCSetting setting, Object eventListener) {
        QNRTC.context = context == null ? null : context.getApplicationContext();
        QNRTC.setting = setting;
    }

    public static void deinit() {
        context = null;
        setting = null;
    }

    public static void setLogConfig(QNLogConfig config) {
        logConfig = config;
    }

    /** Nothing is written to a log file here, so there is nothing to hand over: no callback. */
    public static void uploadLog(QNUploadLogResultCallback callback) {
    }

    public static QNRTCClient createClient(QNClientEventListener listener) {
        return new QNRTCClient(listener);
    }

    public static QNCameraVideoTrack createCameraVideoTrack(QNCameraVideoTrackConfig config) {
        return new QNCameraVideoTrack(config);
    }

    public static QNCustomVideoTrack createCustomVideoTrack(QNCustomVideoTrackConfig config) {
        return new QNCustomVideoTrack(config);
    }

    public static QNMicrophoneAudioTrack createMicrophoneAudioTrack(QNMicrophoneAudioTrackConfig config) {
        return new QNMicrophoneAudioTrack(config);
    }
}
