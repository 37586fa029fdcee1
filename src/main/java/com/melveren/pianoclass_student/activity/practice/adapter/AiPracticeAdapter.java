/*
 * Binds recent-practice entries to rows that show the piece name with its library, a music icon
 * and, in selection mode, a lock icon on trial entries. Tapping a trial entry opens the AI helper
 * web page. Otherwise, with no item click listener set, the tap starts a practice screen for the
 * piece. With a listener set, the tap records the piece as selected, reports its position and
 * redraws the list so only the matching row keeps the highlight colour. enableSelect and
 * selectMusicId are read on every bind, so changing them shows on the next redraw.
 */
package com.melveren.pianoclass_student.activity.practice.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.commonlib.ViewKt;
import com.example.commonlib.router.PageNavigation;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinActivity;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinPracticePianoActivity;
import com.melveren.pianoclass_student.activity.practice.PracticePianoActivity;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.practice.RecentPracticeBean;
import ysgq.yuehyf.com.communication.manager.APIManager;

public class AiPracticeAdapter extends CommonRecyclerAdapter<RecentPracticeBean.ResultDataBean> {

    /**
     * When false, every row is drawn in the normal grey and no trial lock icon is shown, whatever
     * selectMusicId holds.
     */
    private boolean enableSelect = false;
    /**
     * Music id of the highlighted row; the click handler overwrites it when an item click listener
     * is set.
     */
    private String selectMusicId;

    public AiPracticeAdapter(Context context, List<RecentPracticeBean.ResultDataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setEnableSelect(boolean enableSelect) {
        this.enableSelect = enableSelect;
    }

    public void setSelectMusicId(String selectMusicId) {
        this.selectMusicId = selectMusicId;
    }

    @Override
    public void convert(ViewHolder holder, RecentPracticeBean.ResultDataBean resultDataBean) {

        // Empty parts are dropped: music "Minuet" with library "Book 1" gives "Minuet - 《Book 1》",
        // with no library just "Minuet", and with no music name " - 《Book 1》".
        String name = (!TextUtils.isEmpty(resultDataBean.getMusicName()) ? resultDataBean.getMusicName() : "") +
                (!TextUtils.isEmpty(resultDataBean.getLibraryName()) ? " - 《" + resultDataBean
                        .getLibraryName() + "》" : "");

        holder.setText(R.id.text, name);

        // The yellow highlight needs both selection mode and an id match; a null or empty
        // selectMusicId matches nothing, so all rows stay grey.
        if (enableSelect) {
            if (!TextUtils.isEmpty(selectMusicId) && selectMusicId.equals(resultDataBean.getMusicId())) {
                holder.setTextColor(R.id.text, ContextCompat.getColor(mContext, R.color.yello_f7));
            } else {
                holder.setTextColor(R.id.text, ContextCompat.getColor(mContext, R.color.gray_54));
            }
        } else {
            holder.setTextColor(R.id.text, ContextCompat.getColor(mContext, R.color.gray_54));
        }

        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.music);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        TextView textView = (TextView) holder.getView(R.id.text);


        if (resultDataBean.isTrial() && enableSelect) {
            Drawable drawable1 = ContextCompat.getDrawable(mContext, R.mipmap.ic_ai_assistant_lock);
            // The lock icon is sized to the music icon's intrinsic size, not its own, so both
            // compound drawables come out the same size.
            drawable1.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, drawable1, null);
        } else {
            // Set on every bind so a recycled row that showed a lock loses it.
            textView.setCompoundDrawables(drawable, null, null, null);

        }


        ViewKt.setOnDelayClickListener(holder.itemView, 2000L, v -> {
            // Trial entries never start practice or change the selection; they always go to the AI
            // helper page and return.
            if (resultDataBean.isTrial()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("toolbar", false);
                bundle.putBoolean("isStatic", true);
                bundle.putString("remarks", APIManager.H5_HOST + "aicourse/ai-helper.html");
                PageNavigation.jumpActivity("/web/HtmlNoTopActivity", bundle);
                return;
            }
            if (mItemClickListener == null) {
                Intent intent;
                // Practice launched from either AI join screen stays in the AI join flow; any
                // other host gets the plain practice screen.
                if (mContext instanceof AIJoinActivity || mContext instanceof AIJoinPracticePianoActivity) {
                    intent = new Intent(mContext, AIJoinPracticePianoActivity.class);
                } else {
                    intent = new Intent(mContext, PracticePianoActivity.class);
                }
                intent.putExtra("id", resultDataBean.getMusicId());
                intent.putExtra("musiclibraryId", resultDataBean.getMusicLibraryId());
                intent.putExtra("name", resultDataBean.getMusicName());
                mContext.startActivity(intent);
            } else {
                selectMusicId = resultDataBean.getMusicId();
                // getAdapterPosition is negative when the row is no longer bound to a position;
                // the listener is then skipped, though the selection has already changed.
                if (holder.getAdapterPosition() >= 0) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition());
                }
                // Full redraw so the previously highlighted row loses its yellow colour and the
                // new one gains it.
                notifyDataSetChanged();
            }
        });
    }
}
