// Stand-in for com.qiniu.android.storage.UpCompletionHandler of the Qiniu storage SDK: what
// UploadManager.put calls, on the main thread, with the key, the outcome and the server's answer.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
