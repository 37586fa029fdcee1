/*
 * Keeps two saved video settings. For VideoEnCoder, 0 checks cbYing and any other value checks
 * cbRuan; for onetomoreservicetype, 2 checks cbFws, while 1 or a missing key leaves it clear.
 * onCreateOriginal, reached through SettingVideoActivityTimer, reads both values into the boxes.
 * The rl_ying and rl_ruan clicks set the pair of boxes and save 0 or 1, and the rl_fws click flips
 * cbFws and saves 2 or 1.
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

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

public class SettingVideoActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.cb_ying)
    CheckBox cbYing;
    @BindView(R.id.cb_ruan)
    CheckBox cbRuan;
    @BindView(R.id.cb_fws)
    CheckBox cbFws;
    /**
     * Read once in onCreateOriginal to choose which box to check. The click handlers save the new
     * value without updating this field.
     */
    int code;

    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_video);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.video_setting);
        code = SharedPreferencesUtils.getInt("VideoEnCoder", 0);
        if (code == 0) {
            cbYing.setChecked(true);
            cbRuan.setChecked(false);
        } else {
            cbYing.setChecked(false);
            cbRuan.setChecked(true);
        }
        cbFws.setChecked(SharedPreferencesUtils.getInt("onetomoreservicetype", 1) == 2);
    }

    @OnClick(R.id.ll_back)
    public void onLlBackClicked() {
        finish();
    }

    @OnClick(R.id.rl_fws)
    public void onRlFWSClicked() {
        // The toggle works from the check box's current state, so the saved value follows what is
        // shown: checked saves 2 and cleared saves 1.
        if (cbFws.isChecked()) {
            cbFws.setChecked(false);
            SharedPreferencesUtils.saveInt("onetomoreservicetype", 1);
        } else {
            cbFws.setChecked(true);
            SharedPreferencesUtils.saveInt("onetomoreservicetype", 2);
        }
    }

    @OnClick(R.id.rl_ruan)
    public void onRlAudioClicked() {
        cbRuan.setChecked(true);
        cbYing.setChecked(false);
        SharedPreferencesUtils.saveInt("VideoEnCoder", 1);
    }

    @OnClick(R.id.rl_ying)
    public void onRlVideoClicked() {
        cbRuan.setChecked(false);
        cbYing.setChecked(true);
        SharedPreferencesUtils.saveInt("VideoEnCoder", 0);
    }

    // Runs onCreateOriginal and logs how long it took
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SettingVideoActivityTimer.logOnCreateTime(this, savedInstanceState);
    }
}
