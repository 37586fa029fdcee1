/*
 * Shows a camera-placement instruction screen with a video player. Creation goes through the
 * timing method, which runs onCreate$original to inflate the layout, bind views, set the video
 * address and set the title. onStart builds a new VideoHelp for that address each time the screen
 * becomes visible, and onStop stops it. Both toolbar buttons stop playback before leaving; the
 * right one also opens ShexiangtouDetectionActivity.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.VideoHelp;

/**
 * 放摄像头说明
 */

public class ShexiangtoushuomingActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private VideoHelp mVideoPlayer;
    private String videopath;
    @BindView(R.id.app_video_top_box)
    View app_video_top_box;

    /**
     * Must run before onStart, because onStart reads videopath, which initView sets.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shexiangtoushuoming);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        videopath = "http://video.media.example/2019/11/12/87f93cf4b4f741e287b49faabb6727b4.mp4";
        // Collapses the top video box to a height of one pixel.
        app_video_top_box.getLayoutParams().height = 1;
        toolbarTitle.setText(R.string.cam_check);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh player is created on every start, so a screen that stops and starts again gets a
        // new VideoHelp each time.
        mVideoPlayer = new VideoHelp(mContext, videopath, null, 0, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mVideoPlayer != null)
            mVideoPlayer.stopPlay();
    }

    @OnClick({R.id.ll_back, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                mVideoPlayer.stopPlay();
                finish();
                break;
            case R.id.btn_right:
                mVideoPlayer.stopPlay();
                openActivity(ShexiangtouDetectionActivity.class);
                finish();
                break;
        }
    }

    // Runs the real onCreate through the timing proxy
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ShexiangtoushuomingActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
