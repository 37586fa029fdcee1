// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

public class QNCameraVideoTrackConfig {
    final String tag;
    QNVideoCaptureConfigPreset captureConfig = QNVideoCaptureConfigPreset.CAPTURE_640x480;
    QNVideoEncoderConfig encoderConfig;

    public QNCameraVideoTrackConfig(String tag) {
        this.tag = tag;
    }

    public QNCameraVideoTrackConfig setVideoCaptureConfig(QNVideoCaptureConfigPreset preset) {
        captureConfig = preset;
        return this;
    }

    public QNCameraVideoTrackConfig setVideoEncoderConfig(QNVideoEncoderConfig config) {
        encoderConfig = config;
        return this;
    }
}
