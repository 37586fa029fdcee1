/*
 * Binds the pieces of one music library to rows showing name, page count, a lock or cover image, a
 * passed mark and flags for video, accompaniment, piano help and singing. A tap on a trial piece
 * opens the AI helper web page. Any other tap starts a practice screen chosen by the isAipractice
 * mode, passing the piece id and name together with the library id given to the constructor.
 */
package com.melveren.pianoclass_student.activity.practice.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.commonlib.router.PageNavigation;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinPracticePianoActivity;
import com.melveren.pianoclass_student.activity.practice.PracticePianoActivity;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.GlobleStaticString;
import ysgq.yuehyf.com.communication.entry.NewMusicListBean;
import ysgq.yuehyf.com.communication.manager.APIManager;

public class AiQupuListAdapter extends CommonRecyclerAdapter<NewMusicListBean> {
    /**
     * Mode picking the screen a tap opens: 1 for the plain practice screen, 2 for the AI join
     * practice screen; any other value makes taps on non-trial pieces do nothing.
     */
    int isAipractice;
    /**
     * The same library id is sent as musiclibraryId for every piece in this list.
     */
    private final String musicLibraryId;

    public AiQupuListAdapter(Context context, List<NewMusicListBean> datas, int layoutId,
                             int isAipractice, String musicLibraryId) {
        super(context, datas, layoutId);
        this.isAipractice = isAipractice;
        this.musicLibraryId = musicLibraryId;
    }

    @Override
    public void convert(ViewHolder holder, NewMusicListBean item) {
        holder.setText(R.id.tv_name, item.getName());
        // The count is a string here; null or "0" clears the text rather than hiding the view,
        // while for example "12" shows as "(12" followed by the GlobleStaticString.ye suffix.
        if (item.getAmout() != null && !"0".equals(item.getAmout())) {
            holder.setText(R.id.tv_count, "(" + item.getAmout() + GlobleStaticString.ye);
        } else {
            holder.setText(R.id.tv_count, "");
        }
        // Lock and cover are mutually exclusive: trial pieces show the lock, all others the cover.
        if (item.isTrial()) {
            holder.setViewVisibility(R.id.iv_lock, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_cover, View.GONE);
        } else {
        holder.setViewVisibility(R.id.iv_lock, View.GONE);
        holder.setViewVisibility(R.id.iv_cover, View.VISIBLE);
        }

        // INVISIBLE rather than GONE keeps the mark's space reserved when the piece is not passed.
        holder.setViewVisibility(R.id.iv_ok, item.isPass() ? View.VISIBLE : View.INVISIBLE);
        holder.getView(R.id.tv_shipin).setVisibility(item.getIsExistVideo() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_banzou).setVisibility(item.getIsExistAccompaniment() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_zhutan).setVisibility(item.getIsExistPianoHelp() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_changpu).setVisibility(item.isSing() ? View.VISIBLE : View.GONE);

        holder.setOnIntemClickListener(v -> {
            if (item.isTrial()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("toolbar", false);
                bundle.putBoolean("isStatic", true);
                bundle.putString("remarks", APIManager.H5_HOST + "aicourse/ai-helper.html");
                PageNavigation.jumpActivity("/web/HtmlNoTopActivity", bundle);
                return;
            }
            Intent intent = null;
            switch (isAipractice) {
                case 1:
                    intent = new Intent(mContext, PracticePianoActivity.class);
                    break;
                case 2:
                    intent = new Intent(mContext, AIJoinPracticePianoActivity.class);
                    break;
                // Returning here matters because intent is still null, and the putExtra calls
                // below would fail on it.
                default:
                    return;
            }
            intent.putExtra("id", item.getId());
            intent.putExtra("musiclibraryId", musicLibraryId);
            intent.putExtra("name", item.getName());
            mContext.startActivity(intent);
        });
    }
}
