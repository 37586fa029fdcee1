// Stand-in for com.qiniu.android.storage.UpCancellationSignal of the Qiniu storage SDK: asked
// while the stand-in UploadManager sends a file; true stops the upload unfinished.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
