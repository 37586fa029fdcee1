/*
 * Builds one editable page per MusicListBean from item_qupu_edit. Tapping the image opens
 * QupuDetailActivity at that page. The close button asks for confirmation, then either deletes on
 * the server and posts the bean on EventBus when the reply succeeds, or posts it at once if the
 * bean has no id. The adapter never changes imageUrls itself. mChildCount together with
 * getItemPosition makes the pager rebuild its pages after notifyDataSetChanged.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.qupu.QupuDetailActivity;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class QupuPageEditAdapter extends PagerAdapter {

    private final List<MusicListBean> imageUrls;
    private final Context activity;

    public QupuPageEditAdapter(List<MusicListBean> imageUrls, Context activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    /**
     * Number of getItemPosition calls still owed POSITION_NONE since the last
     * notifyDataSetChanged.
     */
    private int mChildCount = 0;

    @Override
    public void notifyDataSetChanged() {
        // Set before calling super, because super is what makes the pager query getItemPosition.
        // ViewPager keeps existing pages by default, so without this, stale views would stay after
        // the list changes. Example: with 3 items, the next three calls return POSITION_NONE,
        // forcing those pages to be destroyed and rebuilt.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // The counter is not tied to any particular page. Any call spends one, and once it reaches
        // 0 the default answer returns.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }


    @Override
    public int getCount() {
        if (imageUrls == null) {
            return 0;
        }
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        MusicListBean bean = imageUrls.get(position);
        String url = bean.getCover();

        // Inflated with no parent, so layout_ attributes on the layout's root are not applied.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_qupu_edit, null);

        ImageView iv_head = (ImageView) inflate.findViewById(R.id.iv_head);
        View iv_close = inflate.findViewById(R.id.iv_close);
        ImageLoader.getInstance().displayImage(url, iv_head, ImageLoadoptions.getFangOptions());

        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, QupuDetailActivity.class);
                // position is fixed when the page is built. It stays in step with the list only
                // because notifyDataSetChanged forces pages to be rebuilt.
                intent.putExtra("position",position);
                // The cast needs imageUrls to be a Serializable list at runtime, or the click
                // throws ClassCastException.
                intent.putExtra("data", (Serializable) imageUrls);
                activity.startActivity(intent);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils dialogUtils = new DialogUtils(activity);
                dialogUtils.showDialog((FragmentActivity) activity, activity.getString(R.string.is_delete_qupu));
                dialogUtils.setCallBack(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        // Only null skips the server call. An empty id is still sent to
                        // delCourseFile.
                        if (bean.getId() != null) {
                            RetrofitUtils.getInstance().delCourseFile(GlobalUtils.uid, bean.getId()).enqueue(new Callback<GsonSimpleBean>() {
                                @Override
                                public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                                    if (!response.isSuccessful()) {
                                        return;
                                    }
                                    ToastUtils.showToast(activity, activity.getString(R.string.has_delete));
                                    // Posted only on a successful HTTP reply. Otherwise nothing is
                                    // posted and the page stays.
                                    EventBus.getDefault().post(bean);
                                }

                                @Override
                                public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

                                }
                            });
                        } else {
                            // A bean without an id is posted at once. The post is the adapter's
                            // only signal of the deletion, since it does not edit imageUrls.
                            EventBus.getDefault().post(bean);
                        }

                    }

                    @Override
                    public void cancle() {

                    }
                });
            }
        });

        container.addView(inflate);
        return inflate;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Pages are keyed by their inflated root view, so identity comparison matches them.
        return view == o;
    }

}
