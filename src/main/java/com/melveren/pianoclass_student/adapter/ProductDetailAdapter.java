/*
 * Shows product detail images, one row per URL string. Each bind tags the row view with its URL,
 * downloads the bytes through RetrofitUtils, decodes them into a Bitmap and sets it on the row.
 * The row view itself must be a ResizableImageView. The tag ties the asynchronous reply back to
 * the row that still shows that URL.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;
import com.melveren.pianoclass_student.view.ResizableImageView;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class ProductDetailAdapter extends CommonRecyclerAdapter<String> {

    public ProductDetailAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }


    @Override
    public void setmData(List<String> picUrls) {
        super.setmData(picUrls);
        notifyDataSetChanged();
    }



    @Override
    public void convert(final ViewHolder holder, final String pic) {
        // The loader passed here draws nothing itself; the visible image comes only from the
        // download started below.
        holder.setImageByUrl(R.id.iv_pic, new ViewHolder.HolderImageLoader(pic) {

            @Override
            public void displayImage(final Context context, final ImageView imageView, final String picUrl) {

            }
        });

        // Starts a fresh download on every bind. A response is only shown if the row still holds
        // the URL that asked for it.
        holder.itemView.setTag(R.id.iv_pic, pic);
        RetrofitUtils.getInstance().downloadLatestFeature(pic).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx reply, like a failed call, leaves the row's current image unchanged.
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    try {
                        if (pic.equals(holder.itemView.getTag(R.id.iv_pic))) {
                            Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                            ResizableImageView iv = (ResizableImageView) holder.itemView;
                            iv.setImageBitmap(bitmap);
                        }
                    } finally {
                        // Closed in finally whether or not the row still wants the image, so the
                        // response stream is released on every successful reply, even when
                        // decoding throws.
                        body.close();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

}
