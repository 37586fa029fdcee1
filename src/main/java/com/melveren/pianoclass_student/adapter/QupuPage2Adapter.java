/*
 * Shows each MusicListBean cover as a zoomable BigImageView filling one pager page. Every page
 * registers a layout-change listener on the container and records it in layoutListeners under its
 * own view, so destroyItem can unregister it. While hasResetSize is true, any layout change of the
 * container resets each live page's zoom and centring.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.piasy.biv.view.BigImageView;
import com.melveren.pianoclass_student.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ysgq.yuehyf.com.communication.entry.MusicListBean;

public class QupuPage2Adapter extends PagerAdapter {

    private final List<MusicListBean> imageUrls;
    private final Context activity;
    /**
     * Read inside each listener call, so a change through the setter takes effect on the next
     * layout pass without rebuilding pages.
     */
    private boolean hasResetSize = false;
    /**
     * Keyed by the page view that instantiateItem returns. Removing the entry in destroyItem stops
     * listeners from piling up on the shared container as pages are created and destroyed.
     */
    private final Map<View, View.OnLayoutChangeListener> layoutListeners = new HashMap<>();

    public void setHasResetSize(boolean hasResetSize) {
        this.hasResetSize = hasResetSize;
    }


    public QupuPage2Adapter(List<MusicListBean> imageUrls, Context activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        if (imageUrls == null) {
            return 0;
        }
        return imageUrls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        String url = imageUrls.get(position).getCover();
        BigImageView photoView = new BigImageView(activity);
        ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setLayoutParams(mLayoutParams);
        photoView.setFailureImage(activity.getResources().getDrawable(R.drawable.load_default));
        Uri uri = Uri.parse(url);
        photoView.showImage(uri);
        View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The reset is skipped while getSSIV returns null or the flag is off.
                if (photoView.getSSIV() != null && hasResetSize) {
                    photoView.getSSIV().resetScaleAndCenter();
                }
            }
        };
        container.addOnLayoutChangeListener(listener);
        layoutListeners.put(photoView, listener);
        container.addView(photoView);
        return photoView;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View.OnLayoutChangeListener listener = layoutListeners.remove(object);
        if (listener != null) {
            container.removeOnLayoutChangeListener(listener);
        }
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so identity is enough.
        return view == o;
    }

}
