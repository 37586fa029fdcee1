/*
 * Binds accompaniment-track rows: name, time signature, tempo, platform label and duration, and
 * turns a selection into a play request. There are three ways to select a track: a row tap,
 * clickItem by position, or play by id. Each one stores the chosen item in the public playBean,
 * sets isRuning, and sends message 2001 to the handler passed in by the caller, so the receiver
 * can read playBean. Only the row tap records the position in
 * PracticePianoActivity.banzouAapterPos. The row tap and clickItem redraw the list, and play does
 * not.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.practice.PracticePianoActivity;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;

public class Mp3PlayAdapter2 extends CommonRecyclerAdapter<MusicMp3ListBean> {

    /**
     * Last selected item. Every selection path writes it before the 2001 message is sent.
     */
    public MusicMp3ListBean playBean;
    private final Handler handler;
    /**
     * Set to true on every selection. Nothing in this class sets it back to false.
     */
    public boolean isRuning = false;

    /**
     * The list is stored by the base class as given, as a raw List whose elements must be
     * MusicMp3ListBean.
     */
    public Mp3PlayAdapter2(Context mContext, List mData, int mLayoutId, Handler handler) {
        super(mContext, mData, mLayoutId);
        this.handler = handler;
    }

    public List<MusicMp3ListBean> getmData() {
        return mData;
    }

    @Override
    public void convert(ViewHolder holder, MusicMp3ListBean item) {
        TextView midiname = holder.getView(R.id.midiname);
        TextView midititle = holder.getView(R.id.tv_midi_time);
        TextView tv_miditype = holder.getView(R.id.miditype);
        TextView tv_filetype = holder.getView(R.id.filetype);
        midiname.setText(item.getName());
        // Denominator of the time signature, used to scale the shown tempo. It stays 4 when the
        // beat is missing or cannot be parsed. Example: beat "6/8" with speed 60 gives paibase 8
        // and shows 60*8/4 = "120bpm". Beat "2/2" with speed 60 shows "30bpm".
        int paibase  = 4;
        if (item.getAccompanyType()==1) {
            try {
                // Takes the text after the first "/". A null beat, a beat with no slash, or a
                // non-numeric denominator throws, which is swallowed, so the tempo is shown
                // unscaled.
                paibase = Integer.valueOf(item.getBeat().split("/")[1]);
            } catch (Exception e) {

            }
            holder.setText(R.id.tv_jiepai, item.getBeat());
            holder.setText(R.id.tv_sudu, item.getSpeed()*paibase/4 + "bpm");
        } else if (item.getAccompanyType()==2) {
            try {
                paibase = Integer.valueOf(item.getBeat().split("/")[1]);
            } catch (Exception e) {

            }
            holder.setText(R.id.tv_jiepai, item.getBeat());
            holder.setText(R.id.tv_sudu, item.getSpeed()*paibase/4 + "bpm");
            tv_filetype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_mp3_type));
            tv_filetype.setText(mContext.getResources().getString(R.string.mp3));
            tv_filetype.setTextColor(mContext.getResources().getColor(R.color.mp3_bg));
        } else {
            // Any other accompaniment type blanks both the beat and tempo fields.
            holder.setText(R.id.tv_jiepai, "");
            holder.setText(R.id.tv_sudu, "");
        }
        // A platform type outside "1".."4" clears the label.
        if ("1".equals(item.getPlatformType())) {
            tv_miditype.setText(R.string.standard);
            tv_miditype.setTextColor(mContext.getResources().getColor(R.color.orange));
            tv_miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_orange_kuang_12));
        } else if ("2".equals(item.getPlatformType())) {
            tv_miditype.setText(R.string.xiaoqu_version);
            tv_miditype.setTextColor(mContext.getResources().getColor(R.color.blue_69));
            tv_miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_blue_kuang_12));
        } else if ("3".equals(item.getPlatformType())) {
            tv_miditype.setText(R.string.self_version);
            tv_miditype.setTextColor(mContext.getResources().getColor(R.color.gray_99));
            tv_miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_gray_kuang_12));
        } else if ("4".equals(item.getPlatformType())) {
            tv_miditype.setText(item.getUserName());
            tv_miditype.setTextColor(mContext.getResources().getColor(R.color.gray_99));
            tv_miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_gray_kuang_12));
        } else {
            tv_miditype.setText("");
            tv_miditype.setBackground(null);
        }
        // The duration is shown when present. When it is null or empty, getAllDate is shown in the
        // same view.
        if (TextUtils.isEmpty(item.getDuration())) {
            midititle.setText(item.getAllDate());
        } else {
            midititle.setText(item.getDuration());
        }
        holder.itemView.setOnClickListener(v -> {
                // The position is read when the tap happens, not at bind time, so it matches the
                // row's current place in the adapter.
                PracticePianoActivity.banzouAapterPos = holder.getAbsoluteAdapterPosition();
                playBean = item;
                handler.sendEmptyMessage(2001);
                isRuning = true;
                // Rebinds every row after the selection state has changed.
                notifyDataSetChanged();
        });
    }

    /**
     * Same effect as a row tap but by index. An index outside mData throws, and banzouAapterPos is
     * left unchanged.
     */
    public void clickItem(int pos)
    {
        playBean = mData.get(pos);
        handler.sendEmptyMessage(2001);
        isRuning = true;
        notifyDataSetChanged();
    }
    /**
     * Linear search by id, and the first match wins. If nothing matches, no message is sent and
     * the state is unchanged. Each item's id must be non-null for the equals call. The list is not
     * redrawn here.
     */
    public void play(String kno){
        for (MusicMp3ListBean musicMp3ListBean : mData) {
            if (musicMp3ListBean.getId().equals(kno)) {
                playBean = musicMp3ListBean;
                handler.sendEmptyMessage(2001);
                isRuning = true;
                break;
            }
        }
    }
}
