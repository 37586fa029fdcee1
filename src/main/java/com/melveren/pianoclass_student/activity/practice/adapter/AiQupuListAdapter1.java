/*
 * Binds music list or search results to rows, colouring the first occurrence of the current
 * keyword in each name and showing page count, passed mark, resource flags and a lock or cover
 * image. Row position also shapes the card. The first row gets a rounded-top background, the last
 * a rounded-bottom one with its divider hidden, and middle rows plain white. In mode 2 trial
 * pieces open like any other, while in other modes trial pieces go to the AI helper web page.
 * Practice launches pass the piece id, name and the constructor's library id.
 */
package com.melveren.pianoclass_student.activity.practice.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.example.commonlib.router.PageNavigation;
import com.qiniu.android.utils.StringUtils;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinPracticePianoActivity;
import com.melveren.pianoclass_student.activity.practice.PracticePianoActivity;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.GlobleStaticString;
import ysgq.yuehyf.com.communication.entry.MusicListInfo;
import ysgq.yuehyf.com.communication.manager.APIManager;

public class AiQupuListAdapter1 extends CommonRecyclerAdapter<MusicListInfo> {
    int isAipractice;

    /**
     * Search text to highlight; null or empty shows names unstyled. Takes effect on the next bind.
     */
    private String keyword;

    private final String libaryId;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public AiQupuListAdapter1(Context context, List<MusicListInfo> datas, int layoutId,
                              int isAipractice, String libaryId) {
        super(context, datas, layoutId);
        this.isAipractice = isAipractice;
        this.libaryId = libaryId;
    }

    @Override
    public void convert(ViewHolder holder, MusicListInfo item) {

        if (!StringUtils.isNullOrEmpty(keyword)) {
            SpannableString string = new SpannableString(item.getName());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange));
            // Only the first case-sensitive occurrence is coloured: name "Little Star" with
            // keyword "Star" gives index 7 and a span over characters 7 to 11. With no match the
            // name is still set as an unstyled SpannableString.
            int index = item.getName().indexOf(keyword);
            if (index > -1) {
                string.setSpan(colorSpan, index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            TextView textView = (TextView) holder.getView(R.id.tv_name);
            textView.setText(string);
        } else {
            holder.setText(R.id.tv_name, item.getName());
        }

        holder.getView(R.id.tv_shipin).setVisibility(item.getIsExistVideo() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_banzou).setVisibility(item.getIsExistAccompaniment() == 1 ? View.VISIBLE :
                View.GONE);
        holder.getView(R.id.tv_zhutan).setVisibility(item.getIsExistPianoHelp() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_changpu).setVisibility(item.isSing() ? View.VISIBLE : View.GONE);

        // Here the count is numeric; zero or negative hides the view instead of clearing its text.
        if (item.getAmout() > 0) {
            holder.setViewVisibility(R.id.tv_count, View.VISIBLE);
            holder.setText(R.id.tv_count, "(" + item.getAmout() + GlobleStaticString.ye);
        } else {
            holder.setViewVisibility(R.id.tv_count, View.GONE);
        }
        holder.setViewVisibility(R.id.iv_ok, item.isPass() ? View.VISIBLE : View.GONE);
        // Mode 2 hides the lock for every item and leaves the cover's visibility as it was.
        if (this.isAipractice == 2) {
            holder.setViewVisibility(R.id.iv_lock, View.GONE);
        } else if (item.isTrial()) {
            holder.setViewVisibility(R.id.iv_cover, View.GONE);
            holder.setViewVisibility(R.id.iv_lock, View.VISIBLE);
        } else {
            holder.setViewVisibility(R.id.iv_cover, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_lock, View.GONE);
        }
        holder.setOnIntemClickListener(v -> {
            // When the base adapter's onBaseClicked returns false, the tap is ignored entirely.
            if (!onBaseClicked()) return;
            // Matches the lock display above: a trial piece diverts to the helper page only
            // outside mode 2.
            if (item.isTrial() && isAipractice != 2) {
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
                // Modes other than 1 or 2 make taps on non-trial pieces do nothing; returning also
                // avoids using the null intent.
                default:
                    return;
            }
            intent.putExtra("id", item.getId());
            intent.putExtra("name", item.getName());
            intent.putExtra("musiclibraryId", libaryId);
            mContext.startActivity(intent);
        });
    }


    /**
     * Runs the base binding first, then sets the row background and divider by position so the
     * list reads as one card.
     */
    @Override
    public void convert(ViewHolder holder, int position) {
        super.convert(holder, position);
        // A single-item list takes this branch because position 0 is checked first, so it gets the
        // top-rounded shape and keeps its divider.
        if (position == 0) {
            holder.getView(R.id.root).setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_white_top));
            holder.getView(R.id.v2).setVisibility(View.VISIBLE);
        } else if (position == mData.size() - 1) {
            holder.getView(R.id.root).setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_white_bottom));
            holder.getView(R.id.v2).setVisibility(View.GONE);
        } else {
            // Middle rows reset both divider and background because a recycled view may come from
            // a first or last row.
            holder.getView(R.id.v2).setVisibility(View.VISIBLE);
            holder.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
