// Stand-in for ImagePicker (com.lcw.library.imagepicker), which no registry serves: only the
// members the app calls.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

/** Loads a picture from a path into a view. */
public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);
}
