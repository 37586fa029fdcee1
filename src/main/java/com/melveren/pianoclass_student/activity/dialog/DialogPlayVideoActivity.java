/*
 * Shows a video in a dialog-styled activity, played by a VideoHelp player built from the intent's
 * video path, MIDI path and piano type. onCreateOriginal reads the extras and sizes the video
 * area. onStart builds and configures a fresh player, and onStop stops it, so each return to the
 * foreground gets a new player. The screen closes on the close button, on the string events
 * "finishvideo" and "One2MoreFinish", or on a back press the player does not consume. On destroy
 * it tries to send a stop through the application service's MIDI device.
 */
package com.melveren.pianoclass_student.activity.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.commonlib.base.BusEvent;
import com.example.commonlib.base.GJHHelper;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;
import com.melveren.pianoclass_student.utils.VideoHelp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class DialogPlayVideoActivity extends BaseActivity {

    private String videopath;
    private String midipath;
    private VideoHelp mVideoPlayer;
    private int pianoType;

    @BindView(R.id.app_video_top_box)
    View app_video_top_box;
    @BindView(R.id.app_video_finish)
    View app_video_finish;


    /**
     * Holds the real setup and is reached only through
     * DialogPlayVideoActivityWeaver.timedOnCreate, which times the call. Because this method calls
     * super.onCreate itself, onCreate does not.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared global flag, set on every creation and never cleared in this class.
        GlobalUtils.goLandscape = true;
        setContentView(R.layout.activity_dialog_video);
        ButterKnife.bind(this);

        videopath = getIntent().getStringExtra("videopath");
        midipath = getIntent().getStringExtra("midipath");
        pianoType = getIntent().getIntExtra("pianoType", 0);
        findViewById(R.id.app_video_top_box).setVisibility(View.GONE);
        if (TextUtils.isEmpty(videopath)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.vedio_play_error));
            finish();
        }
        // Taps outside the dialog window do not close it, so closing goes through the close
        // button, back or the finishing events.
        setFinishOnTouchOutside(false);
        findViewById(R.id.iv_play_close).setVisibility(View.VISIBLE);

        app_video_finish.setVisibility(View.GONE);
        app_video_top_box.setBackgroundResource(R.color.transition);

        int w = ScreenUtil.getScreenWidth(mContext);
        // Keeps the video box at 16:9 of the screen width: a 1920-pixel-wide screen gives 9 * 1920
        // / 16 = 1080 pixels tall, with integer division rounding down.
        ScreenUtil.setWH(findViewById(R.id.app_video_box), ViewGroup.LayoutParams.MATCH_PARENT, 9 * w / 16);
    }

    @Override
    public void OnMainEvent(String event) {
        super.OnMainEvent(event);
        // Runs after the base class's handling, and only "One2MoreFinish" closes this screen.
        if ("One2MoreFinish".equals(event)) {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Built in onStart rather than onCreate, so each restart after onStop replaces the stopped
        // player with a new one on the same paths and piano type.
        mVideoPlayer = new VideoHelp(mContext, videopath, midipath, pianoType,
                true);
        mVideoPlayer.setvs();
        mVideoPlayer.setDialog(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mVideoPlayer != null) {
            // Playback stops whenever the activity leaves view; the player object stays referenced
            // until the next onStart replaces it.
            mVideoPlayer.stopPlay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            application.getService().getMyNetMidiDevice().sendStop();
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.iv_play_close1)
    public void onCloseClicked() {
        // Posts "dialogPlayClose" before finishing so bus subscribers hear of the close, and
        // records the click through UmengUtils.
        EventBus.getDefault().post(new BusEvent("dialogPlayClose"));
        UmengUtils.toClick(mContext, "演奏示范弹框", "关闭");
        finish();
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance at back presses; the activity closes only when the
        // player returns false.
        if(mVideoPlayer!=null&&mVideoPlayer.onBackPressed()){
            return;
        }
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("finishvideo".equals(event)) {
            finish();
        } else if ("showxiangling".equals(event)) {
            DialogUtils dialogUtils = new DialogUtils(mContext);
            final Dialog alertDialog = dialogUtils.initDialog(R.layout.dialog_xiangling);
            ((ImageView) dialogUtils.getView(R.id.iv_bg)).setImageResource(GJHHelper.getLocalDrawableId(this, R.string.language_xiangling_bg));
            Glide.with(mContext).load(R.drawable.rang).diskCacheStrategy
                    (DiskCacheStrategy.RESOURCE).into((ImageView) dialogUtils.getView(R.id.iv_rang));
            // The Handler is created here on the main thread, and it dismisses the popup 3000 ms
            // later without any user action.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    alertDialog.dismiss();
                }
            }, 3000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Delegates to the weaver, which runs onCreateOriginal and logs how long it took.
        DialogPlayVideoActivityWeaver.timedOnCreate(this, savedInstanceState);
    }

}
