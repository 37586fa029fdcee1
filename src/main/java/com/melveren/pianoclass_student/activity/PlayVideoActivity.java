package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.VideoHelp;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * Plays a video in portrait ("videopath"), with its MIDI ("midipath") sent to the piano as it
 * plays. "isLoop" repeats it; "focusfull" keeps the player in full screen only.
 */
public class PlayVideoActivity extends BaseActivity {

    private String videopath;
    private String midipath;
    private boolean isLoop;
    private boolean onlyFullScreen;
    private VideoHelp mVideoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_midi);
        ButterKnife.bind(this);
        videopath = getIntent().getStringExtra("videopath");
        midipath = getIntent().getStringExtra("midipath");
        isLoop = getIntent().getBooleanExtra("isLoop", false);
        onlyFullScreen = getIntent().getBooleanExtra("focusfull", false);
        if (TextUtils.isEmpty(videopath)) {
            ToastUtils.showToast(mContext, getString(R.string.vedio_play_error));
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A light strip plays the MIDI itself, so it gets none.
        mVideoPlayer = new VideoHelp(mContext, videopath, GlobalUtils.isDengTiao ? null : midipath, 0, isLoop);
        if (GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao || GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) {
            mVideoPlayer.setdengtiaoVs();
        } else if (isLoop) {
            mVideoPlayer.setvs();
        }
        mVideoPlayer.setOnlyFullScreen(onlyFullScreen);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mVideoPlayer != null) {
            mVideoPlayer.stopPlay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.onDestroy();
        }
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mVideoPlayer != null && mVideoPlayer.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
