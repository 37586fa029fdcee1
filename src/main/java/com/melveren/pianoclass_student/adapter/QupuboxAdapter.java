/*
 * Shows course score boxes as a grid of covers, each about a third of the screen wide, and routes
 * taps and deletions by which ids the CourseMusicBox carries. A tap opens a plain score-list,
 * box-detail or book-detail screen. When the tag field is 0, a long press turns on an adapter-wide
 * delete mode that shows the close icon on every item. Pressing a close icon asks for
 * confirmation, then sends one of two removal requests. On any server response it posts an
 * EventBus string; the adapter's own list is never changed here.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.qupu.QupuBookDetailActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuBoxDetailActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuDetailActivity;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.UmengUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 功能： 曲谱盒子列表
 */

public class QupuboxAdapter extends CommonRecyclerAdapter<CourseMusicBox> {
    /**
     * Cover width in pixels: a third of the screen width minus the size30 dimension. For example,
     * on a 1080 px wide screen where size30 resolves to 30 px, the width is 1080 / 3 - 30 = 330.
     */
    private final int itemWidth;
    /**
     * One flag for the whole adapter, not per item. While it is true, every bound item shows its
     * close icon. A long press sets it, and either dialog outcome clears it.
     */
    boolean isDelete;
    /**
     * Read only by the long-press handler; only the value 0 lets a long press enter delete mode.
     */
    private int tag = 1;//1：不可以删除每个items  0：可以删除
    private final String courseId;

    /**
     * This constructor always sets tag to 0, so adapters built with it allow long-press delete
     * mode.
     */
    public QupuboxAdapter(Context context, List datas, int layoutId, int tag, String courseId) {
        super(context, datas, layoutId);
        itemWidth = ScreenUtil.getScreenWidth(context) / 3 - context.getResources().getDimensionPixelOffset(R.dimen.size30);
        this.tag = 0;
        this.courseId = courseId;
    }

    /**
     * Leaves tag at its default of 1, so a long press never enters delete mode.
     */
    public QupuboxAdapter(Context context, List datas, int layoutId, String courseId) {
        super(context, datas, layoutId);
        itemWidth = ScreenUtil.getScreenWidth(context) / 3 - context.getResources().getDimensionPixelOffset(R.dimen.size30);
        this.courseId = courseId;
    }

    /**
     * Rebinds every view of a recycled holder, and resets the title and close icon visibility
     * first so no state from a previous item carries over.
     */
    @Override
    public void convert(ViewHolder holder, CourseMusicBox bean) {
        ImageView ivHead = holder.getView(R.id.iv_head);
        ImageView ivClose = holder.getView(R.id.iv_close);
        TextView tv = holder.getView(R.id.tv_title);
        tv.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.GONE);
        // The cover is 3:4 width to height. The multiply runs before the integer divide, so a 330
        // px width gives 330 * 4 / 3 = 440 px.
        ScreenUtil.setWH(ivHead, itemWidth, itemWidth * 4 / 3);
        ScreenUtil.setWH(tv, itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setText(bean.getEduCourseMusicName());
        ImageLoader.getInstance().displayImage(bean.getCover(), ivHead, ImageLoadoptions.getFangOptions());
        //如果可以删除每个item
        if (isDelete) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so items do not
            // shift when delete mode is toggled.
            ivClose.setVisibility(View.VISIBLE);
        } else {
            ivClose.setVisibility(View.INVISIBLE);
        }
        // The routing order matters. An empty eduCourseMusicId wins first, then an empty or "0"
        // musicId, and only then is musicId treated as a real book id.
        holder.setOnIntemClickListener((v -> {
            UmengUtils.toClick(mContext, "曲谱盒子列表","点击曲谱盒子");
            if (TextUtils.isEmpty(bean.getEduCourseMusicId())) {
                Intent intent = new Intent(mContext, QupuDetailActivity.class);
                // The cast requires that the music list is a Serializable implementation;
                // otherwise the tap throws ClassCastException.
                intent.putExtra("data", (Serializable) bean.getMusicList());
                mContext.startActivity(intent);
            } else if (TextUtils.isEmpty(bean.getMusicId()) || "0".equals(bean.getMusicId())) {
                // A box with its own id but no real musicId (empty or "0") opens the box detail
                // screen by that box id.
                Intent intent = new Intent(mContext, QupuBoxDetailActivity.class);
                intent.putExtra("eduCourseMusicId", bean.getEduCourseMusicId());
                intent.putExtra("name", bean.getEduCourseMusicName());
                mContext.startActivity(intent);
            } else {
                // Both ids present: opens the book detail screen for musicId, passing this
                // adapter's courseId and the fixed tag "1".
                Intent intent = new Intent(mContext, QupuBookDetailActivity.class);
                intent.putExtra("id", bean.getMusicId());
                intent.putExtra("name", bean.getEduCourseMusicName());
                intent.putExtra("courseId", courseId);
                intent.putExtra("tag", "1");
                mContext.startActivity(intent);
            }
        }));
        // Returning true consumes the long press only when deletion is allowed. Otherwise false
        // leaves the event unconsumed.
        holder.setOnIntemLongClickListener((v -> {
            UmengUtils.toClick(mContext, "曲谱盒子列表","长按曲谱盒子");
            if (tag == 0) {
                isDelete = true;
                // Rebinds every item so all of them show their close icon at once.
                notifyDataSetChanged();
                return true;
            } else {
                return false;
            }
        }));
        ivClose.setOnClickListener((v -> {
            UmengUtils.toClick(mContext, "曲谱盒子列表","删除曲谱盒子");
            final DialogUtils util = new DialogUtils(mContext);
            // The context must be a FragmentActivity, or this cast throws ClassCastException when
            // the close icon is pressed.
            util.showDialog((FragmentActivity) mContext, mContext.getString(R.string.is_delete_qupu));
            util.setCallBack(new DialogUtils.Callback() {
                @Override
                public void confim() {
                    // Delete mode is left and the grid redrawn before the request is sent, whether
                    // or not the request later succeeds.
                    isDelete = false;
                    notifyDataSetChanged();
                    // The same empty eduCourseMusicId test as the tap routing: such a box is a
                    // loose list of scores, so each score is removed from the course in one batch
                    // call.
                    if (TextUtils.isEmpty(bean.getEduCourseMusicId())) {
                        List<String> musicArray = new ArrayList<>();
                        // Every element of the music list must be a MusicListBean, or the cast
                        // throws. An empty list sends an empty id array.
                        for (int i = 0; i < bean.getMusicList().size(); i++) {
                            musicArray.add(((MusicListBean) bean.getMusicList().get(i)).getId());
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("courseId", bean.getCourseId());
                        map.put("courseVideoIdList", RetrofitUtils.getJsonStringArray(musicArray));
                        map.put("userId", GlobalUtils.uid);
                        // The body is JSON carrying courseId, the id array as a JSON string, and
                        // the global user id.
                        RetrofitUtils.getInstance().removeCourseVideoBatch(RetrofitUtils.getJsonRequestBody(map)).enqueue(new Callback<GsonSimpleBean>() {
                            @Override
                            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                                // Retrofit calls onResponse for any HTTP reply, including error
                                // codes, so this event is posted without checking whether the
                                // removal succeeded.
                                EventBus.getDefault().post("removeOldMusic");
                            }

                            // Network failures are ignored: no event is posted and nothing is
                            // shown to the user.
                            @Override
                            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

                            }
                        });
                    } else {
                        // A real box is removed by its own id together with its course id.
                        RetrofitUtils.getInstance().removeCourseMusicBox(bean.getEduCourseMusicId(), bean.getCourseId()).enqueue(new Callback<GsonSimpleBean>() {
                            @Override
                            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                                // Posted on any HTTP reply; listeners of this string get no result
                                // data.
                                EventBus.getDefault().post("changeCourseMusicBox");
                            }

                            @Override
                            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

                            }
                        });
                    }
                }

                @Override
                public void cancle() {
                    // Cancelling only leaves delete mode, and the grid is redrawn so every close
                    // icon hides again.
                    isDelete = false;
                    notifyDataSetChanged();
                }
            });

        }));
    }
}
