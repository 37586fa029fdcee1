// Stand-in for the Umeng SDK (com.umeng.*), which no registry serves whole (its common module
// needs native libraries): only the members the app calls.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** A picture to share, by URL or as a bitmap. */
public class UMImage {
    /** How a large picture is made smaller before it is handed over. */
    public enum CompressStyle { SCALE, QUALITY }

    final String url;
    final Bitmap bitmap;
    public CompressStyle compressStyle = CompressStyle.SCALE;

    public UMImage(Context context, String url) {
        this.url = url;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.url = null;
        this.bitmap = bitmap;
    }
}
