// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

public class QNLocalAudioTrack extends QNLocalTrack {
    QNAudioEncryptListener encryptListener;

    QNLocalAudioTrack(String tag) {
        super(tag);
    }

    @Override
    public boolean isAudio() {
        return true;
    }

    public void setAudioEncryptListener(QNAudioEncryptListener listener) {
        encryptListener = listener;
    }
}
