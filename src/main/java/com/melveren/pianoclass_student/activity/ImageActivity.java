/*
 * Shows a feedback screen whose only content is an empty-state message chosen by the tag extra.
 * The image view is always hidden, and the back control finishes the activity. Creation runs
 * through the timing proxy in onCreate.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;

import ysgq.yuehyf.com.androidframework.ScreenUtil;

public class ImageActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * Views are bound after setContentView, so the fields are set before they are used below.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(ImageActivity.this);
        ScreenUtil.getScreenWidth(mContext);
        // A missing tag extra counts as 0; 0 selects last_no_feedback and any other value selects
        // no_have_class.
        int tag = getIntent().getIntExtra("tag", 0);

        toolbarTitle.setText(R.string.feedback);
        iv.setVisibility(View.GONE);
        if (tag == 0) tvNomsg.setText(R.string.last_no_feedback);
        else tvNomsg.setText(R.string.no_have_class);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    // 经由耗时统计代理执行 onCreate$original
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is the only caller of onCreate$original, which itself calls super.onCreate.
        ImageActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

}
