/*
 * Lists a course's score boxes on the home page with fixed-size covers, and binds by position with
 * the item fetched from mData. Taps open a courseware screen in hezou mode; otherwise they go to
 * box or book detail depending on musicId. When tag is 0, a long press enables a delete mode
 * shared by all items. The close icon then asks for confirmation and removes the box on the
 * server, then posts "changeCourseMusicBox" once any reply arrives. Analytics events are sent on
 * long press, confirm and cancel.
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
import com.melveren.pianoclass_student.activity.KejianDetailActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuBookDetailActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuBoxDetailActivity;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.UmengUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 首页课程列表
 *
 */

public class QupuboxMainCourseAdapter extends CommonRecyclerAdapter<CourseMusicBox> {
    /**
     * Fixed pixel sizes from the size120 and size160 dimensions, unlike the screen-relative width
     * used by QupuboxAdapter.
     */
    private final int itemWidth;
    private final int itemHeight;
    /**
     * Adapter-wide: when true, every item shows its close icon. A long press sets it, and both
     * dialog outcomes clear it.
     */
    private boolean isDelete;
    /**
     * Only the value 0 lets a long press enter delete mode; it comes from every constructor's tag
     * argument.
     */
    private int tag = 1;//1：不可以删除每个items  0：可以删除
    private int qupuType = -1;

    private final String courseId;//此课程id
    /**
     * When true, item taps always open the courseware screen and ignore the box and music ids.
     */
    boolean isHezou;

    /**
     * Basic form: isHezou stays false, so taps route by musicId.
     */
    public QupuboxMainCourseAdapter(Context context, List datas, int layoutId, int tag, String courseId) {
        super(context, datas, layoutId);
        itemWidth = context.getResources().getDimensionPixelOffset(R.dimen.size120);
        itemHeight = context.getResources().getDimensionPixelOffset(R.dimen.size160);
        this.tag = tag;
        this.courseId = courseId;
    }

    /**
     * Same as the basic form but also stores a type value.
     */
    public QupuboxMainCourseAdapter(Context context, List datas, int layoutId,int tag, String courseId,int type){
        super(context, datas, layoutId);
        itemWidth = context.getResources().getDimensionPixelOffset(R.dimen.size120);
        itemHeight = context.getResources().getDimensionPixelOffset(R.dimen.size160);
        this.tag = tag;
        this.courseId = courseId;
        this.qupuType = type;
    }

    /**
     * Sets isHezou, which switches item taps to the courseware detail screen.
     */
    public QupuboxMainCourseAdapter(Context context, List datas, int layoutId, int tag, String courseId,boolean isHezou) {
        super(context, datas, layoutId);
        itemWidth = context.getResources().getDimensionPixelOffset(R.dimen.size120);
        itemHeight = context.getResources().getDimensionPixelOffset(R.dimen.size160);
        this.tag = tag;
        this.courseId = courseId;
        this.isHezou = isHezou;
    }


    @Override
    public void convert(ViewHolder holder, int position) {
        // The cast trusts that mData holds only CourseMusicBox items.
        CourseMusicBox bean = (CourseMusicBox) mData.get(position);
        ImageView ivHead = holder.getView(R.id.iv_head);
        ImageView ivClose = holder.getView(R.id.iv_close);
        TextView tv = holder.getView(R.id.tv_title);
        tv.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.GONE);
        // Cover and title share the same fixed width, so titles wrap to the cover width; the title
        // height follows its content.
        ScreenUtil.setWH(ivHead, itemWidth, itemHeight);
        ScreenUtil.setWH(tv, itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setText(bean.getEduCourseMusicName());
        ImageLoader.getInstance().displayImage(bean.getCover(), ivHead, ImageLoadoptions.getFangOptions());
        //如果可以删除每个item
        if (isDelete) {
            ivClose.setVisibility(View.VISIBLE);
        } else {
            ivClose.setVisibility(View.INVISIBLE);
        }
        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hezou taps pass musicId, courseWareId, the name, this adapter's courseId and the
                // fixed tag "10".
                if(isHezou){
                    Intent intent = new Intent(mContext, KejianDetailActivity.class);
                    intent.putExtra("id", bean.getMusicId());
                    intent.putExtra("courseWareId", bean.getCourseWareId());
                    intent.putExtra("name", bean.getEduCourseMusicName());
                    intent.putExtra("tag", "10");
                    intent.putExtra("courseId", courseId);
                    mContext.startActivity(intent);
                }else {
                    // No real music id (empty or "0") means the entry is a box, so it opens by
                    // eduCourseMusicId. Otherwise it opens as a book with tag "1".
                    if (TextUtils.isEmpty(bean.getMusicId()) || "0".equals(bean.getMusicId())) {
                        Intent intent = new Intent(mContext, QupuBoxDetailActivity.class);
                        intent.putExtra("eduCourseMusicId", bean.getEduCourseMusicId());
                        intent.putExtra("name", bean.getEduCourseMusicName());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, QupuBookDetailActivity.class);
                        intent.putExtra("id", bean.getMusicId());
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("name", bean.getEduCourseMusicName());
                        intent.putExtra("tag", "1");
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        holder.setOnIntemLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                UmengUtils.toClick(mContext, "曲谱盒子列表","长按删除");
                // Returns true to consume the long press only when deletion is allowed; tag 1
                // leaves the event unconsumed.
                if (tag == 0) {
                    isDelete = true;
                    // Rebinds all items so each one shows its close icon.
                    notifyDataSetChanged();
                    return true;
                } else {
                    return false;
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DialogUtils util = new DialogUtils(mContext);
                // The adapter's context must be a FragmentActivity, or this cast throws when the
                // close icon is pressed.
                util.showDialog((FragmentActivity) mContext, mContext.getString(R.string.is_delete_qupu));
                util.setCallBack(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        UmengUtils.toClick(mContext,"曲谱盒子列表","确认删除");
                        // Leaves delete mode and redraws before the request, so close icons hide
                        // even if removal later fails.
                        isDelete = false;
                        notifyDataSetChanged();
                        // Unlike QupuboxAdapter there is no batch branch; every item is removed as
                        // a box by eduCourseMusicId and courseId.
                        RetrofitUtils.getInstance().removeCourseMusicBox(bean.getEduCourseMusicId(), bean.getCourseId()).enqueue(new Callback<GsonSimpleBean>() {
                            @Override
                            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                                // Posted for any HTTP reply, error codes included, because
                                // Retrofit routes those to onResponse.
                                EventBus.getDefault().post("changeCourseMusicBox");
                            }

                            // Network failures are dropped silently, and no event is posted.
                            @Override
                            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

                            }
                        });
                    }

                    @Override
                    public void cancle() {
                        UmengUtils.toClick(mContext,"曲谱盒子列表","取消删除");
                        // Redraws so every close icon hides again; no server call is made.
                        isDelete = false;
                        notifyDataSetChanged();
                    }
                });

            }
        });
    }

    @Override
    public void convert(ViewHolder holder, CourseMusicBox bean) {

    }
}
