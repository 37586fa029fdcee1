// Stand-in for ImagePicker (com.lcw.library.imagepicker), which no registry serves: only the
// members the app calls.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideLoader implements ImageLoader {
    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }
}
