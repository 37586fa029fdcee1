/*
 * Shows the images picked for feedback from a list of file paths in which an empty string marks
 * the add-picture tile. Tapping the add tile opens the multi-image selector. Long-pressing an
 * image reveals its delete button, which removes that path and keeps one placeholder at the end.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;
import com.melveren.pianoclass_student.view.CropImageActivity;
import com.melveren.pianoclass_student.view.MultiImageSelectorActivity;

import java.io.File;
import java.util.List;

/**
 * 意见反馈
 */
public class YijianAdapter extends CommonRecyclerAdapter<String> {

    public YijianAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, final String imagePath) {
        ImageView qupu = (ImageView) holder.getView(R.id.iv_qupu);
        // The delete button is hidden on every bind, so a recycled row never shows a stale one.
        holder.setViewVisibility(R.id.iv_delete, View.GONE);
        if (!TextUtils.isEmpty(imagePath)) {
            qupu.setImageURI(Uri.fromFile(new File(imagePath)));
        }else{
            qupu.setImageResource(R.drawable.ic_add_pic);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(imagePath)) {
                    toaddPhone();
                }
            }
        });

        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setViewVisibility(R.id.iv_delete, View.GONE);
                if (!TextUtils.isEmpty(imagePath)) {
                    // Removing the first placeholder and adding one back at the end keeps a single
                    // add tile last, so deleting a from [a, b, ""] leaves [b, ""].
                    mData.remove("");
                    mData.remove(imagePath);
                    mData.add("");
                    notifyDataSetChanged();
                }

            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(imagePath)) {
                    holder.setViewVisibility(R.id.iv_delete, View.VISIBLE);
                }
                return true;
            }
        });
    }

    private void toaddPhone() {
        Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        // The selector limit counts the whole list, placeholder included: [a, ""] has size 2, so
        // two more images may be picked.
        intent.putExtra("max_select_count", 4 - mData.size());
        intent.putExtra("select_count_mode", 1);
        // CropImageActivity.type is a static field, so this value is seen by any later reader.
        // mContext must be a BaseActivity, and the result comes back with request code 1.
        CropImageActivity.type = 1;

        ((BaseActivity) mContext).startActivityForResult(intent, 1);
    }
}
