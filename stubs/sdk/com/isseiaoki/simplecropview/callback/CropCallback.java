// Stand-in for SimpleCropView (com.isseiaoki.simplecropview), which no registry serves: only the
// members the app calls.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError();
}
