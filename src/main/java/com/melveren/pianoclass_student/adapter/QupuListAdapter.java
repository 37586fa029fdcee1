/*
 * Binds MusicListInfo rows in a score list hosted by QupuListActivity, which owns the checked
 * selection. Each row shows the name with the first keyword match highlighted, a page count, and
 * flags for video, accompaniment and piano help. It also shows either a checkbox or a cover,
 * depending on tag. Tapping the row opens QupuBookDetailActivity; tapping v4 toggles the item in
 * the activity and rebinds all rows. The position-based convert picks the divider lines.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.qiniu.android.utils.StringUtils;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.qupu.QupuBookDetailActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuListActivity;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.GlobleStaticString;
import ysgq.yuehyf.com.communication.entry.MusicListInfo;

public class QupuListAdapter extends CommonRecyclerAdapter<MusicListInfo> {

    private final String keyword;
    private final String tag;
    private final String courseId;
    private final String otherCourseId;

    /**
     * tag, keyword, courseId and otherCourseId are fixed for the adapter's life and passed on
     * unchanged to every detail screen opened from it.
     */
    public QupuListAdapter(Context context, List<MusicListInfo> data, int layoutId, String tag, String keyword,String courseId,String otherCourseId) {
        super(context, data, layoutId);
        this.tag = tag;
        this.keyword = keyword;
        this.courseId=courseId;
        this.otherCourseId=otherCourseId;
    }

    @Override
    public void convert(final ViewHolder holder, final MusicListInfo pic) {

        if (!StringUtils.isNullOrEmpty(keyword)) {
            SpannableString ss = new SpannableString(pic.getName());
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange));
            // Matching is a plain case-sensitive indexOf, so only the first occurrence is colored.
            // For the name "Little Star" and keyword "Star", i is 7 and the span covers characters
            // 7 to 11.
            int i = pic.getName().indexOf(keyword);
            if (i > -1) {
                ss.setSpan(span, i, keyword.length() + i, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);// 设置字体前景色
            }
            ((TextView) holder.getView(R.id.tv_name)).setText(ss);
        } else {
            holder.setText(R.id.tv_name, pic.getName());
        }
        // A zero or negative amount hides the count instead of showing "(0".
        if (pic.getAmout() > 0)

        {
            holder.setViewVisibility(R.id.tv_count, View.VISIBLE);
            holder.setText(R.id.tv_count, "(" + pic.getAmout() + GlobleStaticString.ye);
        } else {
            holder.setViewVisibility(R.id.tv_count, View.GONE);
        }
        CheckBox cb_1 = (CheckBox) holder.getView(R.id.cb_1);
        View view = holder.getView(R.id.iv_cover);
        // Tag "1" swaps the checkbox for the cover image. INVISIBLE rather than GONE keeps both
        // slots taking space, so the row layout does not shift.
        if ("1".equals(tag)) {
            cb_1.setVisibility(View.INVISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            cb_1.setVisibility(View.VISIBLE);
            view.setVisibility(View.INVISIBLE);
        }

        // The context must be a QupuListActivity or this cast throws. Checked state is always
        // reread from the activity, so a recycled checkbox is reset on each bind.
        if (((QupuListActivity) mContext).contains(pic)) {

            cb_1.setChecked(true);
        } else {
            cb_1.setChecked(false);
        }
        holder.getView(R.id.tv_shipin).setVisibility(pic.getIsExistVideo()==1? View.VISIBLE : View.GONE);

        holder.getView(R.id.tv_banzou).setVisibility(pic.getIsExistAccompaniment()==1 ? View.VISIBLE : View.GONE);

        holder.getView(R.id.tv_zhutan).setVisibility(pic.getIsExistPianoHelp()==1 ? View.VISIBLE : View.GONE);

        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QupuBookDetailActivity.class);
                intent.putExtra("id", pic.getId());
                intent.putExtra("name", pic.getName());
                intent.putExtra("tag", tag);
                intent.putExtra("courseId",courseId);
                intent.putExtra("otherCourseId",otherCourseId);
                mContext.startActivity(intent);
            }
        });
        holder.getView(R.id.v4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QupuListActivity) mContext).changeCheck(pic);
                // A full refresh rebinds every row so each checkbox rereads the activity's updated
                // selection.
                notifyDataSetChanged();

            }
        });
    }


    @Override
    public void convert(ViewHolder holder, int position) {
        super.convert(holder, position);
        // With three rows: row 0 shows v1 and v2, row 1 shows only v2, and row 2 shows v3. A
        // single row shows both v1 and v3.
        if (position == 0) { // 第一条分割线显示 其余隐藏
            holder.getView(R.id.v1).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.v1).setVisibility(View.GONE);
        }
        if (position == mData.size() - 1) { // 最后一条线 显示短线
            holder.getView(R.id.v3).setVisibility(View.VISIBLE);
            holder.getView(R.id.v2).setVisibility(View.GONE);
        } else { // 显示长线 隐藏短线
            holder.getView(R.id.v2).setVisibility(View.VISIBLE);
            holder.getView(R.id.v3).setVisibility(View.GONE);
        }

    }
}
