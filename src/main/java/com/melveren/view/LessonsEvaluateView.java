/*
 * Inflates a lesson-evaluation layout with six MyRatingBar controls: one flower count and five
 * scored items, each scored item paired with a comment TextView. It supports two-way data binding
 * of an ILessonEvaluate. setLessonEvaluate pushes the edit mode and values into the bars and
 * comments, each star change calls the InverseBindingListener, and the inverse adapter reads the
 * bars back into the same evaluate object. The isSelect flags link these steps: a star change sets
 * its flag and writes a comment, so the next non-empty comment from setEvaluate is skipped once
 * instead of overwriting it. A hideshow label toggles the detailed section.
 */
package com.melveren.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.melveren.feature_course.R;
import com.melveren.feature_course.adapter.bean.ILessonEvaluate;

import java.util.Objects;

public class LessonsEvaluateView extends RelativeLayout {

    public boolean canEdit = true;
    public MyRatingBar huaBar;
    private MyRatingBar ratingBar, jiezouBar, shouxBar, zhifaBar, yanzouBar;
    private TextView tvShiyin, tvJiezou, tvShouxing, tvZhifa, tvYanzou;
    public TextView hideshow;
    /**
     * One flag per scored bar, in order ratingBar, jiezouBar, shouxBar, zhifaBar, yanzouBar. Each
     * is set by that bar's star listener and cleared by the matching comment setter.
     */
    public boolean isSelect = false, isSelect2 = false, isSelect3 = false, isSelect4 = false, isSelect5 = false;
    private Drawable shouqid;
    private Drawable zhankaid;
    public TextView tvDaxingtitle;
  private  LinearLayout xiangxipingjia;
  private ILessonEvaluate evaluate;
  private final View view;
    private final LayoutInflater mLayoutInflater;

    public LessonsEvaluateView(@NonNull Context context) {
        this(context,null);
    }

    public LessonsEvaluateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LessonsEvaluateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the children to this view, so the findViewById
        // calls in initView can find them.
        view =mLayoutInflater.inflate(R.layout.provider_lessons_evaluate,this);
        initView();
    }
    public void hideMore(){
        hideshow.setVisibility(View.GONE);
    }
    /**
     * Writes the live bar values into the held object and returns that same instance, narrowing
     * each value with an int cast. If no evaluate was set, nothing is written and null is
     * returned.
     */
    public  ILessonEvaluate getEvaluate(){
        if(evaluate!=null){
            evaluate.setFlowerNum((int) huaBar.getmSelectedNumber());
            evaluate.setScore1((int) ratingBar.getmSelectedNumber());
            evaluate.setScore2((int) jiezouBar.getmSelectedNumber());
            evaluate.setScore3((int) shouxBar.getmSelectedNumber());
            evaluate.setScore4((int) zhifaBar.getmSelectedNumber());
            evaluate.setScore5((int) yanzouBar.getmSelectedNumber());
        }
        return evaluate;
        }
        /**
         * A null evaluate is stored but leaves every view unchanged. Each score reaches its bar
         * only when its getter is non-null. All five comment strings are passed on, and their
         * setters filter out null and empty ones.
         */
        public void setEvaluate(ILessonEvaluate evaluate) {
        this.evaluate = evaluate;
            if(evaluate!=null){
                if (!Objects.isNull(evaluate.getFlowerNum())) {
                    setZongHeNum(evaluate.getFlowerNum());
                }
                if(!Objects.isNull(evaluate.getScore1())){
                    setShiying(evaluate.getScore1());
                }
                if(!Objects.isNull(evaluate.getScore2())){
                    setJiezou(evaluate.getScore2());
                }
                if(!Objects.isNull(evaluate.getScore3())){
                    setShouXing(evaluate.getScore3());
                }
                if(!Objects.isNull(evaluate.getScore4())){
                    setZhiFa(evaluate.getScore4());
                }
                if(!Objects.isNull(evaluate.getScore5())){
                    setYanzou(evaluate.getScore5());
                }
                setShiyinComment(evaluate.getScoreName1());
                setJiezuoComment(evaluate.getScoreName2());
                setShouxComment(evaluate.getScoreName3());
                setZhifaComment(evaluate.getScoreName4());
                setYanzuoFaComment(evaluate.getScoreName5());
            }
    }
    public void setZongHeNum(int num) {
        huaBar.setSelectedNumber(num);
    }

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
     * A null or empty string changes nothing and leaves the flag set. Otherwise a set flag is
     * cleared and the text written by the star listener is kept, and only when the flag is clear
     * is the new text shown.
     */
    public void setShiyinComment(String string) {
        if (string != null && string.length() > 0) {
            if (isSelect) {
                isSelect = false;
                return;
            }
            tvShiyin.setText(string);
        }
    }

    /**
     * Same rule as setShiyinComment, keyed on isSelect2.
     */
    public void setJiezuoComment(String string) {
        if (string != null && string.length() > 0) {
            if (isSelect2) {
                isSelect2 = false;
                return;
            }
            tvJiezou.setText(string);
        }
    }

    /**
     * Same rule, keyed on isSelect3.
     */
    public void setShouxComment(String string) {
        if (string != null && string.length() > 0) {
            if (isSelect3) {
                isSelect3 = false;
                return;
            }
            tvShouxing.setText(string);
        }
    }

    /**
     * Same rule, keyed on isSelect4.
     */
    public void setZhifaComment(String string) {
        if (string != null && string.length() > 0) {
            if (isSelect4) {
                isSelect4 = false;
                return;
            }
            tvZhifa.setText(string);
        }
    }

    /**
     * Same rule, keyed on isSelect5.
     */
    public void setYanzuoFaComment(String string) {
        if (string != null && string.length() > 0) {
            if (isSelect5) {
                isSelect5 = false;
                return;
            }
            tvYanzou.setText(string);
        }
    }

    /**
     * These getters read the bars directly and do not touch the evaluate object.
     */
    public int getFlowerNum() {
        return (int) huaBar.getmSelectedNumber();
    }

    public int getScore1() {
        return (int) ratingBar.getmSelectedNumber();
    }

    public int getScore2() {
        return (int) jiezouBar.getmSelectedNumber();
    }

    public int getScore3() {
        return (int) shouxBar.getmSelectedNumber();
    }

    public int getScore4() {
        return (int) zhifaBar.getmSelectedNumber();
    }

    public int getScore5() {
        return (int) yanzouBar.getmSelectedNumber();
    }

    /**
     * Only false calls isShow on all six bars. Passing true only records the flag and calls
     * nothing on the bars.
     */
    public void setEdit(boolean canEdit) {
        this.canEdit = canEdit;
        if (!canEdit) {
            huaBar.isShow();
            ratingBar.isShow();
            jiezouBar.isShow();
            shouxBar.isShow();
            zhifaBar.isShow();
            yanzouBar.isShow();
        }

    }

    private void initView() {
        huaBar=findViewById(R.id.huaBar);
        ratingBar=findViewById(R.id.ratingBar);
        jiezouBar=findViewById(R.id.jiezouBar);
        shouxBar=findViewById(R.id.shouxBar);
        zhifaBar=findViewById(R.id.zhifaBar);
        yanzouBar=findViewById(R.id.yanzouBar);
        tvShiyin=findViewById(R.id.tv_shiyin);
        tvJiezou=findViewById(R.id.tv_jiezou);
        tvShouxing=findViewById(R.id.tv_shouxing);
        tvZhifa=findViewById(R.id.tv_zhifa);
        tvYanzou=findViewById(R.id.tv_yanzou);
        tvDaxingtitle=findViewById(R.id.daxingtitle);
        hideshow=findViewById(R.id.hideshow);
        xiangxipingjia=findViewById(R.id.xiangxipingjia);
        hideshow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no tag has been set, casting the null tag to boolean throws, the catch
                // keeps true, and so the first click expands the section.
                boolean isShow = true;
                try {
                    isShow = (boolean) hideshow.getTag();
                } catch (Exception e) {

                }
                if (isShow) {
                    hideshow.setText(getContext().getString(R.string.pick_up));
                    hideshow.setCompoundDrawables(null, null, shouqid, null);
                    xiangxipingjia.setVisibility(View.VISIBLE);
                    hideshow.setTag(false);
                } else {
                    hideshow.setText(getContext().getString(R.string.expand_more));
                    hideshow.setCompoundDrawables(null, null, zhankaid, null);
                    xiangxipingjia.setVisibility(View.VISIBLE);
                    xiangxipingjia.setVisibility(View.GONE);
                    hideshow.setTag(true);
                }
            }
        });
        // The flower bar only notifies the binding and sets no flag or comment text.
        huaBar.setmOnStarChangeListener((grade,index)->{
            changeValue();
        });
        ratingBar.setmOnStarChangeListener((grade,index)->{
            isSelect = true;
            // Below the fifth star (index under 4) the bar shows the problem text, and on it the positive
            // text. The text is set before changeValue, so the binding reads back a view that
            // already matches.
            if (index < 4) {
                tvShiyin.setText(getContext().getString(R.string.still_mistakes));

            } else {
                tvShiyin.setText(getContext().getString(R.string.no_error));

            }
            changeValue();
        });
        jiezouBar.setmOnStarChangeListener((grade,index)->{
            isSelect2 = true;
            if (index < 4) {
                tvJiezou.setText(getContext().getString(R.string.still_not_accurate));

            } else {
                tvJiezou.setText(getContext().getString(R.string.jiezou_accurate));

            }
            changeValue();
        });
        shouxBar.setmOnStarChangeListener((grade,index)->{
            isSelect3 = true;
            if (index < 4) {
                tvShouxing.setText(getContext().getString(R.string.still_finger_problem));

            } else {
                tvShouxing.setText(getContext().getString(R.string.figer_right));

            }
            changeValue();
        });
        zhifaBar.setmOnStarChangeListener((grade,index)->{
            isSelect4 = true;
            if (index < 4) {
                tvZhifa.setText(getContext().getString(R.string.figer_error));

            } else {
                tvZhifa.setText(getContext().getString(R.string.figer_right));

            }
            changeValue();
        });
        yanzouBar.setmOnStarChangeListener((grade,index)->{
            isSelect5 = true;
            if (index < 4) {
                tvYanzou.setText(getContext().getString(R.string.remark_not_clear_concept));

            } else {
                tvYanzou.setText(getContext().getString(R.string.remark_clear_concept));

            }
            changeValue();
        });
    }
    /**
     * Null until setLessonEvaluateChanged runs, so star changes before binding reach no listener.
     */
    private InverseBindingListener listener;
    public void changeValue(){
        if(listener!=null){
            listener.onChange();
        }
    }
    /**
     * With requireAll false, an absent lessonEvaluateEdit arrives as false and puts the bars into
     * isShow mode. Edit mode is applied before the values.
     */
    @BindingAdapter(value = {"lessonEvaluate","lessonEvaluateEdit"},requireAll = false)
    public static void setLessonEvaluate(LessonsEvaluateView lessonsEvaluateView,ILessonEvaluate evaluate,boolean edit){
        lessonsEvaluateView.setEdit(edit);
        lessonsEvaluateView.setEvaluate(evaluate);
    }
    /**
     * Runs when lessonEvaluateAttrChanged fires from changeValue, and returns the same evaluate
     * object, now updated with the bar values.
     */
    @InverseBindingAdapter(attribute = "lessonEvaluate", event = "lessonEvaluateAttrChanged")
    public static ILessonEvaluate getEvaluate(LessonsEvaluateView lessonsEvaluateView){
        return lessonsEvaluateView.getEvaluate();
    }
    @BindingAdapter(value = {"lessonEvaluateAttrChanged"})
    public static void setLessonEvaluateChanged(LessonsEvaluateView lessonsEvaluateView, InverseBindingListener listener){
        lessonsEvaluateView.listener =listener;
    }
}
