/*
 * Binds each score-library entry to a list row and opens the matching score list when the row is
 * tapped. convert sets a tag icon for entries flagged smart, the title (with keyWords coloured
 * orange when search highlighting is on and the entry does not itself contain music), a lock
 * overlay for unbought entries, the cover image, and author and count text where the layout has
 * them. The tap handler refuses entries with show type "2" unless the adapter's type is also "2",
 * then refuses unbought ones, then picks one of four list activities by chapter flag, AI mode and
 * orientation. It forwards the host Intent with the course ids and, for entries containing music,
 * the keyword.
 */
package com.melveren.pianoclass_student.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.commonlib.ViewKt;
import com.example.commonlib.base.GJHHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.qupu.QupuListActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuListActivity2;
import com.melveren.pianoclass_student.activity.qupu.QupuListActivity2Land;
import com.melveren.pianoclass_student.activity.qupu.QupuListActivityLand;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.LibraryListBean;

public class QupukulistAdapter extends CommonRecyclerAdapter<LibraryListBean> {
    private final String courseId;
    private final String otherCourseId;
    /**
     * Compared with each entry's show type on tap: an entry with show type "2" opens only when
     * this is also "2"; a null type counts as not "2".
     */
    String type;
    /**
     * When true, titles of entries that do not contain music get keyWords highlighted instead of
     * plain text.
     */
    boolean isFromSearch;
    /**
     * The value 2 forces the landscape list activities and logs a click event; the first
     * constructor leaves it at 0.
     */
    private int isAipractice;//是否是AI教学内容
    /**
     * Used for title highlighting during search, and forwarded as the "keyWords" extra only for
     * entries that contain music.
     */
    private String keyWords;


    /**
     * Leaves isAipractice at 0, so taps choose the list activity by chapter flag and screen
     * orientation alone.
     */
    public QupukulistAdapter(Context context, List datas, int layoutId, String courseId, String otherCourseId) {
        super(context, datas, layoutId);
        this.courseId = courseId;
        this.otherCourseId = otherCourseId;
    }

    public QupukulistAdapter(Context context, List datas, int layoutId, int isAipractice, String courseId, String otherCourseId) {
        super(context, datas, layoutId);
        this.isAipractice = isAipractice;
        this.courseId = courseId;
        this.otherCourseId = otherCourseId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    @Override
    public void convert(ViewHolder holder, LibraryListBean bean) {
        // INVISIBLE rather than GONE keeps the tag's space in the row, so rows with and without
        // the tag stay aligned.
        ImageView iv_biaoqian = ((ImageView) holder.getView(R.id.iv_biaoqian));
        if ("1".equals(bean.getIsSmart())) {
            iv_biaoqian.setVisibility(View.VISIBLE);
            iv_biaoqian.setImageDrawable(mContext.getDrawable(GJHHelper.getLocalDrawableId(mContext, R.string.language_hansucai)));
        } else {
            iv_biaoqian.setVisibility(View.INVISIBLE);
        }


        if (isFromSearch && !bean.isContainsMusic()) {
            SpannableString stringBuilder = new SpannableString(bean.getLibraryName());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange));
            // indexOf gives the first match, e.g. name "Bach Minuet" with keyWords "Minuet" gives
            // i = 5 and colours characters 5 up to 11 (exclusive); the span needs a match, so
            // keyWords must occur in the name on this path.
            int i = bean.getLibraryName().indexOf(keyWords);
            stringBuilder.setSpan(colorSpan, i, i + keyWords.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            tv_title.setText(stringBuilder);
        } else {
            holder.setText(R.id.tv_title, bean.getLibraryName());
        }

        if (!bean.isBuy()) {
            holder.getView(R.id.iv_lock).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_lock).setVisibility(View.GONE);
        }

        holder.setImageByUrl(R.id.iv_head, new ViewHolder.HolderImageLoader(bean.getMinCover()) {
            @Override
            public void displayImage(Context context, ImageView imageView, String path) {
                // One placeholder covers loading, an empty URI and failure; caching in memory and
                // on disk avoids refetching covers as rows recycle, and NONE_SAFE leaves the image
                // unscaled unless it is too large to draw.
                ImageLoader.getInstance().displayImage(path, imageView, new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.load_default)
                        .showImageForEmptyUri(R.drawable.load_default)
                        .showImageOnFail(R.drawable.load_default)
                        .resetViewBeforeLoading(false)
                        .considerExifParams(true)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .imageScaleType(ImageScaleType.NONE_SAFE)
                        .bitmapConfig(Bitmap.Config.ARGB_8888)
                        .build());

                // The lock overlay takes the cover's size once the cover has been laid out
                final ViewGroup.LayoutParams layoutParams = holder.getView(R.id.iv_lock).getLayoutParams();
                // A width of 0 means the overlay has not been sized yet; posting defers the read
                // until the cover has been laid out, so getWidth and getHeight return real sizes
                // instead of 0.
                if (layoutParams.width == 0) {
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            layoutParams.width = imageView.getWidth();
                            layoutParams.height = imageView.getHeight();
                            holder.getView(R.id.iv_lock).setLayoutParams(layoutParams);
                        }
                    });
                }
            }
        });


        // Checks run in order (show-type restriction, purchase, missing library id), each
        // returning before any navigation happens.
        ViewKt.setOnDelayClickListener(holder.itemView, 2000, view -> {
            if ("2".equals(bean.getLibraryShowType()) && !"2".equals(type)) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.only_jitike));
                return;
            }
            if (!bean.isBuy()) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.notbuytip));
                return;
            }


            // Reuses the host activity's own Intent object, so extras it already carries are
            // forwarded, and the class and extras set below stay on that Intent for later taps.
            Intent intent = ((Activity) mContext).getIntent();
            if (bean.getLibraryId() == null) {
                return;
            }
            if ("1".equals(bean.getIsChapter())) {
                // Chaptered entries go to the sectioned activities; AI mode 2 or a landscape
                // screen picks the Land variant, e.g. a chaptered entry in portrait with
                // isAipractice 0 opens QupuListActivity2.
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
                UmengUtils.toClick(mContext, "素材库", "曲谱选择");
            }
            intent.putExtra("isAipractice", isAipractice);
            intent.putExtra("id", bean.getLibraryId());
            intent.putExtra("courseId", courseId);
            intent.putExtra("otherCourseId", otherCourseId);
            // Because the Intent is reused, a keyword left by an earlier tap would otherwise still
            // be forwarded for an entry that does not contain music.
            if (bean.isContainsMusic()) {
                intent.putExtra("keyWords", keyWords);
            } else {
                intent.removeExtra("keyWords");
            }
            mContext.startActivity(intent);
        });

        TextView tv_tearcher = (TextView) holder.getView(R.id.tv_tearcher);
        TextView tv_msg = (TextView) holder.getView(R.id.tv_msg);
        // tv_tearcher may be absent from the row layout; when it is present tv_msg is expected
        // too, and it shows the amount followed by a unit string.
        if (tv_tearcher != null) {
            tv_tearcher.setText(bean.getAuthor());
            tv_msg.setText(bean.getAmount() + mContext.getString(R.string.shou));
        }
    }
}
