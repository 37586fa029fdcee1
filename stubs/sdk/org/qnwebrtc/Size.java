// Stand-in for org.qnwebrtc.Size of the Qiniu RTC SDK (native, not served by any registry).
package org.qnwebrtc;

/** A camera capture size. */
public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
