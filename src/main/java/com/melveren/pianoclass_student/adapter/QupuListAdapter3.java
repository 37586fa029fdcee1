/*
 * Binds NewMusicListBean items inside a chapter list hosted by QupuListActivity2, which owns the
 * checked selection. The item's type picks the cover and the tap action. Type "2" plays its video
 * in PlayVideoActivity, and "3" posts the item on the default EventBus when it has an
 * accompaniment path. Any other type opens QupuBookDetailActivity unless libraryShowType is 2, and
 * only this branch wires v4 to toggle selection. A second convert, keyed by position, sets the
 * divider lines.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.qiniu.android.utils.StringUtils;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.PlayVideoActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuBookDetailActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuListActivity2;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;
import com.melveren.pianoclass_student.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ysgq.yuehyf.com.communication.GlobleStaticString;
import ysgq.yuehyf.com.communication.entry.NewMusicListBean;

public class QupuListAdapter3 extends CommonRecyclerAdapter<NewMusicListBean> {
    private final String keyWords;
    private final String tag;
    private final String courseId;
    private final int libraryShowType;
    private final String otherCourseId;

    /**
     * All five settings are fixed at construction, so libraryShowType is a snapshot; a changed
     * value reaches this list only through a new adapter.
     */
    public QupuListAdapter3(Context context, List<NewMusicListBean> data, int layoutId, String tag, String keyWords, int libraryShowType, String courseId, String otherCourseId) {
        super(context, data, layoutId);
        this.tag = tag;
        this.keyWords = keyWords;
        this.libraryShowType = libraryShowType;
        this.courseId = courseId;
        this.otherCourseId = otherCourseId;
    }

    @Override
    public void convert(final ViewHolder holder, final NewMusicListBean pic) {

        // Cleared first so a recycled row never keeps an old count. An amount of "5" shows "(5"
        // followed by the ye suffix. "0", non-numeric text or null leaves the count blank, since
        // parseInt throws NumberFormatException on those.
        holder.setText(R.id.tv_count, "");
        try{
            if (Integer.parseInt(pic.getAmout()) > 0){
                holder.setText(R.id.tv_count, "(" + pic.getAmout() + GlobleStaticString.ye);
            }
        }catch(NumberFormatException e){
            e.printStackTrace();
        }

        if (!StringUtils.isNullOrEmpty(keyWords)) {
            SpannableString ss = new SpannableString(pic.getName());
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange));
            // Only the first case-sensitive match is colored: the name "Fur Elise" with keywords
            // "Elise" gives i = 4 and a span over characters 4 to 9.
            int i = pic.getName().indexOf(keyWords);
            if (i > -1) {
                ss.setSpan(span, i, keyWords.length() + i, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);// 设置字体前景色
            }
            ((TextView) holder.getView(R.id.tv_name)).setText(ss);
        } else {
            holder.setText(R.id.tv_name, pic.getName());
        }

        CheckBox cb_1 = (CheckBox) holder.getView(R.id.cb_1);
        View view = holder.getView(R.id.iv_cover);
        if ("1".equals(tag)) {
            cb_1.setVisibility(View.INVISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            cb_1.setVisibility(View.VISIBLE);
            view.setVisibility(View.INVISIBLE);
        }
        // Runs after the tag check, so every non-score item shows the cover without a checkbox
        // whatever the tag is.
        if (!"1".equals(pic.getType())){//非乐谱
            cb_1.setVisibility(View.INVISIBLE);
            view.setVisibility(View.VISIBLE);
        }

         // The context must be a QupuListActivity2 or the cast throws. Checked state is reread
         // from the activity on each bind.
         if (((QupuListActivity2) mContext).contains(pic)) {
            cb_1.setChecked(true);
        } else {
            cb_1.setChecked(false);
        }
        holder.getView(R.id.tv_shipin).setVisibility(pic.getIsExistVideo() == 1 ? View.VISIBLE : View.GONE);

        holder.getView(R.id.tv_banzou).setVisibility(pic.getIsExistAccompaniment()==1 ? View.VISIBLE : View.GONE);

        holder.getView(R.id.tv_zhutan).setVisibility(pic.getIsExistPianoHelp() ==1 ? View.VISIBLE : View.GONE);

        // Resets any click handler left from an earlier bind of this recycled row. Only the score
        // branch below installs a real one, so tapping v4 on video and accompaniment rows does
        // nothing.
        holder.getView(R.id.v4).setOnClickListener(v -> {
        });

        if ("2".equals(pic.getType())) {
            holder.setImageResource(R.id.iv_cover,R.drawable.shipin);
            holder.setOnIntemClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   // An empty or null video path shows a toast instead
                                                   // of starting playback.
                                                   if (TextUtils.isEmpty(pic.getVideoPath())) {
                                                       ToastUtils.showToast(mContext, mContext.getString( R.string.video_not_exsit));
                                                   } else {
                                                       Intent intent0= new Intent(mContext, PlayVideoActivity.class);
                                                       intent0.putExtra("videopath", pic.getVideoPath());
                                                       mContext.startActivity(intent0);
                                                   }
                                               }
                                           }
            );
        } else if ("3".equals(pic.getType())) {
            holder.setImageResource(R.id.iv_cover,R.drawable.banzou);
            holder.setOnIntemClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   if (TextUtils.isEmpty(pic.getAccompanyPath())) {
                                                       ToastUtils.showToast(mContext, mContext.getString(R.string.qupu_not_exsit));
                                                   } else {
                                                       // The item itself is the event, so the tap has an
                                                       // effect only if a subscriber for NewMusicListBean
                                                       // is registered.
                                                       EventBus.getDefault().post(pic);
                                                   }
                                               }
                                           }
            );

        } else {
            holder.setImageResource(R.id.iv_cover,R.drawable.yuepu);
            holder.setOnIntemClickListener(v -> {
                // With libraryShowType 2 a toast is shown instead of the detail screen. Any other
                // value opens it with id, musiclibraryId, name, tag and both course ids.
                if ( libraryShowType== 2 ){
                    ToastUtils.showToast(mContext, mContext.getString( R.string.after_add_check));
                }else{
                    Intent intent = new Intent(mContext, QupuBookDetailActivity.class);
                    intent.putExtra("id", pic.getId());
                    intent.putExtra("musiclibraryId", pic.getMusiclibraryId());
                    intent.putExtra("name", pic.getName());
                    intent.putExtra("tag", tag);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("otherCourseId", otherCourseId);
                    mContext.startActivity(intent);
                }
            });
            holder.getView(R.id.v4).setOnClickListener(v -> {
                 ((QupuListActivity2) mContext).changeCheck(pic);
                // A full refresh rebinds all rows so each checkbox rereads the activity's
                // selection.
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public void convert(final ViewHolder holder, final int position) {
        super.convert(holder, position);
        // Same divider rule as the flat list. With two rows, row 0 shows v1 and v2, and row 1
        // shows the short v3 instead of v2.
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
