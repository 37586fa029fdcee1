// Stand-in for SimpleCropView (com.isseiaoki.simplecropview), which no registry serves: only the
// members the app calls.
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback {
    void onSuccess(Uri uri);

    void onError();
}
