/*
 * A header view with a round picture, a name and a time label, inflated from layout_lesssons_head
 * into this ConstraintLayout. The text setters ignore null or empty values, so the current text
 * stays. The picture can come from a drawable resource or be loaded by Glide from a string source,
 * with the my_tearch drawable shown while it loads.
 */
package com.melveren.pianoclass_student.view.lessons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.melveren.pianoclass_student.R;

import ysgq.yuehyf.com.customview.CircleImageView;

public class LessonsHeadView extends ConstraintLayout implements LessonsView {
    /**
     * Inflating with this view as the attached root returns the root, so this is the header view
     * itself.
     */
    public View getView() {
        return view;
    }

    private final View view;

    public CircleImageView getHeadPic() {
        return headPic;
    }

    private CircleImageView headPic;
    private TextView className, classTime;
    private final LayoutInflater mLayoutInflater;

    public LessonsHeadView(Context context) {
        this(context, null);
    }

    public LessonsHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonsHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mLayoutInflater.inflate(R.layout.layout_lesssons_head, this);
        initView();
    }

    private void initView() {
        headPic = findViewById(R.id.iv_head);
        className = findViewById(R.id.tv_name);
        classTime = findViewById(R.id.tv_now_time);
    }

    public void setClassHeadPic(int resId) {
        headPic.setImageResource(resId);
    }

    /**
     * Null or empty input leaves the current image. Otherwise Glide loads the source as a bitmap
     * into the round picture.
     */
    public void setClassHeadPic(String headPic) {
        if (headPic != null && headPic.length() != 0) {
            Glide.with(getContext()).asBitmap().placeholder(R.drawable.my_tearch)
                    .load(headPic)
                    .into(this.headPic);
        }
    }

    /**
     * Null or empty input leaves the label's current text; setClassName below follows the same
     * rule.
     */
    public void setClassTime(String classTime) {
        if (classTime != null && classTime.length() != 0)
            this.classTime.setText(classTime);
    }

    public void setClassName(String className) {
        if (className != null && className.length() != 0)
            this.className.setText(className);
    }

}
