// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

/** A track fed with frames the app pushes; it keeps the last one. */
public class QNCustomVideoTrack extends QNLocalVideoTrack {
    QNVideoFrame lastFrame;

    QNCustomVideoTrack(QNCustomVideoTrackConfig config) {
        super(config.tag);
    }

    public void pushVideoFrame(QNVideoFrame frame) {
        if (!destroyed) lastFrame = frame;
    }
}
