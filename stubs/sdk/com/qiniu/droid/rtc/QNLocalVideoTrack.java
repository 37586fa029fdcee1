// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

public abstract class QNLocalVideoTrack extends QNLocalTrack {
    QNRenderView view;

    QNLocalVideoTrack(String tag) {
        super(tag);
    }

    @Override
    public boolean isAudio() {
        return false;
    }

    /** Shows this track in the local view (null takes it off the view it was in). */
    public void play(QNRenderView view) {
        this.view = render(this, this.view, view);
    }

    @Override
    public void destroy() {
        play(null);
        super.destroy();
    }
}
