// Stand-in for ImagePicker (com.lcw.library.imagepicker), which no registry serves: only the
// members the app calls.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick pictures or videos. The stand-in hands the choice to the system picker for
 * the media types asked for; the result comes back to the activity with the request code.
 */
public class ImagePicker {
    private static ImagePicker instance;

    private String title;
    private boolean showCamera;
    private boolean showImage = true;
    private boolean showVideo = true;
    private boolean filterGif;
    private boolean singleType;
    private ImageLoader imageLoader;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) instance = new ImagePicker();
        return instance;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public ImagePicker showImage(boolean show) {
        showImage = show;
        return this;
    }

    public ImagePicker showVideo(boolean show) {
        showVideo = show;
        return this;
    }

    public ImagePicker filterGif(boolean filter) {
        filterGif = filter;
        return this;
    }

    public ImagePicker setSingleType(boolean single) {
        singleType = single;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        List<String> types = new ArrayList<>();
        if (showImage) types.add("image/*");
        if (showVideo) types.add("video/*");
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(types.size() == 1 ? types.get(0) : "*/*");
        if (types.size() > 1) pick.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(Intent.createChooser(pick, title), requestCode);
    }
}
