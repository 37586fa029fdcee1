package com.melveren.pianoclass_student.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.melveren.pianoclass_student.R;

/**
 * Universal-Image-Loader options for the app's images: avatars, lesson and score covers, uploaded
 * score pages. Each shows a placeholder while loading and when the image is missing or fails.
 */
public class ImageLoadoptions {

    private static DisplayImageOptions.Builder base(int placeholder) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    /** Avatars. */
    public static DisplayImageOptions getHeadOptions() {
        return base(R.drawable.headsculpture_default).build();
    }

    /** Lesson covers. */
    public static DisplayImageOptions getClassOptions() {
        return base(R.drawable.load_default).build();
    }

    /** Square covers (scores, books, videos). */
    public static DisplayImageOptions getFangOptions() {
        return base(R.drawable.load_default).build();
    }

    /** Covers with rounded corners (8 dp). */
    public static DisplayImageOptions getRoundOptions(Context context) {
        int radius = (int) (8 * context.getResources().getDisplayMetrics().density);
        return base(R.drawable.load_default).displayer(new RoundedBitmapDisplayer(radius)).build();
    }

    /** Uploaded score pages: kept in full colour, not cached in memory (they are large). */
    public static DisplayImageOptions getUploadQupuOptions() {
        return base(R.drawable.load_default).cacheInMemory(false).bitmapConfig(Bitmap.Config.ARGB_8888).build();
    }
}
