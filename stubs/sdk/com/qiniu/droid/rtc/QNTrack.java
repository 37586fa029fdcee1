// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

/** A media track: its tag, id, owner and kind. */
public abstract class QNTrack {
    private static int nextId;

    final String tag;
    final String trackID;
    String userID;

    QNTrack(String tag, String trackID) {
        this.tag = tag;
        this.trackID = trackID;
    }

    static synchronized String newTrackId() {
        return "track-" + (++nextId);
    }

    public String getTag() {
        return tag;
    }

    public String getTrackID() {
        return trackID;
    }

    public String getUserID() {
        return userID;
    }

    public abstract boolean isAudio();

    public boolean isVideo() {
        return !isAudio();
    }

    /** Points the view at this track (or detaches it with null) and forgets the view it had. */
    static QNRenderView render(QNTrack track, QNRenderView current, QNRenderView view) {
        if (current instanceof QNSurfaceView && ((QNSurfaceView) current).renderedTrack == track) {
            ((QNSurfaceView) current).renderedTrack = null;
        }
        if (view instanceof QNSurfaceView) {
            ((QNSurfaceView) view).renderedTrack = track;
        }
        return view;
    }
}
