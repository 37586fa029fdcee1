/*
 * Lists BeatBean rows, each showing a title and a beat and tempo line such as "3/4 90bpm". The
 * constructor also keeps the context and a MusicListBean list in its own fields.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.view.View;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.BeatBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;

public class MidiAdapter extends CommonRecyclerAdapter<BeatBean> {

    private final Context mContext;
    private final List<MusicListBean> musicList;

    public MidiAdapter(Context context, List<BeatBean> mData, int layoutId, List<MusicListBean> musicList) {
        super(context, mData, layoutId);
        mContext = context;
        this.musicList = musicList;
    }


    @Override
    public void convert(ViewHolder holder, final BeatBean beatBean) {
        holder.setText(R.id.tv_name, beatBean.getTitle());

        // Joins beat and speed with a space and appends "bpm", e.g. beat "4/4" and speed 120 give
        // "4/4 120bpm".
        holder.setText(R.id.tv_hand, beatBean.getBeat() + " " + beatBean.getSpeed() + "bpm");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

}
