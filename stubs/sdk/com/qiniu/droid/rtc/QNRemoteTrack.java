// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

/** Another room member's track as this client sees it. */
public abstract class QNRemoteTrack extends QNTrack {
    final QNLocalTrack source;
    boolean subscribed;

    QNRemoteTrack(QNLocalTrack source, String userID) {
        super(source.tag, source.trackID);
        this.source = source;
        this.userID = userID;
    }

    @Override
    public boolean isAudio() {
        return source.isAudio();
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    static QNRemoteTrack of(QNLocalTrack source, String userID) {
        return source.isAudio() ? new QNRemoteAudioTrack(source, userID) : new QNRemoteVideoTrack(source, userID);
    }
}
