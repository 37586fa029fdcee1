// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

/** A track this device publishes. */
public abstract class QNLocalTrack extends QNTrack {
    boolean muted;
    boolean destroyed;

    QNLocalTrack(String tag) {
        super(tag, newTrackId());
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }

    public void destroy() {
        destroyed = true;
    }
}
