/*
 * Binds CourseMusicBox entries to rows that show the name, a main-course label and a close button.
 * Entries whose getFromMainCourse is 1 show the label and cannot be removed from the row. The
 * others show a close button that confirms, calls removeCourseMusicBox with the music id and
 * course id, and on a successful reply posts "delete_box" plus the music id on EventBus. The
 * adapter never removes rows from its own list.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;
import com.melveren.pianoclass_student.utils.DialogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class Qupubox2Adapter extends CommonRecyclerAdapter<CourseMusicBox> {

    public Qupubox2Adapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final CourseMusicBox box) {
        ImageView iv_close = (ImageView) holder.getView(R.id.iv_close);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_ismain = (TextView) holder.getView(R.id.tv_ismain);
        // Only the exact value 1 counts as main; any other value makes the entry removable.
        boolean isMain = box.getFromMainCourse() == 1 ? true : false;

        tv_name.setText(box.getEduCourseMusicName());
        // Main entries show the label and hide the close button. Others do the reverse.
        if (isMain) {
            tv_ismain.setVisibility(View.VISIBLE);
            iv_close.setVisibility(View.GONE);
        } else {
            tv_ismain.setVisibility(View.GONE);
            iv_close.setVisibility(View.VISIBLE);
        }

        // The listener is attached on every bind, but it can only be clicked for non-main rows,
        // because main rows hide the button.
        iv_close.setOnClickListener(v -> {
            DialogUtils dialogUtils = new DialogUtils(mContext);
            // mContext must be a FragmentActivity, or this cast throws ClassCastException.
            dialogUtils.showDialog((FragmentActivity) mContext, mContext.getString(R.string.is_delete_qupu));
            dialogUtils.setCallBack(new DialogUtils.Callback() {
                @Override
                public void confim() {
                    RetrofitUtils.getInstance().removeCourseMusicBox(box.getEduCourseMusicId(), box.getCourseId())
                            .enqueue(new Callback<GsonSimpleBean>() {
                                @Override
                                public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                                    if (response.isSuccessful()) {
                                        // The event is a plain string, so subscribers must match
                                        // this exact text. For example, music id 42 gives
                                        // "delete_box42". Nothing is posted for an HTTP error
                                        // reply.
                                        EventBus.getDefault().post("delete_box" + box.getEduCourseMusicId());
                                    }
                                }

                                @Override
                                public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

                                }
                            });
                }

                @Override
                public void cancle() {

                }
            });
        });

    }
}
