// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

import org.qnwebrtc.Size;

import java.util.List;

public interface QNCameraEventListener {
    void onCaptureStarted();

    void onCaptureStopped();

    void onPushImageError(int code, String message);

    int[] onCameraOpened(List<Size> sizes, List<Integer> frameRates);

    void onError(int code, String message);
}
