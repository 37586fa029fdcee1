/*
 * Connects ClassCourseDetailActivity's view fields to its layout. The constructor finds each view
 * by id under a root view, casts it where the field has a narrower type, and stores it into the
 * activity. It also attaches click listeners to hideshow and ll_back that call onhideShowClicked
 * and onViewClicked. unbind reverses this: it nulls every field it set and removes both listeners,
 * and one instance can be unbound only once.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;
import com.melveren.view.MyRatingBar;

import ysgq.yuehyf.com.customview.CircleImageView;

public class ClassCourseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is cleared by unbind, which is how a second unbind is detected.
     */
    private ClassCourseDetailActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners. ll_back has no field in
     * the activity, so back is its only reference.
     */
    private View hidden_and_show;
    private View back;

    /**
     * Uses the window's decor view as the root, so the layout must already be set with
     * setContentView, as onCreateOriginal does before binding.
     */
    public ClassCourseDetailActivity_ViewBinding(ClassCourseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A required view missing under source makes Utils throw, and the quoted text names the field
     * or method that needed it.
     */
    public ClassCourseDetailActivity_ViewBinding(ClassCourseDetailActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
        target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvStuName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvTime'", TextView.class);
        target.sbPlay = Utils.findRequiredViewAsType(source, R.id.sb_play, "field 'sbPlay'", SeekBar.class);
        target.tvDianpin = Utils.findRequiredViewAsType(source, R.id.tv_dianpin, "field 'tvDianpin'", TextView.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'tvCourseName'", TextView.class);
        target.huaBar = Utils.findRequiredViewAsType(source, R.id.huaBar, "field 'huaBar'", MyRatingBar.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MyRatingBar.class);
        target.tvShiyin = Utils.findRequiredViewAsType(source, R.id.tv_shiyin, "field 'tvShiyin'", TextView.class);
        target.jiezouBar = Utils.findRequiredViewAsType(source, R.id.jiezouBar, "field 'jiezouBar'", MyRatingBar.class);
        target.tvJiezou = Utils.findRequiredViewAsType(source, R.id.tv_jiezou, "field 'tvJiezou'", TextView.class);
        target.shouxBar = Utils.findRequiredViewAsType(source, R.id.shouxBar, "field 'shouxBar'", MyRatingBar.class);
        target.tvShouxing = Utils.findRequiredViewAsType(source, R.id.tv_shouxing, "field 'tvShouxing'", TextView.class);
        target.zhifaBar = Utils.findRequiredViewAsType(source, R.id.zhifaBar, "field 'zhifaBar'", MyRatingBar.class);
        target.tvZhifa = Utils.findRequiredViewAsType(source, R.id.tv_zhifa, "field 'tvZhifa'", TextView.class);
        target.yanzouBar = Utils.findRequiredViewAsType(source, R.id.yanzouBar, "field 'yanzouBar'", MyRatingBar.class);
        target.tvYanzou = Utils.findRequiredViewAsType(source, R.id.tv_yanzou, "field 'tvYanzou'", TextView.class);
        // ll_xuesbx, rlTou, vTop, rl_shangke and ll_shangke are declared as plain View, so they
        // are found without a cast.
        target.ll_xuesbx = Utils.findRequiredView(source, R.id.ll_xuesbx, "field 'll_xuesbx'");
        target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
        target.rlPlay2 = Utils.findRequiredViewAsType(source, R.id.rl_play2, "field 'rlPlay2'", RelativeLayout.class);
        target.rlYuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rlYuyin'", RelativeLayout.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.ivPlayMidi = Utils.findRequiredViewAsType(source, R.id.iv_play_midi, "field 'ivPlayMidi'", ImageView.class);
        target.rlTou = Utils.findRequiredView(source, R.id.rl_tou, "field 'rlTou'");
        target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.listNew = Utils.findRequiredViewAsType(source, R.id.list_new, "field 'listNew'", RecyclerView.class);
        target.listNewJietu = Utils.findRequiredViewAsType(source, R.id.list_new_jietu, "field 'listNewJietu'", RecyclerView.class);
        target.rlNewPic = Utils.findRequiredViewAsType(source, R.id.rl_new_pic, "field 'rlNewPic'", RelativeLayout.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.xiangxipingjia = Utils.findRequiredViewAsType(source, R.id.xiangxipingjia, "field 'xiangxipingjia'", LinearLayout.class);
        target.rl_shangke = Utils.findRequiredView(source, R.id.rl_shangke, "field 'rl_shangke'");
        target.ll_shangke = Utils.findRequiredView(source, R.id.ll_shangke, "field 'll_shangke'");

        // hideshow is both a field and a click target. It is looked up once as a View, cast to
        // TextView for the field, and kept uncast in hidden_and_show for unbinding.
        View view = Utils.findRequiredView(source, R.id.hideshow, "field 'hideshow' and method 'onhideShowClicked'");
        target.hideshow = Utils.castView(view, R.id.hideshow, "field 'hideshow'", TextView.class);
        hidden_and_show = view;
        // DebouncingOnClickListener drops further clicks that arrive before the first one has been
        // handled, so a fast double tap toggles the panel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onhideShowClicked();
            }
        });

        target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);

        // ll_back has only a click handler, which finishes the activity.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ClassCourseDetailActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws "Bindings already
        // cleared." instead of dereferencing null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding; code that
        // touches these fields afterwards will hit null.
        target.tvTitle = null;
        target.tvStuName = null;
        target.tvTime = null;
        target.sbPlay = null;
        target.tvDianpin = null;
        target.rlVideo = null;
        target.ivHead = null;
        target.tvCourseName = null;
        target.huaBar = null;
        target.ratingBar = null;
        target.tvShiyin = null;
        target.jiezouBar = null;
        target.tvJiezou = null;
        target.shouxBar = null;
        target.tvShouxing = null;
        target.zhifaBar = null;
        target.tvZhifa = null;
        target.yanzouBar = null;
        target.tvYanzou = null;
        target.ll_xuesbx = null;
        target.rlPlay = null;
        target.rlPlay2 = null;
        target.rlYuyin = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.ivPlayMidi = null;
        target.rlTou = null;
        target.vTop = null;
        target.listNew = null;
        target.listNewJietu = null;
        target.rlNewPic = null;
        target.tv_1 = null;
        target.xiangxipingjia = null;
        target.rl_shangke = null;
        target.ll_shangke = null;
        target.hideshow = null;
        target.mRvVideo = null;

        // Listeners are removed so the views no longer call back into the activity after
        // unbinding.
        hidden_and_show.setOnClickListener(null);
        hidden_and_show = null;
        back.setOnClickListener(null);
        back = null;
    }
}
