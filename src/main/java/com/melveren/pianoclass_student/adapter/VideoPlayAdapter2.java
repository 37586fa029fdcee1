/*
 * Lists practice tracks, labels each one by platform type, and records in playBean which track is
 * playing. Tapping a row, or calling play with a chapter id, sets playBean, sends message 3001 to
 * the handler given at construction, and sets isRuning. The handler's owner can then read the
 * public playBean. On each bind, the row whose bean equals playBean is colored orange and every
 * other row gray.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;

/**
 * 课后练习曲谱列表
 */
public class VideoPlayAdapter2 extends CommonRecyclerAdapter<MusicMp3ListBean> {

    private final Handler handler;
    public MusicMp3ListBean playBean;
    public boolean isRuning = false;


    public VideoPlayAdapter2(Context context, List datas, int layoutId, Handler handler) {
        super(context, datas, layoutId);
        this.handler = handler;
    }

    @Override
    public void convert(ViewHolder holder, final MusicMp3ListBean bean) {
        TextView tv_name = (TextView) holder.getView(R.id.midiname);
        TextView tv_midi_time = (TextView) holder.getView(R.id.tv_midi_time);
        TextView midiType = ((TextView) holder.getView(R.id.miditype));

        tv_name.setText(bean.getName());
        // Only types "1" to "4" set the label. Any other value clears it.
        if ("1".equals(bean.getPlatformType())) {
            midiType.setText(R.string.standard);
            midiType.setTextColor(mContext.getResources().getColor(R.color.orange));
            midiType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_orange_kuang_12));
        } else if ("2".equals(bean.getPlatformType())) {
            midiType.setText(R.string.xiaoqu_version);
            midiType.setTextColor(mContext.getResources().getColor(R.color.blue_69));
            midiType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_blue_kuang_12));
        } else if ("3".equals(bean.getPlatformType())) {
            midiType.setText(R.string.self_version);
            midiType.setTextColor(mContext.getResources().getColor(R.color.gray_99));
            midiType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_gray_kuang_12));
        } else if ("4".equals(bean.getPlatformType())) {
            midiType.setText(bean.getUserName());//老师名字
            midiType.setTextColor(mContext.getResources().getColor(R.color.gray_99));
            midiType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_gray_kuang_12));
        } else {
            midiType.setText("");
            midiType.setBackground(null);
        }


        // Matching uses MusicMp3ListBean.equals, so the highlight follows that method's idea of
        // sameness.
        if (playBean != null && bean.equals(playBean)) {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.gray_54));
        }


        // When no duration is set, the row shows getAllDate in its place.
        if (TextUtils.isEmpty(bean.getDuration())) {
            tv_midi_time.setText(bean.getAllDate());
        } else {
            tv_midi_time.setText(bean.getDuration());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // playBean is assigned before message 3001 goes out, and the full refresh moves
                // the orange highlight from the previous row to this one.
                playBean = bean;
                handler.sendEmptyMessage(3001);
                isRuning = true;
                notifyDataSetChanged();
            }
        });

    }

    public void play(String chapterId) {
        // Only the first bean whose id equals chapterId is chosen; with no match, nothing changes.
        // Unlike a tap, this triggers no refresh, so the highlight updates on the next bind.
        for (final MusicMp3ListBean bean : mData) {
            if (bean.getId().equals(chapterId)) {
                playBean = bean;
                handler.sendEmptyMessage(3001);
                isRuning = true;
                break;
            }
        }
    }
}
