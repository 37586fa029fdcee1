/*
 * Binds video-result rows with title, cover image and a MIDI tag. Tapping a row opens
 * ChengGuoPlayVideoActivity with the video's path, MIDI path, title, cover and id as extras.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.ChengGuoPlayVideoActivity;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.VideoListBean;

public class NewVideoAdapter extends CommonRecyclerAdapter<VideoListBean> {

    public NewVideoAdapter(Context mContext, List<VideoListBean> mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);

    }

    /**
     * Refreshes right after replacing the data, so the new list is visible without a separate
     * notify from the caller.
     */
    @Override
    public void setmData(List<VideoListBean> mData) {
        super.setmData(mData);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, VideoListBean item) {
        ConstraintLayout container_root = (ConstraintLayout) holder.getView(R.id.container_root);
        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
        // A null or empty title shows as an empty string.
        holder.setText(R.id.tv_content, TextUtils.isEmpty(item.getTitle())?"":item.getTitle());

        // The MIDI tag shows only when the path is non-null and not blank after trimming. Example:
        // "  " gives GONE, and "a.mid" gives VISIBLE.
        holder.setViewVisibility(R.id.tv_midi, item.getMidiPath() != null && !TextUtils.isEmpty(item.getMidiPath().trim()) ? View.VISIBLE : View.GONE);
        // The cover is loaded through the Universal Image Loader singleton into iv_head, using
        // ImageLoadoptions.getFangOptions().
        ImageLoader.getInstance().displayImage(item.getCover(), iv_head, ImageLoadoptions.getFangOptions());
        container_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The MIDI path is passed even when it is null or blank, so the receiver must
                // handle that case itself.
                Intent intent = new Intent(mContext, ChengGuoPlayVideoActivity.class);
                intent.putExtra("videopath", item.getVideoPath());
                intent.putExtra("midipath", item.getMidiPath());
                intent.putExtra("content", item.getTitle());
                intent.putExtra("cover", item.getCover());
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
