// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

public class QNRemoteVideoTrack extends QNRemoteTrack {
    QNRenderView view;

    QNRemoteVideoTrack(QNLocalTrack source, String userID) {
        super(source, userID);
    }

    /** Shows the remote track in the given view (null takes it off). */
    public void play(QNRenderView view) {
        this.view = render(this, this.view, view);
    }
}
