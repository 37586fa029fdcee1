// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

/** Called as each log file is handed over: its name, a status code, the files still to go. */
public interface QNUploadLogResultCallback {
    void onUploadLogResult(String fileName, int code, int remaining);
}
