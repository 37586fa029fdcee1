/*
 * Previews local image files in a pager, one full-page ImageView per path, loaded by Universal
 * Image Loader with the upload options. Each page's key is its own view, so destroyItem simply
 * removes it.
 */
package com.melveren.pianoclass_student.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;

import java.io.File;
import java.util.List;

public class QupuPageFileAdapter extends PagerAdapter {

    /**
     * Each entry is treated as a file system path, wrapped in a File and turned into a file URI,
     * not used as a web URL.
     */
    private final List<String> imageUrls;
    private final AppCompatActivity activity;

    public QupuPageFileAdapter(List<String> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        if (imageUrls == null) {
            return 0;
        }
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final ImageView photoView = new ImageView(activity);
        ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setLayoutParams(mLayoutParams);

        ImageLoader.getInstance().displayImage("" + Uri.fromFile(new File(imageUrls.get(position))), photoView, ImageLoadoptions.getUploadQupuOptions());
        container.addView(photoView);
        return photoView;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

}
