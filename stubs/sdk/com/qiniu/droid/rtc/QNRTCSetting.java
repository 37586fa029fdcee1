// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

public class QNRTCSetting {
    boolean maintainResolution;
    boolean hwCodecEnabled = true;
    QNAudioScene audioScene = QNAudioScene.DEFAULT;

    public QNRTCSetting setMaintainResolution(boolean maintain) {
        maintainResolution = maintain;
        return this;
    }

    public QNRTCSetting setHWCodecEnabled(boolean enabled) {
        hwCodecEnabled = enabled;
        return this;
    }

    public QNRTCSetting setAudioScene(QNAudioScene scene) {
        audioScene = scene;
        return this;
    }
}
