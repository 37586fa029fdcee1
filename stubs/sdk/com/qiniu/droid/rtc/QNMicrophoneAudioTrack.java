// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

/** The microphone track. The stand-in has no microphone, so no audio frames are reported. */
public class QNMicrophoneAudioTrack extends QNLocalAudioTrack {
    final QNAudioQualityPreset quality;
    QNAudioFrameListener frameListener;

    QNMicrophoneAudioTrack(QNMicrophoneAudioTrackConfig config) {
        super(config.tag);
        quality = config.quality;
    }

    public void setAudioFrameListener(QNAudioFrameListener listener) {
        frameListener = listener;
    }
}
