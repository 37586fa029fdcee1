// Stand-in for com.qiniu.android.storage.UploadOptions of the Qiniu storage SDK: what the stand-in
// UploadManager sends with a file (its custom "x:" fields, its content type, its CRC32) and whom
// it tells of its progress or asks whether to stop. Only the constructor the app calls.
package com.qiniu.android.storage;

import java.util.Map;

public final class UploadOptions {
    final Map<String, String> params;
    final String mimeType;
    final boolean checkCrc;
    final UpProgressHandler progressHandler;
    final UpCancellationSignal cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
