/*
 * Shows a screen with a video player and two toolbar actions. Creation goes through
 * ShexiangtoushuomingActivityProxy into onCreateOriginal, which inflates the layout, binds views,
 * and sets the video path and title text before the first onStart. Each onStart builds a new
 * VideoHelp for that path and onStop stops it, so playback follows the visible part of the
 * lifecycle. Both click handlers stop playback before finishing.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.VideoHelp;

public class ShexiangtoushuomingActivity extends BaseActivity {
    @BindView(R.id.app_video_top_box)
     View app_video_top_box;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private String videopath;
    private  VideoHelp mVideoPlayer;

    /**
     * Holds the real creation steps, which onCreate reaches only through the proxy that times
     * them. ButterKnife.bind must follow setContentView so the bound views exist before initView
     * reads them.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shexiangtoushuoming);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        videopath = "http://video.example/2019/11/12/87f93cf4b4f741e287b49faabb6727b4.mp4";
        // Sets the top box's layout height to one pixel, so it takes almost no space in its
        // parent.
        app_video_top_box.getLayoutParams().height = 1;
        toolbarTitle.setText(R.string.cam_check);


    }

    @Override
    public void onStart() {
        super.onStart();
        // A new player is made on every start and reads the videopath assigned during creation, so
        // that path must be set before the first onStart.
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

    // The proxy runs onCreateOriginal and logs how long it took
    @Override
    protected void onCreate(Bundle bundle) {
        ShexiangtoushuomingActivityProxy.proxyOnCreate(this, bundle);
    }
}
