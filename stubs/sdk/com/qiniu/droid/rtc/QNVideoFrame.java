// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

/** One frame the app pushes into a custom video track. */
public class QNVideoFrame {
    public byte[] buffer;
    public int width;
    public int height;
    public int rotation;
    public long timestampNs;
}
