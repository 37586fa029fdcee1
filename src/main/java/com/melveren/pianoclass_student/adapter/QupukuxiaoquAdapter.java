/*
 * Binds school-library entries to rows and opens their score list on tap. convert fills the title,
 * a show-type badge when that view exists, a tag image chosen by type that is always visible, the
 * cover, and author and count text. The tap handler refuses show type "2" and entries whose count
 * parses to zero or below, copies the host Intent, and starts either the chaptered or the plain
 * list activity with the entry id and the two course ids.
 */
package com.melveren.pianoclass_student.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.commonlib.base.GJHHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.qupu.QupuListActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuListActivity2;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.ToastUtils;

import java.util.List;

import ysgq.yuehyf.com.communication.bean.GsonGetSchoolListBean;

public class QupukuxiaoquAdapter extends CommonRecyclerAdapter<GsonGetSchoolListBean.ResultDataBean> {
    private final String courseId;
    private final String otherCourseId;

    public QupukuxiaoquAdapter(Context context, List datas, int layoutId, String courseId, String otherCourseId) {
        super(context, datas, layoutId);
        this.courseId = courseId;
        this.otherCourseId = otherCourseId;
    }

    @Override
    public void convert(ViewHolder holder, GsonGetSchoolListBean.ResultDataBean bean) {
        holder.setText(R.id.tv_title, bean.getName());

        if (holder.getView(R.id.tv_type) != null) {
            if ("2".equals(bean.getLibraryShowType())) {
                holder.getView(R.id.tv_type).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_type).setVisibility(View.GONE);
            }
        }

        ImageView iv_biaoqian = ((ImageView) holder.getView(R.id.iv_biaoqian));
        // The tag stays visible for every type, with the fallback drawable for types other than 1
        // and 2.
        iv_biaoqian.setVisibility(View.VISIBLE);
        if (bean.getType() == 1) {
            iv_biaoqian.setImageResource(GJHHelper.getLocalDrawableId(mContext, R.string.language_zichuang));
        } else if (bean.getType() == 2) {
            iv_biaoqian.setImageResource(GJHHelper.getLocalDrawableId(mContext, R.string.language_yigoumai));
        } else {
            iv_biaoqian.setImageResource(R.drawable.yigongxiang);
        }

        holder.setImageByUrl(R.id.iv_head, new ViewHolder.HolderImageLoader(bean.getMinCover()) {
            @Override
            public void displayImage(Context context, ImageView iv, String path) {
                ImageLoader.getInstance().displayImage(path, iv, ImageLoadoptions.getFangOptions());
            }
        });
        holder.setOnIntemClickListener(view -> {
            if ("2".equals(bean.getLibraryShowType())) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.only_jitike));
                return;
            }

            // The count is a string; a value that fails to parse is only logged and the tap goes
            // on, so "12" proceeds, "0" or "-1" stops with a toast, and "abc" or null proceeds.
            try {
                if (Integer.parseInt(bean.getAmout()) <= 0) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.no_qupu));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Copies the host activity's Intent, so its extras (size, tag) are passed on but the
            // host's own Intent is left unchanged.
            Intent intent = new Intent(((Activity) mContext).getIntent());
            if (bean.getId() == null) {
                return;
            }
            // No orientation or AI-mode check here: only the portrait list activities are used.
            if ("1".equals(bean.getIsChapter())) {
                intent.setClass(mContext, QupuListActivity2.class);
            } else {
                intent.setClass(mContext, QupuListActivity.class);
            }
            intent.putExtra("id", bean.getId());
            intent.putExtra("courseId", courseId);
            intent.putExtra("otherCourseId", otherCourseId);
            mContext.startActivity(intent);
        });

        TextView tv_tearcher = (TextView) holder.getView(R.id.tv_tearcher);
        TextView tv_msg = (TextView) holder.getView(R.id.tv_msg);
        // tv_msg is expected whenever tv_tearcher exists; it shows the raw count string followed
        // by a unit string.
        if (tv_tearcher != null) {
            tv_tearcher.setText(bean.getAuthor());
            tv_msg.setText(bean.getAmout() + mContext.getString(R.string.shou));
        }

    }
}
