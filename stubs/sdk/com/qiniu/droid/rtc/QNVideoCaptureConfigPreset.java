// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

public enum QNVideoCaptureConfigPreset { CAPTURE_320x240, CAPTURE_640x480, CAPTURE_1280x720, CAPTURE_1920x1080 }
