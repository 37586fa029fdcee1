/*
 * Binds each EduMusicchapterServiceBean chapter as a titled row holding its own vertical
 * RecyclerView of the chapter's music. The nested list uses AiQupuListAdapter when isAipractice is
 * 1 or 2. Otherwise it uses QupuListAdapter3, which receives tag, keywords, both course ids and
 * the current libraryShowType.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.practice.adapter.AiQupuListAdapter;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.EduMusicchapterServiceBean;

public class QupuListAdapter2 extends CommonRecyclerAdapter<EduMusicchapterServiceBean> {
    private final String tag;
    private final String keyWords;
    private final String otherCourseId;

    /**
     * The value is read only when a chapter row is bound. Rows already bound keep the type their
     * QupuListAdapter3 was built with until they are rebound.
     */
    public void setLibraryShowType(int libraryShowType) {
        this.libraryShowType = libraryShowType;
    }

    private final String courseId;

    private final int isAipractice;//1、2 时使用ai练琴列表
    private int libraryShowType;

    public QupuListAdapter2(Context context, List<EduMusicchapterServiceBean> data, int layoutId, String tag, String keyWords,int isAipractice, String courseId,String otherCourseId) {
        super(context, data, layoutId);
        this.tag = tag;
        this.keyWords = keyWords;
        this.isAipractice=isAipractice;
        this.courseId=courseId;
        this.otherCourseId=otherCourseId;
    }


    @Override
    public void convert(final ViewHolder holder, final EduMusicchapterServiceBean pic) {
        holder.setText(R.id.tv_name, pic.getName());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.list);
        // A new layout manager and nested adapter are created on every bind, replacing whatever a
        // recycled row held.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (isAipractice==1||isAipractice==2){
            recyclerView.setAdapter(new AiQupuListAdapter(mContext, pic.getMusicList(), R.layout.item_music_list_ai, isAipractice, pic.getMusiclibraryId()));
        }else {
            recyclerView.setAdapter(new QupuListAdapter3(mContext, pic.getMusicList(), R.layout.item_music_list, tag, keyWords,libraryShowType,courseId,otherCourseId));
        }
    }


}
