// Stand-in for the banner library's 1.x API (com.youth.banner), which no registry serves in that
// version: only the members the app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
