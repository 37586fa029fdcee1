/*
 * Displays score page images. Each item is a URI string that convert parses and hands to the row's
 * BigImageView, and the call then waits 250 ms before returning.
 */
package com.melveren.pianoclass_student.activity.practice.adapter;

import android.content.Context;
import android.net.Uri;

import com.github.piasy.biv.view.BigImageView;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

public class AiQupuPicAdapter extends CommonRecyclerAdapter<String> {
    public AiQupuPicAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, String item) {

        ((BigImageView) holder.getView(R.id.iv_qupu)).showImage(Uri.parse(item));
        try {
            Thread.sleep(250);
        } catch (InterruptedException e) {
        }

    }
}
