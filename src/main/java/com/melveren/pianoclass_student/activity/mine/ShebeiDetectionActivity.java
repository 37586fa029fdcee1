/*
 * Runs a step-by-step microphone and speaker check. The integer field type holds the current step,
 * and the three button handlers branch on it to call a setType method, which rewrites the shared
 * bound views for that step. Recording goes through MP3Recorder. When recording stops, the
 * recorder's result listener stores the file path and calls onPlay, which plays the file with
 * MediaPlayerHelp while a looping microphone animation runs. RECORD_AUDIO is requested before the
 * first recording, and onDestroy tears down the recorder and the player.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.audio.MP3Recorder;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.MediaPlayerHelp;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;

/**
 * 麦克风检测--弹窗
 */

public class ShebeiDetectionActivity extends BaseActivity {
    /**
     * Filled in by ButterKnife.bind in onCreateOriginal. As the steps advance, checkboxes ivDian2
     * to ivDian4 are ticked and bars v1 to v3 are colored orange to show progress.
     */
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_dian1)
    CheckBox ivDian1;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.iv_dian2)
    CheckBox ivDian2;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.iv_dian3)
    CheckBox ivDian3;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.iv_dian4)
    CheckBox ivDian4;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.btn_one)
    Button btnOne;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;

    /**
     * Current step: 0 not started, 1 microphone intro, 2 recording, 3 playback asking whether
     * sound was heard, 4 passed, 5 failed. Every click handler branches on this value.
     */
    private int type = 0;
    /**
     * Created lazily in startRecord and set back to null after each stop, so every recording gets
     * a fresh recorder and listener.
     */
    private MP3Recorder mp3Recorder;
    /**
     * Written only by the recorder's result listener. onPlay does nothing while this is still
     * null.
     */
    private String mp3Path;
    private MediaPlayerHelp playerHelp;
    private AnimationDrawable frameAnim;
    /**
     * Permission explanation shown while RECORD_AUDIO is requested, and dismissed when the result
     * for request code 2 arrives.
     */
    AlertDialog dialog;

    //经插桩统计 onCreate 耗时后再执行原逻辑
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ShebeiDetectionActivityBoostWeave.onCreateWrapped(this, savedInstanceState);
    }

    /**
     * Real onCreate body, reached through the timing wrapper. setContentView must come before
     * ButterKnife.bind, or the bound ids would not be found in the window.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shebei);
        ButterKnife.bind(this);
        initView();
        // Touches outside this dialog-styled window are ignored, so the check ends only through
        // the close icon or the final buttons.
        this.setFinishOnTouchOutside(false);
    }

    private void initView() {
        // Three frames of 500 ms each, looping, make a 1.5 s cycle. It is shown during playback in
        // step 3.
        frameAnim = new AnimationDrawable();
        frameAnim.addFrame(getResources().getDrawable(R.drawable.huatong_01, null), 500);
        frameAnim.addFrame(getResources().getDrawable(R.drawable.huatong_02, null), 500);
        frameAnim.addFrame(getResources().getDrawable(R.drawable.huatong_03, null), 500);
        frameAnim.setOneShot(false);

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);   //获取最大音量
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);  //获取当前媒体音量
        Log.d("MUSIC", "max : " + streamMaxVolume + " current : " + streamVolume);
        // Integer division: with a maximum of 15 the threshold is 7, so a volume of 6 shows the
        // low-volume tip and 7 does not.
        if (streamVolume < (streamMaxVolume / 2)) {
            ToastUtils.showToast(mContext, getString(R.string.smallvol_tip));
        }
        // Hardware volume keys on this screen adjust the music stream, the same stream checked
        // above.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * Also reached from step 5 as a retry. It therefore unticks ivDian3, greys bar v2 again and
     * hides the two answer buttons that steps 3 and 5 used.
     */
    private void setType1() {
        type = 1;
        ivDian2.setChecked(true);
        ivDian3.setChecked(false);
        ivPic.setImageResource(R.drawable.huatong);
        v1.setBackgroundResource(R.color.orange);
        v2.setBackgroundResource(R.color.gray_b3);
        tvTitle.setText(R.string.microphone_check);
        tvCode.setText(R.string.click_start_record);
        tvMsg.setVisibility(View.VISIBLE);
        btnOne.setText(getString(R.string.start_record));
        btnOne.setVisibility(View.VISIBLE);
        btnLeft.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
    }

    /**
     * Only reached after RECORD_AUDIO is granted, either directly in onBtnOneClicked or from
     * onRequestPermissionsResult.
     */
    private void setType2() {//录音中
        type = 2;
        tvCode.setText(R.string.test_micphone_ing);
        tvMsg.setVisibility(View.GONE);
        btnOne.setText(R.string.stop_record_audio);
        startRecord();
    }

    /**
     * Stops the recorder and switches to the yes/no answer buttons. On a first pass mp3Path is
     * still null, so the onPlay call here returns at once, and playback starts when the recorder's
     * listener delivers the file.
     */
    private void setType3() {
        type = 3;
        ivDian3.setChecked(true);
        ivPic.setImageDrawable(frameAnim);
        v2.setBackgroundResource(R.color.orange);
        tvTitle.setText(R.string.ysqtest);
        tvCode.setText(R.string.record_playing);
        btnOne.setVisibility(View.GONE);
        btnLeft.setText(R.string.no_voince);
        btnRight.setText(R.string.have_voince);
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        stopRecordingAndConvertFile();
        onPlay();
    }

    /**
     * Success step. btnOne is relabelled to finish, and its next click closes the screen.
     */
    private void setType4() {
        type = 4;
        ivDian4.setChecked(true);
        ivPic.setImageResource(R.drawable.jiancechenggong);
        v3.setBackgroundResource(R.color.orange);
        tvTitle.setText(R.string.dev_test_success);
        tvCode.setText(R.string.check_ysq_pass);
        btnOne.setText(R.string.finish_check);
        btnOne.setVisibility(View.VISIBLE);
        btnLeft.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
    }

    /**
     * Failure step. It keeps the button visibility left by step 3 and only relabels the left and
     * right buttons to retry and open settings.
     */
    private void setType5() {
        type = 5;
        ivPic.setImageResource(R.drawable.jianceshibai);
        tvTitle.setText(R.string.ysq_test_failed);
        tvCode.setText(getString(R.string.check_mute_low));
        btnLeft.setText(R.string.test_again);
        btnRight.setText(R.string.open_auth);
    }


    /**
     * 录音
     */
    private void startRecord() {
        try {
            // The first call builds the recorder with the application context and attaches the
            // result listener. A later call while a recorder still exists just starts it again.
            if (mp3Recorder == null) {
                mp3Recorder = new MP3Recorder(application, "");
                mp3Recorder.setRecordResultListener(new RecordResultListener() {
                    @Override
                    public void onResult(File result) {
                        // Runs after stop has produced the file. Storing the path before onPlay is
                        // what lets onPlay get past its null check.
                        mp3Path = result.getPath();
                        onPlay();
                    }
                });
                mp3Recorder.start();
                Toast.makeText(this, getString(R.string.start_record), Toast.LENGTH_SHORT).show();
            } else {
                mp3Recorder.start();
                Toast.makeText(this, getString(R.string.recording), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 停止录音
     */
    public void stopRecordingAndConvertFile() {
        // Called only from setType3, after setType2 has created and started the recorder.
        mp3Recorder.stop();
        Toast.makeText(this, getString(R.string.record_finish), Toast.LENGTH_SHORT).show();
        // The file still arrives through the listener on the recorder object that was just
        // stopped.
        mp3Recorder = null;
    }

    public void onPlay() {
        // No recording has finished yet, so there is nothing to play.
        if (mp3Path == null) {
            return;
        }
        if (playerHelp == null) {
            playerHelp = new MediaPlayerHelp();
        }
        // The animation starts before playback and keeps looping until onCompletion stops it.
        frameAnim.start();
        playerHelp.setPath(mp3Path);
        // Each call registers a new listener. Playback begins from its prepare callback, and
        // noPrepare and playTime do nothing.
        playerHelp.setPlayListener(new MediaPlayerHelp.PlayListener() {
            @Override
            public void prepare() {
                playerHelp.start();
            }

            @Override
            public void noPrepare() {

            }

            @Override
            public void playTime(int pro, int second) {

            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Stopping would freeze the animation on whichever frame was showing, so index 2,
                // the third frame added in initView, is selected as the resting image.
                frameAnim.stop();
                frameAnim.selectDrawable(2);
            }
        });
    }

    public void onPlayStop() {
        if (playerHelp == null) {
            return;
        }
        if (playerHelp != null) {
            // A failure while stopping is only printed, so click handling and onDestroy carry on.
            try {
                playerHelp.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Last accepted click time for each button, in epoch milliseconds. They start at 0, so the
     * first click on each button always passes.
     */
    long oneTime;
    long leftTime;
    long rightTime;

    @OnClick(R.id.btn_one)
    public void onBtnOneClicked() {
        long currentTime = System.currentTimeMillis();
        // Example: a click at 5000 is accepted and sets oneTime to 5000. A click at 5600 is then
        // dropped, because 600 is under 1000.
        if (currentTime - oneTime < 1000) {
            return;
        }
        oneTime = currentTime;
        if (type == 0) {
            setType1();
        } else if (type == 1) {
            // Without the permission, the explanation dialog is shown and a request is made. The
            // step stays at 1 until the result arrives.
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                dialog = com.example.commonlib.utils.PermissionChecker.showMicPhonePermissionDialog(this);
                // Request code 2 is the value onRequestPermissionsResult matches to resume into
                // step 2.
                ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.RECORD_AUDIO}, 2);
                return;
            }
            setType2();

        } else if (type == 2) {
            setType3();
        } else if (type == 4) {
            finish();
        } else {
            // Reached in steps 3 and 5, where this button is hidden.
            ToastUtils.showToast(mContext, getString(R.string.ui_error));
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the microphone request made in onBtnOneClicked uses code 2.
        if (requestCode == 2) {
            if (dialog != null) {
                dialog.dismiss();
            }
            //请求被中断时结果为空
            boolean hasPerMin = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            if (hasPerMin) {
                setType2();
            } else {
                // If permission is denied, the step stays at 1, so tapping btnOne again repeats
                // the request.
                Toast.makeText(this, com.melveren.pianoclass_student.R.string.without_permit_cant_record, Toast.LENGTH_LONG).show();
            }
        }
    }


    @OnClick(R.id.iv_close)
    public void onCloseClicked() {
        finish();
    }

    /**
     * A recording or playback still running when the screen ends stops with it; the recording is
     * then not played back, and the player is released.
     */
    @Override
    protected void onDestroy() {
        if (mp3Recorder != null) {
            mp3Recorder.setRecordResultListener(null);
            mp3Recorder.stop();
            mp3Recorder = null;
        }
        onPlayStop();
        if (playerHelp != null) {
            playerHelp.release();
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_left)
    public void onBtnLeftClicked() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - leftTime < 1000) {
            return;
        }
        leftTime = currentTime;
        // Playback is stopped before branching, so answering while the recording still plays
        // silences it.
        onPlayStop();
        if (type == 3) {
            // In step 3 the left button means no sound was heard, which leads to the failure step.
            // In step 5 it means test again, which returns to step 1.
            setType5();
        } else if (type == 5) {
            setType1();
        } else {
            ToastUtils.showToast(mContext, getString(R.string.ui_error));
        }

    }

    @OnClick(R.id.btn_right)
    public void onBtnRightClicked() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - rightTime < 1000) {
            return;
        }
        rightTime = currentTime;
        onPlayStop();
        // In step 3 the right button means sound was heard, which leads to success. In step 5 it
        // calls the settings helper with the context and closes the check.
        if (type == 3) {
            setType4();
        } else if (type == 5) {
            com.melveren.pianoclass_student.utils.PermissionChecker.getAppDetailSettingIntent(mContext);
            finish();
        }else{
            ToastUtils.showToast(mContext, getString(R.string.ui_error));
        }
    }

}
