/*
 * Presents an audio and video settings menu whose three rows open the audio, video and camera
 * settings screens. Each row first calls onBaseClicked from BaseActivity and navigates only when
 * that returns true.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;

public class SettingYinShipinActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_yinshipin);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.audio_setting);

    }

    @OnClick(R.id.ll_back)
    public void onLlBackClicked() {
        finish();
    }

    // 声音设置
    @OnClick(R.id.rl_audio)
    public void onRlAudioClicked() {
        // A false result from onBaseClicked cancels the navigation for this click; the same guard
        // is repeated in the other two handlers.
        if (!onBaseClicked()) {
            return;
        }
        openActivity(SettingAudioActivity.class);
    }

    // 视频设置
    @OnClick(R.id.rl_video)
    public void onRlVideoClicked() {
        if (!onBaseClicked()) {
            return;
        }
        openActivity(SettingVideoActivity.class);
    }

    // 摄像头设置
    @OnClick(R.id.rl_webcam)
    public void onRlWebCamClicked() {
        if (!onBaseClicked()) {
            return;
        }
        openActivity(SettingWebCamActivity.class);
    }
}
