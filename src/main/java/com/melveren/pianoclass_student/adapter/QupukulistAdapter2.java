/*
 * Binds library entries for search results, highlighting the current keyword in each title and
 * opening the matching score list on tap. setKeyWord stores the keyword and rebinds every row.
 * convert sets a show-type badge, a lock for unbought entries and a tag by type, and shows a
 * "contains music" label when the keyword is not found in the title. Taps refuse entries with show
 * type "2" or not bought, choose one of four list activities by chapter flag, AI mode and
 * orientation, and forward the host Intent with a search flag and the keyword.
 */
package com.melveren.pianoclass_student.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.commonlib.base.GJHHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.qupu.QupuListActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuListActivity2;
import com.melveren.pianoclass_student.activity.qupu.QupuListActivity2Land;
import com.melveren.pianoclass_student.activity.qupu.QupuListActivityLand;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.LibraryListBean;

public class QupukulistAdapter2 extends CommonRecyclerAdapter<LibraryListBean> {
    private final String courseId;
    private final String otherCourseId;
    private final int isAipractice;
    /**
     * Read by every bind and tap; indexOf with a null argument throws, so setKeyWord must be
     * called before rows bind.
     */
    private String keyWord;

    public QupukulistAdapter2(Context context, List datas, int layoutId, String courseId, String otherCourseId, int isAipractice) {
        super(context, datas, layoutId);
        this.courseId = courseId;
        this.otherCourseId = otherCourseId;
        this.isAipractice = isAipractice;
    }

    /**
     * notifyDataSetChanged rebinds all rows so highlights and the contains-music label follow the
     * new keyword.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, LibraryListBean bean) {

        // tv_type may be absent from the row layout, so the badge is only set when the view
        // exists.
        if (holder.getView(R.id.tv_type) != null) {
            if ("2".equals(bean.getLibraryShowType())) {
                holder.getView(R.id.tv_type).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_type).setVisibility(View.GONE);
            }
        }

        ImageView iv_biaoqian = ((ImageView) holder.getView(R.id.iv_biaoqian));
        TextView tv_search_contains_music = ((TextView) holder.getView(R.id.tv_search_contains_music));
        // The tag is hidden first on every bind because rows are recycled; only types 1 and 2 make
        // it visible, other types get an image but stay hidden.
        iv_biaoqian.setVisibility(View.GONE);
        if (bean.isBuy()) {
            holder.getView(R.id.iv_lock).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_lock).setVisibility(View.VISIBLE);
        }

        if (bean.getType() == 1) {
            iv_biaoqian.setVisibility(View.VISIBLE);
            iv_biaoqian.setImageResource(GJHHelper.getLocalDrawableId(mContext, R.string.language_zichuang));
        } else if (bean.getType() == 2) {
            iv_biaoqian.setVisibility(View.VISIBLE);
            iv_biaoqian.setImageResource(GJHHelper.getLocalDrawableId(mContext, R.string.language_yigoumai));
        } else {
            iv_biaoqian.setImageResource(R.drawable.yigongxiang);
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        stringBuilder.append(bean.getLibraryName());

        // i is -1 when the keyword is absent, which shows the contains-music label; e.g. name "Ode
        // to Joy" with keyword "Joy" gives i = 7, hides the label and colours characters 7 up to
        // 10 (exclusive).
        int i = bean.getLibraryName().indexOf(keyWord);
        if (i > -1 && bean.getLibraryName().length() > 0) {
            tv_search_contains_music.setVisibility(View.GONE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F7931E"));
            stringBuilder.setSpan(colorSpan, i, i + keyWord.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            tv_search_contains_music.setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.tv_title, stringBuilder);

        holder.setImageByUrl(R.id.iv_head, new ViewHolder.HolderImageLoader(bean.getMinCover()) {
            @Override
            public void displayImage(Context context, ImageView iv, String path) {
                ImageLoader.getInstance().displayImage(path, iv, ImageLoadoptions.getFangOptions());
            }
        });
        // Here show type "2" is refused regardless of any adapter type, before the purchase and id
        // checks.
        holder.setOnIntemClickListener(view -> {
            if ("2".equals(bean.getLibraryShowType())) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.only_jitike));
                return;
            }
            if (!bean.isBuy()) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.notbuytip));
                return;
            }

            // Reuses the host activity's own Intent, so its existing extras travel along and the
            // changes below stay on it.
            Intent intent = ((Activity) mContext).getIntent();
            if (bean.getLibraryId() == null) {
                return;
            }

            if ("1".equals(bean.getIsChapter())) {
                if (isAipractice == 2 || mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    intent.setClass(mContext, QupuListActivity2Land.class);
                } else {
                    intent.setClass(mContext, QupuListActivity2.class);
                }
            } else {
                if (isAipractice == 2 || mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    intent.setClass(mContext, QupuListActivityLand.class);
                } else {
                    intent.setClass(mContext, QupuListActivity.class);
                }
            }

            if (isAipractice == 2) {
                UmengUtils.toClick(mContext, "素材库_搜索", "搜索结果曲谱");
            }
            intent.putExtra("isAipractice", isAipractice);
            // The search flag marks the launch as coming from search; the keyword goes under
            // "keyword", a different key from the "keyWords" used by QupukulistAdapter.
            intent.putExtra("isQuPuFromSearch", true);
            intent.putExtra("id", bean.getLibraryId());
            intent.putExtra("courseId", courseId);
            intent.putExtra("otherCourseId", otherCourseId);
            intent.putExtra("keyword", keyWord);
            mContext.startActivity(intent);
        });

        TextView tv_tearcher = (TextView) holder.getView(R.id.tv_tearcher);
        TextView tv_msg = (TextView) holder.getView(R.id.tv_msg);
        // Search rows show the author but hide the count line.
        if (tv_tearcher != null) {
            tv_tearcher.setText(bean.getAuthor());
            tv_msg.setVisibility(View.GONE);

        }
    }
}
