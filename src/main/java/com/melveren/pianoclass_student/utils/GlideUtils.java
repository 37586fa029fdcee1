package com.melveren.pianoclass_student.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.melveren.pianoclass_student.R;

/**
 * Shows images with Glide, bound to the life of the given context.
 */
public class GlideUtils {
    private final RequestManager requestManager;

    private GlideUtils(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static GlideUtils with(Context context) {
        return new GlideUtils(Glide.with(context));
    }

    public void displayImage(String url, ImageView imageView) {
        requestManager.load(url).placeholder(R.drawable.load_default).error(R.drawable.load_default).into(imageView);
    }
}
