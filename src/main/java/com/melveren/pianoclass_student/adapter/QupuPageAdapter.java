/*
 * Shows each MusicListBean cover in a plain ImageView that fills one pager page, loaded through
 * GlideUtils. The view itself is the page key, so destroyItem only removes it and isViewFromObject
 * compares identity.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.melveren.pianoclass_student.utils.GlideUtils;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MusicListBean;

public class QupuPageAdapter extends PagerAdapter {

    private final List<MusicListBean> imageUrls;
    private final Context activity;

    public QupuPageAdapter(List<MusicListBean> imageUrls, Context activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of throwing.
        if (imageUrls == null) {
            return 0;
        }
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        String url = imageUrls.get(position).getCover();
        final ImageView photoView = new ImageView(activity);
        ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setLayoutParams(mLayoutParams);

        // FIT_CENTER keeps the aspect ratio and shows the whole image inside the page, leaving
        // bars on the shorter side.
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GlideUtils.with(activity).displayImage(url, photoView);
        container.addView(photoView);
        return photoView;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Identity works because the returned key is the view added to the container.
        return view == o;
    }

}
