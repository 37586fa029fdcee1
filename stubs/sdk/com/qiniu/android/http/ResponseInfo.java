// Stand-in for com.qiniu.android.http.ResponseInfo of the Qiniu storage SDK: the outcome of an
// upload by the stand-in UploadManager, the storage server's status (200 when stored) or the
// client's own failure code (-1 network, -2 cancelled, -3 file, -4 argument, -5 token), with its
// error text. Only the member the app calls, and the constructor UploadManager needs.
package com.qiniu.android.http;

public final class ResponseInfo {
    private final int statusCode;
    private final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    /** Whether the file was stored. */
    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{statusCode:" + statusCode + ", error:" + error + "}";
    }
}
