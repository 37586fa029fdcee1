/*
 * A pager adapter that shows one cover image per VideoListBean and opens PlayVideoActivity for the
 * tapped video. Each page view is inflated when the pager asks for it, added to the container, and
 * returned as its own key. That is why isViewFromObject compares by identity and destroyItem
 * removes the key as a view.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.PlayVideoActivity;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.VideoListBean;

//课程视频浏览的适配器
public class VideoPageAdapter extends PagerAdapter {

    private final List<VideoListBean> imageUrls;
    private final Context activity;

    public VideoPageAdapter(List<VideoListBean> imageUrls, Context activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    public int getCount() {
        // A null list counts as zero pages.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final VideoListBean listBean = imageUrls.get(position);
        View video = LayoutInflater.from(activity).inflate(R.layout.item_video, null);
        ImageView imageView = (ImageView) video.findViewById(R.id.iv_head);
        ImageLoader.getInstance().displayImage(listBean.getCover(), imageView, ImageLoadoptions.getFangOptions());
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PlayVideoActivity.class);
                // The tapped bean's video and midi paths are sent as extras named videopath and
                // midipath.
                intent.putExtra("videopath", listBean.getVideoPath());
                intent.putExtra("midipath", listBean.getMidiPath());
                activity.startActivity(intent);
            }
        });
        // The view is attached here because the pager itself only receives the returned key.
        container.addView(video);
        return video;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
