/*
 * Inflates a layout holding an emoji-forbidding edit text into this RelativeLayout, then lets
 * callers read and write its text and turn editing on or off. The constructors all chain to the
 * three-argument form, which inflates the layout before initView looks up the edit text, so every
 * public method relies on that order.
 */
package com.melveren.pianoclass_student.view.lessons;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.melveren.pianoclass_student.R;
import com.example.commonlib.view.ForbidEmojiEditText;

public class LessonsNameView extends RelativeLayout implements LessonsView{

    private final LayoutInflater mLayoutInflater;
    private final View view;
    private ForbidEmojiEditText mForbidEmojiEditText;
    private boolean canEdit;

    public LessonsNameView(Context context) {
        this(context,null);
    }

    public LessonsNameView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LessonsNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children directly to this view, which is
        // why findViewById in initView can find the edit text.
        view = mLayoutInflater.inflate(R.layout.layout_lessons_name,this);

        initView();

    }

    /**
     * Falls back to the empty string when getText yields null, so callers never receive null.
     */
    public String getLessonsName(){
        Editable editable = mForbidEmojiEditText.getText();
        if(editable != null)
            return editable.toString();
        return "";
    }

    private void initView() {
        mForbidEmojiEditText = findViewById(R.id.et_class_name);
    }

    /**
     * The flag is stored and also applied as the field's enabled state.
     */
    public void canEdit(boolean canEdit){
        this.canEdit = canEdit;
        if(canEdit)
            mForbidEmojiEditText.setEnabled(true);
        else
            mForbidEmojiEditText.setEnabled(false);
    }

    public void setLessonsName(String name){
        mForbidEmojiEditText.setText(name);
    }
}
