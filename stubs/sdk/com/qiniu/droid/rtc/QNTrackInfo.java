// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

/** A track description of the SDK's older API, named by the app's older callbacks. */
public class QNTrackInfo {
}
