// Stand-in for com.qiniu.android.storage.UpProgressHandler of the Qiniu storage SDK: told the
// share of the file sent so far (0..1) while the stand-in UploadManager sends it.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
