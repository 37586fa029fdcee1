/*
 * Binds practice-task rows, each with a cover, per-category done and total counts, a completed
 * state and a numbered position. Every bean's count fields are refreshed through updataCounts when
 * the list is passed in, both in the constructor and in setmData, before any row reads them. A
 * category whose total is zero has its label and count hidden. Tapping a row opens
 * LianqinDetailActivity with the course id, music id, a time and the piece name.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.LianqinDetailActivity;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.TimeUtils;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.PianoTaskBean2;

@Deprecated
public class LianqinTaskAdapter2 extends CommonRecyclerAdapter<PianoTaskBean2> {


    /**
     * courseId is fixed at construction, and time comes from setTime; both only feed the intent
     * built on click.
     */
    private String courseId;
    private String time;

    public LianqinTaskAdapter2(BaseActivity mContext, List<PianoTaskBean2> mData, int layoutId, String courseId) {
        super(mContext, mData, layoutId);
        this.courseId = courseId;
        // updataCounts runs on each bean once here, before any bind reads the count fields; a null
        // list throws NullPointerException.
        for (PianoTaskBean2 datum : mData) {
            datum.updataCounts();
        }
    }

    @Override
    public void setmData(List<PianoTaskBean2> mData) {
        // The list is replaced, and its counts are refreshed before notifyDataSetChanged so the
        // redraw sees them.
        this.mData = mData;
        for (PianoTaskBean2 datum : mData) {
            datum.updataCounts();
        }
        notifyDataSetChanged();
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        super.convert(holder, position);
        // The row number is position plus one passed through TimeUtils.format00, so the first row
        // is built from 1.
        holder.setText(R.id.tv_position, TimeUtils.format00(position + 1));

    }

    @Override
    public void convert(ViewHolder holder, final PianoTaskBean2 bean) {


        holder.setText(R.id.tv_name, bean.getMusicName());


        final ImageView ivCover = holder.getView(R.id.iv_cover);
        if (ivCover != null) {
            ImageLoader.getInstance().displayImage(bean.getCoverUrl(),
                    ivCover, ImageLoadoptions.getFangOptions());
        }

        // Each category hides both its label and its count when its total is zero. For example,
        // videoCount 0 hides tv_shipin and tv_shipin_times, while their text is still set below.
        if (bean.videoCount == 0) {
            holder.setViewVisibility(R.id.tv_shipin_times, View.GONE);
            holder.setViewVisibility(R.id.tv_shipin, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_shipin_times, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_shipin, View.VISIBLE);
        }


        if (bean.banzouCount == 0) {
            holder.setViewVisibility(R.id.tv_banzou_times, View.GONE);
            holder.setViewVisibility(R.id.tv_banzou, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_banzou_times, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_banzou, View.VISIBLE);
        }

        if (bean.zhutanCount == 0) {
            holder.setViewVisibility(R.id.tv_zhutan_times, View.GONE);
            holder.setViewVisibility(R.id.tv_zhutan, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_zhutan_times, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_zhutan, View.VISIBLE);
        }

        // task_times is filled with the done count and then the total, both as strings, and the
        // result is parsed as HTML.
        holder.setText(R.id.tv_shipin_times, Html.fromHtml(mContext.getResources().getString(R.string.task_times, "" + bean.videoOverCount, "" + bean.videoCount)));
        holder.setText(R.id.tv_banzou_times, Html.fromHtml(mContext.getResources().getString(R.string.task_times, "" + bean.banzouOverCount, "" + bean.banzouCount)));
        holder.setText(R.id.tv_zhutan_times, Html.fromHtml(mContext.getResources().getString(R.string.task_times, "" + bean.zhutanOverCount, "" + bean.zhutanCount)));

        TextView tvOk = holder.getView(R.id.tv_ok);
        TextView tvPosition = holder.getView(R.id.tv_position);
        // Either isOver or getIsAccomplishSingle() equal to 1 is enough to show the row as done,
        // with no badge background and gray text. Otherwise it shows an orange badge and an orange
        // position.
        if (bean.isOver || bean.getIsAccomplishSingle() == 1) {
            tvOk.setText(mContext.getString(R.string.completed));

            tvOk.setBackground(null);
            tvOk.setTextColor(mContext.getResources().getColor(R.color.gray_99));
            tvPosition.setTextColor(mContext.getResources().getColor(R.color.gray_99));
        } else {
            tvOk.setText(mContext.getString(R.string.no_finish));
            tvOk.setBackground(mContext.getDrawable(R.drawable.shape_bg_orange_12));
            tvOk.setTextColor(mContext.getResources().getColor(R.color.white));
            tvPosition.setTextColor(mContext.getResources().getColor(R.color.orange));
        }

        // The listener is rebuilt on every bind so it holds the bean the row now shows.
        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LianqinDetailActivity.class);
                // An empty courseId is filled from the clicked bean for this click only.
                // Later clicks on any item then use their own bean's value.
                String id = courseId;
                if (TextUtils.isEmpty(id)) {
                    id = bean.getCourseId();
                }
                intent.putExtra("courseId", id);
                intent.putExtra("musicId", bean.getMusicId());
                String dateTime = bean.getDateTime();

                // The bean's own dateTime wins. A null or empty value falls back to the time from
                // setTime, which stays null if setTime was never called.
                intent.putExtra("time", TextUtils.isEmpty(dateTime) ? time : dateTime);

                intent.putExtra("name", bean.getMusicName());
                mContext.startActivity(intent);
            }
        });
    }

}
