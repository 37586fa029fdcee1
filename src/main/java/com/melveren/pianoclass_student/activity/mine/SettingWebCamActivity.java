/*
 * Lets the user pick one of two mutually exclusive options, shown as the cbRuan and cbYing check
 * boxes, and stores the choice as an int under the "WebCamDeCoder" preference key. onCreate reads
 * the saved value to set the boxes. Each row click flips both boxes and writes 0 or 1 at once, so
 * the boxes and the preference stay in step without a separate save step.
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

public class SettingWebCamActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.cb_ying)
    CheckBox cbYing;
    @BindView(R.id.cb_ruan)
    CheckBox cbRuan;

    /**
     * Holds only the value read at creation; later clicks write the preference directly and do not
     * update this field.
     */
    int code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_webcam);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.cam_setting);
        // A missing key yields the default 0. Any stored value other than 0, not only 1, checks
        // cbYing.
        code = SharedPreferencesUtils.getInt("WebCamDeCoder",0);
        if(code == 0){
            cbRuan.setChecked(true);
            cbYing.setChecked(false);
        }else{
            cbRuan.setChecked(false);
            cbYing.setChecked(true);
        }
    }

    @OnClick(R.id.ll_back)
    public void onLlBackClicked() {
        finish();
    }

    // 软解码
    @OnClick(R.id.rl_ruan)
    public void onRlAudioClicked() {
        // Both boxes are set explicitly so that exactly one is checked after every click.
        cbRuan.setChecked(true);
        cbYing.setChecked(false);
        SharedPreferencesUtils.saveInt("WebCamDeCoder",0);
    }

    // 硬解码
    @OnClick(R.id.rl_ying)
    public void onRlVideoClicked() {
        cbRuan.setChecked(false);
        cbYing.setChecked(true);
        SharedPreferencesUtils.saveInt("WebCamDeCoder",1);
    }
}
