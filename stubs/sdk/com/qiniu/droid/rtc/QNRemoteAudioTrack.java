// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

public class QNRemoteAudioTrack extends QNRemoteTrack {
    double volume = 1d;
    QNAudioDecryptListener decryptListener;

    QNRemoteAudioTrack(QNLocalTrack source, String userID) {
        super(source, userID);
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void setAudioDecryptListener(QNAudioDecryptListener listener) {
        decryptListener = listener;
    }
}
