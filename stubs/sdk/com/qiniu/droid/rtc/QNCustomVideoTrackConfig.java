// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

public class QNCustomVideoTrackConfig {
    final String tag;
    QNVideoEncoderConfig encoderConfig;

    public QNCustomVideoTrackConfig(String tag) {
        this.tag = tag;
    }

    public QNCustomVideoTrackConfig setVideoEncoderConfig(QNVideoEncoderConfig config) {
        encoderConfig = config;
        return this;
    }
}
