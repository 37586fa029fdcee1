// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

public enum QNNetworkGrade { INVALID, EXCELLENT, GOOD, FAIR, POOR }
