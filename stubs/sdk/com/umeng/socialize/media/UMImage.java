// Stand-in for the Umeng SDK (com.umeng.*), which no registry serves whole (its common module
// needs native libraries): only the members the app calls.
package com.umeng.socialize.media;

import android.content.Context;

/** A picture to share, by URL. */
public class UMImage {
    final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
