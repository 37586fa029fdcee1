/*
 * Lists MusicMp3ListBean tracks with a platform tag, a tempo scaled by the beat's denominator and
 * a duration, and shows the current playBean in orange. A track is chosen by tapping a row, by
 * clickItem(position) or by play(id). Each of these sets playBean, sends empty message 1005 to the
 * shared Handler and sets isRuning to true. Tapping and clickItem also redraw the list; play does
 * not, so its highlight appears on the next bind. A tap also writes its position into
 * PracticePianoActivity.zhutanAapterPos.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.practice.PracticePianoActivity;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;

public class MidiPlayAdapter2 extends CommonRecyclerAdapter<MusicMp3ListBean> {
    /**
     * Receives message 1005 on every selection; the owner's handler decides what the message does.
     */
    private final Handler handler;
    /**
     * Set to true on each selection and never reset in this class.
     */
    public boolean isRuning = false;
    public MusicMp3ListBean playBean;
    /**
     * Set only by the first constructor; the BaseActivity constructor leaves it at 0.
     */
    private int type = 0;
    boolean isSave = false;

    public boolean isSave() {
        return isSave;
    }

    public List<MusicMp3ListBean> getmData() {
        return mData;
    }

    public MidiPlayAdapter2(Context context, List<MusicMp3ListBean> mData, int layoutId,
                            Handler handler, int type) {
        super(context, mData, layoutId);
        this.handler = handler;
        this.type = type;
    }

    public MidiPlayAdapter2(BaseActivity context, List<MusicMp3ListBean> mData, int layoutId, Handler handler) {
        super(context, mData, layoutId);
        this.handler = handler;
    }

    @Override
    public void convert(ViewHolder holder, final MusicMp3ListBean midiBean) {
        TextView tv_name = holder.getView(R.id.midiname);
        TextView tv_time = holder.getView(R.id.tv_midi_time);
        TextView miditype = holder.getView(R.id.miditype);
        TextView filetype = holder.getView(R.id.filetype);
        filetype.setVisibility(View.GONE);

        tv_name.setText(midiBean.getName());

        holder.setText(R.id.tv_jiepai, midiBean.getBeat());
        // Defaults to 4 and parses the part after "/"; a null beat, a beat without "/" or a
        // non-numeric part is swallowed and keeps 4.
        int beatN = 4;
        try {
            beatN = Integer.valueOf((midiBean.getBeat().split("/"))[1]);
        } catch (Exception e) {
        }
        // Scales speed by denominator/4, e.g. beat "6/8" at speed 60 gives 60*8/4 = 120bpm, while
        // "3/4" at 90 stays 90bpm.
        holder.setText(R.id.tv_sudu, midiBean.getSpeed() * beatN / 4 + "bpm");

        // Platform types 1 to 4 each get their own label and frame; type 4 shows the uploader's
        // name, and any other value clears the text and background.
        if ("1".equals(midiBean.getPlatformType())) {
            miditype.setText(R.string.standard);
            miditype.setTextColor(mContext.getResources().getColor(R.color.orange));
            miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_orange_kuang_12));
        } else if ("2".equals(midiBean.getPlatformType())) {
            miditype.setText(R.string.xiaoqu_version);
            miditype.setTextColor(mContext.getResources().getColor(R.color.blue_69));
            miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_blue_kuang_12));
        } else if ("3".equals(midiBean.getPlatformType())) {
            miditype.setText(R.string.self_version);
            miditype.setTextColor(mContext.getResources().getColor(R.color.gray_99));
            miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_gray_kuang_12));
        } else if ("4".equals(midiBean.getPlatformType())) {
            miditype.setText(midiBean.getUserName());
            miditype.setTextColor(mContext.getResources().getColor(R.color.gray_99));
            miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_gray_kuang_12));
        } else {
            miditype.setText("");
            miditype.setBackground(null);
        }

        // Matched with equals, so any bean equal to playBean is highlighted, not only the same
        // instance.
        if (playBean == null || !midiBean.equals(playBean)) {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.gray_54));
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.orange));
        }

        // Falls back to getAllDate when the duration is null or empty.
        if (TextUtils.isEmpty(midiBean.getDuration())) {
            tv_time.setText(midiBean.getAllDate());
        } else {
            tv_time.setText(midiBean.getDuration());
        }


        // The static position is written before the handler message is sent, so the handler can
        // read the new position.
        holder.itemView.setOnClickListener(v -> {
            PracticePianoActivity.zhutanAapterPos = holder.getAbsoluteAdapterPosition();
            playBean=midiBean;
            handler.sendEmptyMessage(1005);
            isRuning=true;
            notifyDataSetChanged();
        });

    }

    /**
     * location must be a valid index into mData, or get throws.
     */
    public void clickItem(int location) {
        playBean = mData.get(location);
        handler.sendEmptyMessage(1005);
        isRuning = true;
        notifyDataSetChanged();
    }

    /**
     * Linear scan that stops at the first bean whose id equals beanId; an id not in the list
     * changes nothing and sends no message.
     */
    public void play(String beanId) {
        for (MusicMp3ListBean bean : mData) {
            if (bean.getId().equals(beanId)) {
                playBean = bean;
                handler.sendEmptyMessage(1005);
                isRuning = true;
                break;
            }
        }
    }
}
