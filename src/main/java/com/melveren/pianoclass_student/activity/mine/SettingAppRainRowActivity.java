/*
 * Shows two mutually exclusive check boxes and keeps the current choice in the static field code,
 * where 0 means cbYing is checked and 1 means cbRuan is. onCreate passes through
 * SettingAppRainRowActivityTimer to onCreateOriginal, which inflates the layout, binds the views
 * and shows the value of code. Each row click then checks one box, clears the other, updates code
 * and calls sendDatatoPiano on the application's service.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.MyApplication;

public class SettingAppRainRowActivity extends BaseActivity {
    /**
     * Because this field is static, every instance shares it and it lasts as long as the process,
     * but it is never written to preferences. Starting at 1 means cbRuan is the checked box the
     * first time the screen opens.
     */
    public static int code = 1;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.cb_jianyue)
    CheckBox cbYing;
    @BindView(R.id.cb_kuxuan)
    CheckBox cbRuan;

    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_rowrainappsetting);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.rainbowappsetting);
        if (code == 0) {
            cbYing.setChecked(true);
            cbRuan.setChecked(false);
        } else {
            cbYing.setChecked(false);
            cbRuan.setChecked(true);
        }
    }

    @OnClick(R.id.ll_back)
    public void onLlBackClicked() {
        finish();
    }

    @OnClick(R.id.rl_kuxuan)
    public void onRlAudioClicked() {
        cbRuan.setChecked(true);
        cbYing.setChecked(false);
        code = 1;
        MyApplication.getContext().getService().sendDatatoPiano(new byte[]{});
    }

    @OnClick(R.id.rl_jianyue)
    public void onRlVideoClicked() {
        cbRuan.setChecked(false);
        cbYing.setChecked(true);
        code = 0;
        MyApplication.getContext().getService().sendDatatoPiano(new byte[]{});
    }

    // Runs onCreateOriginal and logs how long it took
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SettingAppRainRowActivityTimer.logOnCreateTime(this, savedInstanceState);
    }
}
