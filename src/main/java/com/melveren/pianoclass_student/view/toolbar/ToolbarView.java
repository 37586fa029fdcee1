/*
 * Custom toolbar that inflates its layout into itself and routes taps on the back area and the
 * title text to one click handler. That handler forwards each tap to an optional listener set by
 * the host. The constructors chain down to the three-argument one, which inflates the layout and
 * looks up both children before any getter or setTitle can be used.
 */
package com.melveren.pianoclass_student.view.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;

/**
 * tips：自定义的一个toolbar
 */

public class ToolbarView extends RelativeLayout implements View.OnClickListener {

    private final LayoutInflater mLayoutInflater;
    /**
     * inflate with this as the root attaches the layout and returns the root, so this field holds
     * the toolbar itself, not the layout's top view.
     */
    private final View view;
    private RelativeLayout mBack;
    private TextView mTitle;

    /**
     * May stay null; onClick checks it before each call, so taps with no listener set do nothing.
     */
    private ToolbarClickListener mToolbarClickListener;
    public void setToolbarClickListener (ToolbarClickListener toolbarClickListener) {
        mToolbarClickListener = toolbarClickListener;
    }

    /**
     * Implemented by the host to react to a tap on the back area or on the title.
     */
    public interface ToolbarClickListener {
        void onBackClick ();

        void onTitleClick ();
    }

    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into this attaches the layout's children directly under the toolbar.
        view = mLayoutInflater.inflate(R.layout.layout_toolbar_view, this);
        initView(view);
    }

    private void initView(View view) {
        mBack = (RelativeLayout) view.findViewById(R.id.ll_back);
        mTitle = (TextView) view.findViewById(R.id.toolbar_title);
        mBack.setOnClickListener(this);
        mTitle.setOnClickListener(this);
    }

    public TextView getTitle() {
        return mTitle;
    }

    public RelativeLayout getBack() {
        return mBack;
    }

    public View getView() {
        return view;
    }

    public void setTitle(String str) {
        mTitle.setText(str);
    }

    @Override
    public void onClick(View v) {
        // The view id tells the two children apart; a click from any other view falls through the
        // switch with no effect.
        switch (v.getId()) {
            case R.id.ll_back:
                if (mToolbarClickListener != null) {
                    mToolbarClickListener.onBackClick();
                }
                break;
            case R.id.toolbar_title:
                if (mToolbarClickListener != null) {
                    mToolbarClickListener.onTitleClick();
                }
                break;
        }
    }
}
