package com.melveren.pianoclass_student.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.melveren.pianoclass_student.R;

/**
 * Shows images with Glide, bound to an activity's life.
 */
public class GlideUtils {
    private final RequestManager requestManager;

    private GlideUtils(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static GlideUtils with(Activity activity) {
        return new GlideUtils(Glide.with(activity));
    }

    public void displayImage(String url, ImageView imageView) {
        requestManager.load(url).placeholder(R.drawable.load_default).error(R.drawable.load_default).into(imageView);
    }
}
