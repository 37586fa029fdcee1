/*
 * Shows a step header made of a number label, a title label and a right-hand button, all taken
 * from one inflated layout. Callers either use the setters, which also force the number and button
 * visible, or reach the widgets directly through the getters. Clicks on the button go to an
 * optional StepSelectionClickListener that is looked up when the click happens, so it can be
 * registered after construction.
 */
package com.melveren.pianoclass_student.view.lessons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;

public class LessonsSelectionView extends RelativeLayout implements LessonsView {

    private final LayoutInflater mLayoutInflater;
    private final View view;
    private TextView stepSelectionTitle;
    private Button stepRightBtn;
    private StepSelectionClickListener mStepSelectionClickListener;
    private TextView stepSelectionNum;

    public void setStepSelectionClickListener(StepSelectionClickListener stepSelectionClickListener) {
        this.mStepSelectionClickListener = stepSelectionClickListener;
    }

    public TextView getStepSelectionNum() {
        return stepSelectionNum;
    }

    public TextView getStepSelectionTitle() {
        return stepSelectionTitle;
    }

    public Button getStepRightBtn() {
        return stepRightBtn;
    }

    public LessonsSelectionView(Context context) {
        this(context, null);
    }

    public LessonsSelectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonsSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mLayoutInflater.inflate(R.layout.layout_lessons_step_selection, this);

        initView();

    }

    private void initView() {
        stepSelectionNum = findViewById(R.id.tv_step_num);
        stepSelectionTitle = findViewById(R.id.tv_select_title);
        stepRightBtn = findViewById(R.id.btn_new);
        // The null check means a tap before any listener is registered is simply ignored.
        stepRightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStepSelectionClickListener != null)
                    mStepSelectionClickListener.rightClick();
            }
        });
    }

    /**
     * Changes only the text; visibility of the title is left as the layout defines it.
     */
    public void setSelectionTitle(String selectionTitle) {
        stepSelectionTitle.setText(selectionTitle);
    }

    /**
     * Forces the label visible before setting its text, so a label hidden in the layout appears
     * once a number is supplied; this class only ever makes it visible, so hiding it again needs
     * getStepSelectionNum.
     */
    public void setStepNum(String stepNum) {
        stepSelectionNum.setVisibility(View.VISIBLE);
        stepSelectionNum.setText(stepNum);
    }

    /**
     * Like setStepNum, makes the button visible as a side effect of giving it text.
     */
    public void setRightButton(String string) {
        stepRightBtn.setVisibility(View.VISIBLE);
        stepRightBtn.setText(string);
    }

    public interface StepSelectionClickListener {
        void rightClick();
    }


}
