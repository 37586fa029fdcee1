/*
 * A compound view that shows a lesson evaluation: a flower-count bar and five rating bars, each
 * rating bar paired with a text line. Changing a rating bar sets its text to one of two string
 * resources, chosen by whether the selected gear is below 4. The set*Comment methods overwrite
 * that text with any non-empty text they are given. The get methods read the selections back as
 * ints, and a toggle label shows or hides the detailed section while keeping its expanded state in
 * the label's tag.
 */
package com.melveren.pianoclass_student.view.lessons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.utils.UmengUtils;
import com.melveren.view.MyRatingBar;

public class LessonsEvaluateView extends RelativeLayout implements LessonsView {


    private MyRatingBar ratingBar, jiezouBar, shouxBar, zhifaBar, yanzouBar,huaBar;
    private TextView tvShiyin, tvJiezou, tvShouxing, tvZhifa, tvYanzou,hideshow;
    private LinearLayout xiangxipingjia;
    private final View view;
    private Drawable shouqid, zhankaid;
    /**
     * Public, but it changes only through setEdit.
     */
    public boolean canEdit = true;

    /**
     * Hides only the toggle label. The detailed section keeps whatever visibility it had.
     */
    public void hideMore() {
        hideshow.setVisibility(View.GONE);
    }
    public void setZongHeNum(int num) {
        // Sets the flower-count bar, the same bar that getFlowerNum reads.
        huaBar.setSelectedNumber(num);
    }

    public LessonsEvaluateView(Context context) {
        this(context, null);
    }

    public LessonsEvaluateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final LayoutInflater mLayoutInflater;


    public LessonsEvaluateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated into this view, so the findViewById calls in initView search its
        // children.
        view = mLayoutInflater.inflate(R.layout.layout_lessons_evaluate, LessonsEvaluateView.this);
        initView();

    }

    /**
     * Each setter changes only the bar's selection. The text line changes only if the bar's
     * star-change listener fires.
     */
    public void setShiying(int num) {
        ratingBar.setSelectedNumber(num);
    }

    public void setJiezou(int num) {
        jiezouBar.setSelectedNumber(num);
    }

    public void setShouXing(int num) {
        shouxBar.setSelectedNumber(num);
    }

    public void setZhiFa(int num) {
        zhifaBar.setSelectedNumber(num);
    }

    public void setYanzou(int num) {
        yanzouBar.setSelectedNumber(num);
    }


    /**
     * Null or empty text leaves the current text in place, whether it came from the layout or from
     * the bar's listener. The four setters below follow the same rule.
     */
    public void setShiyinComment(String shiyinComment) {
        if (shiyinComment != null && shiyinComment.length() > 0)
            tvShiyin.setText(shiyinComment);
    }

    public void setJiezuoComment(String jiezuoComment) {
        if (jiezuoComment != null && jiezuoComment.length() > 0)
            tvJiezou.setText(jiezuoComment);
    }

    public void setShouxComment(String shouxComment) {
        if (shouxComment != null && shouxComment.length() > 0)
            tvShouxing.setText(shouxComment);
    }

    public void setZhifaComment(String zhifaComment) {
        if (zhifaComment != null && zhifaComment.length() > 0)
            tvZhifa.setText(zhifaComment);
    }

    public void setYanzuoFaComment(String yanzuoFaComment) {
        if (yanzuoFaComment != null && yanzuoFaComment.length() > 0)
            tvYanzou.setText(yanzuoFaComment);
    }

    private void initView() {
        huaBar = findViewById(R.id.huaBar);
        ratingBar = findViewById(R.id.ratingBar);
        jiezouBar = findViewById(R.id.jiezouBar);
        shouxBar = findViewById(R.id.shouxBar);
        zhifaBar = findViewById(R.id.zhifaBar);
        yanzouBar = findViewById(R.id.yanzouBar);
        tvShiyin = findViewById(R.id.tv_shiyin);
        tvJiezou = findViewById(R.id.tv_jiezou);
        tvShouxing = findViewById(R.id.tv_shouxing);
        tvZhifa = findViewById(R.id.tv_zhifa);
        tvYanzou = findViewById(R.id.tv_yanzou);
        hideshow = findViewById(R.id.hideshow);
        xiangxipingjia = findViewById(R.id.xiangxipingjia);

        hideshow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtils.toClick(getContext(), "线下一对多合奏课", "点击展开和收起");
                // Before the first tap the tag is unset, so the unboxing cast fails, the exception
                // is caught, and state stays true. The first tap therefore expands the section and
                // stores false; the next tap collapses it and stores true.
                boolean state = true;
                try {
                    state = (boolean) hideshow.getTag();
                } catch (Exception e) {
                }
                if (state) {
                    hideshow.setText(R.string.pick_up);
                    hideshow.setCompoundDrawables(null, null, shouqid, null);
                    xiangxipingjia.setVisibility(View.VISIBLE);
                    hideshow.setTag(false);
                } else {
                    hideshow.setText(R.string.expand_more);
                    hideshow.setCompoundDrawables(null, null, zhankaid, null);
                    xiangxipingjia.setVisibility(View.VISIBLE);
                    xiangxipingjia.setVisibility(View.GONE);
                    hideshow.setTag(true);
                }
            }
        });
        // Gear below 4 picks the negative text and 4 or more the positive one. Example: gear 3
        // gives still_mistakes and gear 4 gives no_error. The four listeners below use the same
        // threshold.
        ratingBar.setmOnStarChangeListener((rating, gear) -> {
            if (gear < 4) {
                tvShiyin.setText(R.string.still_mistakes);
            } else {
                tvShiyin.setText(R.string.no_error);
            }
        });
        jiezouBar.setmOnStarChangeListener((rating, gear) -> {
            if (gear < 4) {
                tvJiezou.setText(R.string.still_not_accurate);
            } else {
                tvJiezou.setText(R.string.jiezou_accurate);
            }
        });
        shouxBar.setmOnStarChangeListener((rating, gear) -> {
            if (gear < 4) {
                tvShouxing.setText(R.string.still_finger_problem);
            } else {
                tvShouxing.setText(R.string.figer_right);
            }
        });

        zhifaBar.setmOnStarChangeListener((rating, gear) -> {
            if (gear < 4) {
                tvZhifa.setText(R.string.figer_error);
            } else {
                tvZhifa.setText(R.string.figer_accurate);
            }
        });

        yanzouBar.setmOnStarChangeListener((rating, gear) -> {
            if (gear < 4) {
                tvYanzou.setText(R.string.remark_not_clear_concept);
            } else {
                tvYanzou.setText(R.string.remark_clear_concept);
            }
        });


    }

    /**
     * The int cast truncates toward zero if the bar returns a fractional value.
     */
    public int getFlowerNum() {
        return (int)huaBar.getmSelectedNumber();
    }

    public int getScore1() {
        return (int)ratingBar.getmSelectedNumber();
    }

    public int getScore2() {
        return (int)jiezouBar.getmSelectedNumber();
    }

    public int getScore3() {
        return (int)shouxBar.getmSelectedNumber();
    }

    public int getScore4() {
        return (int)zhifaBar.getmSelectedNumber();
    }

    public int getScore5() {
        return (int)yanzouBar.getmSelectedNumber();
    }

    /**
     * Passing true only stores the flag; it does not undo the isShow calls made by an earlier
     * false.
     */
    public void setEdit(boolean flag){
        this.canEdit = flag;
        if (!canEdit){
            huaBar.isShow();
            ratingBar.isShow();
            jiezouBar.isShow();
            shouxBar.isShow();
            zhifaBar.isShow();
            yanzouBar.isShow();
        }
    }
}
