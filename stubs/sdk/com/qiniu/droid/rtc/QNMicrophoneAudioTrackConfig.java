// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

public class QNMicrophoneAudioTrackConfig {
    final String tag;
    QNAudioQualityPreset quality = QNAudioQualityPreset.STANDARD;

    public QNMicrophoneAudioTrackConfig(String tag) {
        this.tag = tag;
    }

    public QNMicrophoneAudioTrackConfig setAudioQuality(QNAudioQualityPreset quality) {
        this.quality = quality;
        return this;
    }
}
