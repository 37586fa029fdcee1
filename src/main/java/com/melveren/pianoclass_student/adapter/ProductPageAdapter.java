/*
 * Feeds a ViewPager with one ImageView page per image URL, loaded through Universal Image Loader
 * with the options from ImageLoadoptions. Each page view is itself the key object. So
 * isViewFromObject is an identity check, and destroyItem removes exactly the view that
 * instantiateItem added.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;

import java.util.List;

public class ProductPageAdapter extends PagerAdapter {
    private final List<String> imageUrls;
    private final Context activity;

    public ProductPageAdapter(List<String> imageUrls, Context activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving zero pages, so the pager never asks instantiateItem
        // for a position in it.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String imageUrl = imageUrls.get(position);
        // The root of item_pic must be an ImageView or this cast throws. It is inflated without a
        // parent and attached by hand below.
        ImageView imageView = (ImageView) LayoutInflater.from(activity).inflate(R.layout.item_pic, null);
        ImageLoader.getInstance().displayImage(imageUrl, imageView, ImageLoadoptions.getFangOptions());
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
