/*
 * Drives a player panel that plays either a MIDI or an MP3 item on two alternative views, mirrors
 * progress on a seek bar and time labels, shows a beat counter and stamps play time per mode.
 * Entry points such as playMidiBean and playMp3Bean post codes to mHandler, whose branches choose
 * the bean; setLlPlayShow then picks the MIDI path (PlayMidiHelp on rlPlay) or the MP3 path
 * (PlayMp3Help2 on rlMp3) by file path. Playback helpers report back through the callback methods,
 * which update views on the UI thread. The tag on tvPlay ("play", "pause" or null) carries
 * playback state between clicks. setMp3View and setTvJiepai must run before playback messages
 * arrive, because those paths dereference rlMp3, tvMidi and tvMp3.
 */
package com.melveren.pianoclass_student.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.example.commonlib.router.PageNavigation;
import com.melveren.feature_offline_group_course.view.CustomRadioButton;
import com.melveren.pianoclass_student.view.seekbar.SignSeekBar;
import com.melveren.pianoclass_student.view.seekbar.SignUtils;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.callback.MidiSendCallBack;
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack;
import com.melveren.pianoclass_student.view.PlayerView;

import java.text.DecimalFormat;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class OfflineGroupPlaySucaiHelp1 implements View.OnClickListener, MidiSendCallBack, RTCMidiSendCallBack, PlayerView.OnPlayMsgListener {
    private final MyApplication application;
    private final Context mContext;
    private final View rlPlay;
    private final TextView tvName;
    private final TextView tvSubtitle;
    private final TextView tvPlayTime;
    private final TextView tvDuration;
    private final View tvSpeed;
    private final CheckBox tvXunhuan;
    private final CheckBox cbjiepai;
    private final CheckBox tvPlay;
    private final View tvReplay;
    private final SignSeekBar sb_play;
    private final RadioButton tvYidiao;
    /**
     * Start as placeholder TextViews made in the constructor and are replaced by setTvCode, so
     * they are never null even before a layout supplies real ones.
     */
    private TextView tvCode;
    private TextView tvCode1;
    private TextView tvName1;
    private TextView tvSubtitle1;
    private TextView tvPlayTime1;
    private CheckBox tvPlay1;
    private View tvReplay1;
    private CustomRadioButton tvMp3;
    private CustomRadioButton tvMidi;
    private PlayMidiHelp playMidiHelp;
    private PlayMp3Help2 mp3Help;
    private MusicMp3ListBean playBean;
    private MusicMp3ListBean midiPlayBean;
    private MusicMp3ListBean mp3PlayBean;
    /**
     * 0 selects the MIDI controls and 2 the MP3 controls; it is set in setLlPlayShow and decides
     * which branch onViewPlayClicked takes.
     */
    private int playType;
    private View rlMp3;
    private VideoHelp videoHelp;
    /**
     * Position handed to the service's setClickMidiTick when playback resumes from a pause; reset
     * to 1 after each new item, finish or close, and set to 0 when a loop restarts.
     */
    private int currentxiaojie = 1;
    private View app_video_box;
    /**
     * Last non-zero total duration in milliseconds reported to process; used for the duration
     * labels in several places.
     */
    int total;
    /**
     * Upper value of the seek bar scale; process maps currentTime/total onto 0..maxxiaojie, and
     * processxj overwrites it with the helper's maximum.
     */
    private int maxxiaojie = 100;
    /**
     * code counts beat messages since startJiepai; full is the count at which the counter hides
     * itself, twice the beats per bar.
     */
    private int code = 0;
    private int full = 0;
    private int suducode;
    private int jiepaicode;//节拍：每小节几拍
    private int jiepaiName;//节拍：以几分音符为一拍
    private final JiepaiHelp jiepaiHelp;//节拍
    /**
     * The *Time fields are start stamps in milliseconds, with 0 meaning not running; the *Total
     * fields collect whole seconds in upTime.
     */
    private long shifanTime = 0, zhutanTime = 0, banzouTime = 0, shifanTimeTotal = 0, zhutanTimeTotal = 0, banzouTimeTotal = 0;
    public Handler mHandler = new Handler() {
        // All messages run on the thread that created the Handler. PlayMidiHelp and JiepaiHelp
        // both receive mHandler, and this class posts 1005 and 2001 itself.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Beat counter. With jiepaicode 4, full is 8: code 0 shows tvCode with "1", codes 1 to
            // 7 show 2,3,4,1,2,3,4, and at code 8 both views are hidden and the method returns
            // without counting further.
            if (msg.what == 1001) {
                //点拍
                full = jiepaicode * 2;
                if (code == 0) {
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode1.setVisibility(View.GONE);
                } else if (code >= full) {
                    tvCode.setVisibility(View.GONE);
                    tvCode1.setVisibility(View.GONE);
                    return;
                }
                tvCode.setText((code % jiepaicode + 1) + "");
                code++;
            } else if (msg.what == 1005) {
                dialogDismiss();
                currentxiaojie = 1;//开播第1小节 不然下次开始从上次进度播放
                application.getService().setClickMidiTick(currentxiaojie);
                sb_play.setProgress(0);
                playBean = midiPlayBean;
                if (playBean != null && !TextUtils.isEmpty(playBean.getFilePath())) {
                    // tvYidiao may be absent from the layout, hence the null check.
                    if (tvYidiao != null) {
                        tvYidiao.setVisibility(View.GONE);
                    }
                    setLlPlayShow();
                    tvMidi.setCheckNotNotify(true);
                    zhutanTime = System.currentTimeMillis();
                } else {
                    tvMidi.setCheckNotNotify(false);
                }
            } else if (msg.what == 1006) {
                //移调
                tvPlayTime.setText("00:00" + " / " + new DecimalFormat("00").format(total / 1000 / 60));//设置时长
                tvDuration.setText(new DecimalFormat("00").format(total / 1000 % 60) + "");
                //跳回开头
                reSetWithPause2();
            } else if (msg.what == 2001) {
                dialogDismiss();
                currentxiaojie = 1;//开播第1小节 不然下次开始从上次进度播放
                application.getService().setClickMidiTick(currentxiaojie);
                sb_play.setProgress(0);
                playBean = mp3PlayBean;
                if (playBean != null && !TextUtils.isEmpty(playBean.getFilePath())) {
                    setLlPlayShow();
                    tvMp3.setCheckNotNotify(true);
                    banzouTime = System.currentTimeMillis();
                } else {
                    tvMp3.setCheckNotNotify(false);
                }
            } else if (msg.what == 5000) {
                currentxiaojie = 0;//开新循环 从第0小节开始滚动
                application.getService().setClickMidiTick(currentxiaojie);
                reSet(tvMp3.isChecked() ? 2 : 1);
            }
        }
    };

    /**
     * Binds the MIDI panel views inside rlPlay, creates PlayMidiHelp and JiepaiHelp sharing
     * mHandler, restores the saved beat checkbox state (default true) and registers this object as
     * the service's MIDI sender callback.
     */
    public OfflineGroupPlaySucaiHelp1(MyApplication application, Context mContext, View rlPlay) {
        this.mContext = mContext;
        this.application = application;
        this.rlPlay = rlPlay;
        tvName = rlPlay.findViewById(R.id.tv_name);
        tvSubtitle = rlPlay.findViewById(R.id.tv_subtitle);
        tvPlayTime = rlPlay.findViewById(R.id.tv_play_time);
        tvDuration = rlPlay.findViewById(R.id.tv_audio_duration);
        tvSpeed = rlPlay.findViewById(R.id.tv_speed);
        tvXunhuan = rlPlay.findViewById(R.id.tv_xunhuan);
        cbjiepai = rlPlay.findViewById(R.id.cb_jiepai);
        tvPlay = rlPlay.findViewById(R.id.tv_play);
        tvReplay = rlPlay.findViewById(R.id.tv_replay);
        sb_play = rlPlay.findViewById(R.id.sb_play);
        tvPlay.setOnClickListener(this);
        tvYidiao = rlPlay.findViewById(R.id.tv_yidiao);
        tvReplay.setOnClickListener(this);
        playMidiHelp = new PlayMidiHelp(mContext, rlPlay, mHandler, application);
        if (tvYidiao != null) {
            tvYidiao.setVisibility(View.GONE);
        }
        View close = rlPlay.findViewById(R.id.tv_close);
        if (close != null) {
            close.setOnClickListener(this);
        }
        cbjiepai.setChecked(SharedPreferencesUtils.getBoolean("PlaySucaiHelp_jiepai", true));
        cbjiepai.setOnClickListener(this);
        tvCode = new TextView(mContext);
        tvCode1 = new TextView(mContext);
        jiepaiHelp = new JiepaiHelp(mContext, mHandler);
        jiepaiHelp.setCbjiepai(cbjiepai);

        // The permission check only runs when the context is a FragmentActivity; other contexts
        // skip it.
        if (mContext instanceof FragmentActivity) {
            PermissionChecker permissionChecker = new PermissionChecker((FragmentActivity) mContext);
            permissionChecker.checkPermission();
        }
        sb_play.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(SignSeekBar signSeekBar, int progress, float v, boolean b) {
                // Changes with the flag false are ignored, so only those reported with it true
                // show the floating sign.
                if (!b) {
                    return;
                }
                // Shows the sign on the first such change; processxj hides it again while playback
                // reports positions.
                if (sb_play.getConfigBuilder().getSignHeight() == 0)
                    sb_play.getConfigBuilder().signHeight(SignUtils.dp2px(32)).showSign(true).build();//显示sign
                sb_play.setValueFormatListener(s -> progress + "节 / " + maxxiaojie + "节");


            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float v) {
                // On release the beat is stopped, the service is moved to the chosen position and
                // playback restarts from there with play2.
                stopJiepai();
                application.getService().setClickMidiTick(progress);
                play(1);
            }

            @Override
            public void getProgressOnFinally(SignSeekBar signSeekBar, int i, float v, boolean b) {

            }
        });
        MyApplication.getContext().getService().setmMidiSenderCallback(this);
    }

    /**
     * When the new item has a different name from the current one, its speed replaces the changed
     * speed; the same name keeps any speed already set. Playback itself starts in the 1005 branch.
     */
    public void playMidiBean(MusicMp3ListBean playBean) {
        if (this.playBean != null && !this.playBean.getName().equals(playBean.getName())) {
            playMidiHelp.setChangeSudu(playBean.getSpeed());
        }
        midiPlayBean = playBean;
        mHandler.sendEmptyMessage(1005);
    }


    /**
     * Same speed rule as playMidiBean, then the 2001 branch plays the item.
     */
    public void playMp3Bean(MusicMp3ListBean playBean) {
        if (this.playBean != null && !this.playBean.getName().equals(playBean.getName())) {
            playMidiHelp.setChangeSudu(playBean.getSpeed());
        }
        mp3PlayBean = playBean;
        mHandler.sendEmptyMessage(2001);
    }

    /**
     * Binds the MP3 panel views; must be called before any MP3 item is shown, since setLlPlayShow
     * and onCloseClick use rlMp3 and its text views.
     */
    public void setMp3View(View mp3RL) {
        this.rlMp3 = mp3RL;
        tvName1 = rlMp3.findViewById(R.id.tv_name);
        tvSubtitle1 = rlMp3.findViewById(R.id.tv_subtitle);
        tvPlayTime1 = rlMp3.findViewById(R.id.tv_play_time);
        tvPlay1 = rlMp3.findViewById(R.id.tv_play);
        tvReplay1 = rlMp3.findViewById(R.id.tv_replay);
        tvPlay1.setOnClickListener(this);
        tvReplay1.setOnClickListener(this);
        View close = rlMp3.findViewById(R.id.tv_close);
        if (close != null) {
            close.setOnClickListener(this);
        }
    }

    public void setTvCode(TextView code, TextView code1) {
        this.tvCode = code;
        this.tvCode1 = code1;
    }

    public void setApp_video_box(View app_video_box) {
        this.app_video_box = app_video_box;
    }

    /**
     * tvMidi and tvMp3 are checked options whose state selects timing mode 1 or 2 and whether
     * playFinish loops.
     */
    public void setTvJiepai(CustomRadioButton jiepai, CustomRadioButton jiepai1) {
        this.tvMidi = jiepai;
        this.tvMp3 = jiepai1;
    }

    /**
     * 设置数据
     */
    public void initBanzou(MusicMp3ListBean midiPlayBean) {
        // Sets the speed and current item without starting playback; midiPlayBean must not be
        // null.
        if (playMidiHelp != null) {
            playMidiHelp.setChangeSudu(midiPlayBean.getSpeed());
        }
        this.playBean = midiPlayBean;
    }

    /**
     * 设置数据
     */
    public void initZhutan(MusicMp3ListBean midiPlayBean) {
        // Identical to initBanzou: sets speed and current item only.
        if (playMidiHelp != null) {
            playMidiHelp.setChangeSudu(midiPlayBean.getSpeed());
        }
        this.playBean = midiPlayBean;
    }

    public void onViewPlayClicked(View vi) {
        // MIDI controls. A null or empty tag means nothing has started, so play(1) starts it;
        // "play" pauses if the service's player is running and stops otherwise; "pause" resumes
        // from currentxiaojie.
        if (playType == 0) {
            switch (vi.getId()) {
                case R.id.tv_play:
                    upTime();
                    String tag = (String) vi.getTag();//有tag才能知道是暂停还是未开播
                    if (tag != null && !"".equals(tag)) {
                        if ("play".equals(tag)) {
                            if (application.getService().sp.isRunning) {
                                pause();
                            } else
                                stop();
                        } else if ("pause".equals(tag)) {
                            application.getService().setClickMidiTick(currentxiaojie);
                            reSetWithPause();//不从头开始
                        }
                    } else {
                        play(1);//直接播放
                        startTime(tvMp3.isChecked() ? 2 : 1);
                    }
                    break;
                // Replay resets position to 0 and restarts through reSet with the mode of the
                // checked option.
                case R.id.tv_replay:
                    currentxiaojie = 1;//开播第1小节 不然下次开始从上次进度播放
                    application.getService().setClickMidiTick(0);
                    sb_play.setProgress(0);
                    reSet(tvMp3.isChecked() ? 2 : 1);
                    break;
            }
        } else if (playType == 2) {
            switch (vi.getId()) {
                case R.id.tv_play:
                    onMp3Clicked();
                    upTime();
                    if (tvPlay1.isChecked()) {
                        startTime(2);
                    }
                    break;
                case R.id.tv_replay:
                    mp3Help.onPlay(playBean);
                    upTime();
                    startTime(2);
                    break;
            }
        }
    }

    //=========播放midi=========

    /**
     * 重头播放
     */
    private void play() {
        // Marks tvPlay as playing before the helper starts, so a later click on it pauses or stops
        // instead of restarting.
        if (tvPlay != null) {
            tvPlay.setTag("play");
            tvPlay.setChecked(true);
        }
        if (playMidiHelp == null) {
            playMidiHelp = new PlayMidiHelp(mContext, rlPlay, mHandler, application);
        }
        if (playBean != null && playMidiHelp != null) {
            // A changed speed above 0 replaces the item's own speed in the subtitle, for example
            // "3/4  90bpm".
            if (playMidiHelp.getChangeSudu() > 0) {
                tvSubtitle.setText(playBean.getBeat() + "  " + playMidiHelp.getChangeSudu() + "bpm");
            }
        }
        playMidiHelp.play(playBean, playBean.getSpeed());
    }

    /**
     * 重头播放
     */
    public void play(float type) {
        // Starts through play2 and marks the tag as "play"; if playBean is null nothing plays but
        // the tag is still set.
        if (playMidiHelp == null) {
            playMidiHelp = new PlayMidiHelp(mContext, rlPlay, mHandler, application);
        }
        if (playBean != null && playMidiHelp != null) {
            if (playMidiHelp.getChangeSudu() > 0) {
                tvSubtitle.setText(playBean.getBeat() + "  " + playMidiHelp.getChangeSudu() + "bpm");
            }
            playMidiHelp.play2(playBean);
        }
        tvPlay.setTag("play");
    }

    /**
     * 继续播放
     */
    public void resume() {
        // The "play" tag and checked state let the next click on tvPlay pause.
        if (playMidiHelp == null) {
            playMidiHelp = new PlayMidiHelp(mContext, rlPlay, mHandler, application);
        }
        playMidiHelp.resume();
        tvPlay.setTag("play");
        tvPlay.setChecked(true);
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // The "pause" tag makes the next click on tvPlay resume from currentxiaojie rather than
        // from the start.
        if (playMidiHelp != null) {
            playMidiHelp.pause();
        }
        if (tvPlay != null) {
            tvPlay.setTag("pause");
            tvPlay.setChecked(false);
        }
        if (tvCode != null) {
            tvCode.setVisibility(View.GONE);
        }
        if (tvCode1 != null) {
            tvCode1.setVisibility(View.GONE);
        }
        stopJiepai();
    }


    /**
     * 停止播放
     */
    public void stop() {
        // Clearing the tag to null makes the next click on tvPlay start a fresh play.
        if (playMidiHelp != null) {
            playMidiHelp.stop();
        }
        tvCode.setVisibility(View.GONE);
        tvCode1.setVisibility(View.GONE);
        tvPlayTime.setText("00:00");
        if (tvPlay != null) {
            tvPlay.setTag(null);
            tvPlay.setChecked(false);
        }
        stopJiepai();
    }

    //============================

    @Override
    public void SendAMidi(byte[] buf) {
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void playStop() {

    }


    /**
     * The path decides the branch by substring: "song.mid" or "song.midi" takes the MIDI branch,
     * "song.mp3" the MP3 branch. Each branch first stops the other player so only one plays.
     */
    private void setLlPlayShow() {
        if (playBean != null && !TextUtils.isEmpty(playBean.getFilePath())) {
            if (playBean.getFilePath().contains(".mid")) {
                playType = 0;
                onPlayStop();
                stopJiepai();
                play();
                tvCode.setVisibility(View.GONE);
                tvCode1.setVisibility(View.GONE);
                tvSpeed.setVisibility(View.VISIBLE);
                tvXunhuan.setVisibility(View.VISIBLE);
                cbjiepai.setVisibility(View.VISIBLE);
                tvReplay.setVisibility(View.VISIBLE);
                rlPlay.setVisibility(View.VISIBLE);
                rlMp3.setVisibility(View.GONE);
                tvName.setText(playBean.getName());
                tvSubtitle.setText(playBean.getBeat() + "  " + playBean.getSpeed() + "bpm");
                tvPlayTime.setText("00:00");
                sb_play.setProgress(0);
            } else {
                playType = 2;
                stop();
                // The MP3 helper is created once and reused; its listener ends the current stamp
                // and starts mode 2 timing whenever it reports playing.
                if (mp3Help == null) {
                    mp3Help = new PlayMp3Help2(rlMp3);
                    mp3Help.setMp3Listener(isPlay -> {
                        upTime();
                        if (isPlay) {
                            startTime(2);
                        }
                    });
                }
                mp3Help.onPlay(playBean);
                rlPlay.setVisibility(View.GONE);
                rlMp3.setVisibility(View.VISIBLE);
                tvName1.setText(playBean.getName());
                tvSubtitle1.setText(playBean.getBeat() + "  " + playBean.getSpeed() + "bpm");
                tvPlayTime1.setText("00:00/00:00");
            }
        } else {
            // Reached when playBean is null or has an empty path.
            ToastUtils.showToast(mContext, mContext.getString(R.string.song_non_existent));
        }
    }

    /**
     * @param type 5保留视频，6保留midi，7保留mp3
     */
    public void cleanPlay(int type) {
        // 5 keeps the video box, 6 keeps the MIDI option checked, 7 keeps MP3 playing and its
        // option checked; any other value such as 0 clears all three, then timing is closed with
        // upTime.
        if (type != 5 && app_video_box != null && app_video_box.getVisibility() == View.VISIBLE) {
            app_video_box.setVisibility(View.GONE);
            if (videoHelp != null) {
                videoHelp.stopPlay();
            }
        }
        if (type != 6) {
            tvMidi.setCheckNotNotify(false);
        }
        if (type != 7) {
            onPlayStop();
            tvMp3.setCheckNotNotify(false);
        }
        upTime();
    }

    public void startJiepai() {
        // Needs a beat string of at least three characters such as "3/4"; "4" or null returns
        // without starting.
        if (playBean == null) {
            return;
        }
        if (playBean.getBeat() == null || playBean.getBeat().length() < 3) {
            return;
        }
        code = 0;
        String[] split = playBean.getBeat().split("/");
        jiepaicode = Integer.parseInt(split[0]);
        jiepaiName = Integer.parseInt(split[1]);
        suducode = playBean.getSpeed();
        jiepaiHelp.stopClicked();
        //第一个参数优先使用变速后的速度
        Log.d("OfflineGroupPlay", "suducode:" + suducode + " === changedSudu:" + playMidiHelp.getChangeSudu() +
                " === jiepaiName:" + jiepaiName + " === jiepaicode:" + jiepaicode);
        // The rate passed is speed times the note value over 4, using the changed speed unless it
        // is -1. For "6/8" at 60 bpm: 60 * 8 / 4 = 120; for "3/4" at 90 bpm: 90 * 4 / 4 = 90.
        jiepaiHelp.startClicked((playMidiHelp.getChangeSudu() == -1 ? suducode : playMidiHelp.getChangeSudu()) * jiepaiName / 4, jiepaicode);
        if (tvPlay != null && !tvPlay.isChecked()) {
            tvPlay.setChecked(true);
        }
    }

    /**
     * Same rate formula with caller-supplied values, and sets the helper's type to 1; stopJiepai
     * sets it back to 0.
     */
    public void startJiepai(int suducode, int jiepaicode, int name) {
        code = 0;
        this.suducode = suducode;
        this.jiepaicode = jiepaicode;
        jiepaiHelp.stopClicked();
        jiepaiHelp.startClicked(suducode * name / 4, jiepaicode);
        jiepaiHelp.setType(1);
    }

    public void stopJiepai() {
        jiepaiHelp.stopClicked();
        jiepaiHelp.setType(0);
    }

    /**
     * Zeroes any positive total, so each total is back to 0 once upTime returns.
     */
    public void updata() {
        if (shifanTimeTotal > 0) {
            shifanTimeTotal = 0;
        }
        if (zhutanTimeTotal > 0) {
            zhutanTimeTotal = 0;
        }
        if (banzouTimeTotal > 0) {
            banzouTimeTotal = 0;
        }
    }

    @Override
    public void process(int currentTime, int total) {
        // A zero total returns before the division below.
        if (total == 0)
            return;
        this.total = total;
        if (playBean == null)
            return;
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(() -> {
                // currentTime in milliseconds: 75000 gives "01:15". Progress is maxxiaojie *
                // currentTime / total, so 30000 of 120000 with max 100 gives 25.
                String time = new DecimalFormat("00").format(currentTime / 1000 / 60) + ":" + new DecimalFormat("00").format(currentTime / 1000 % 60);
                if (tvPlayTime != null) {
                    tvPlayTime.setText(time);
                }
                if (tvDuration != null) {
                    tvDuration.setText(new DecimalFormat("00").format(total / 1000 / 60) + ":" + new DecimalFormat("00").format(total / 1000 % 60));//设置时长
                }
                float progress = (float) maxxiaojie * currentTime;
                progress = progress / total;
                sb_play.setProgress(progress);
                // The formatted times are also written onto the bean.
                playBean.setDate(time);
                playBean.setAllDate(new DecimalFormat("00").format(total / 1000 / 60) + ":" + new DecimalFormat("00").format(total / 1000 % 60));
            });
        }
    }

    @Override
    public void processxj(int current, int max) {
        // A current of -1 only resets the scale: the seek bar gets the new max and its sign is
        // hidden. Other values record the position and hide the sign if it is showing.
        maxxiaojie = max;
        if (current != -1) {
            currentxiaojie = current;
        }
        sb_play.post(() -> {
            if (current == -1) {
                sb_play.getConfigBuilder().signHeight(0).showSign(false).max(max).build();
            } else {
                //动态设置指定view的高度
                if (sb_play.getConfigBuilder().getSignHeight() != 0)
                    sb_play.getConfigBuilder().signHeight(0).showSign(false).build();//隐藏sign
            }
        });
    }

    @Override
    public void playOver() {
        // Ending and pausing both close the running time stamps.
        upTime();
    }

    @Override
    public void playStart() {
        startTime(0);
    }

    @Override
    public void playFinish() {
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(() -> {
                // && binds before ||, so the play button is reset when tvXunhuan is null, or when
                // tvPlay exists and looping is off.
                if (tvXunhuan == null || tvPlay != null && tvXunhuan != null && !tvXunhuan.isChecked()) {
                    tvPlay.setTag(null);
                    tvPlay.setChecked(false);
                }
                if (tvCode != null) {
                    tvCode.setVisibility(View.GONE);
                    tvCode1.setVisibility(View.GONE);
                }
                stopJiepai();
                sb_play.setProgress(0);
                String time = new DecimalFormat("00").format(total / 1000 / 60) + ":" + new DecimalFormat("00").format(total / 1000 % 60);
                if (tvPlayTime != null) {
                    tvPlayTime.setText(time);
                }
                if (tvDuration != null) {
                    tvDuration.setText(new DecimalFormat("00").format(total / 1000 / 60) + ":" + new DecimalFormat("00").format(total / 1000 % 60));//设置时长
                }
                currentxiaojie = 1;//开播第1小节 不然下次开始从上次进度播放
                upTime();
                // Both blocks can fire in one pass: with looping checked, reSet(1) runs when
                // either option is checked and reSet(2) runs afterward.
                if (tvMidi != null && tvXunhuan != null) {
                    if ((tvMidi.isChecked() || tvMp3.isChecked()) && tvXunhuan.isChecked()) {
                        reSet(1);
                    } else {
                        sb_play.setProgress(0);
                        tvPlayTime.setText("00:00");
                    }
                }
                if (tvMp3 != null && tvXunhuan != null) {
                    if (tvXunhuan.isChecked()) {
                        reSet(2);
                    }
                }
            });
        }
    }


    //============================

    /**
     * 播放mp3
     */
    public void onMp3Clicked() {
        // Does nothing until setLlPlayShow has created the MP3 helper.
        if (mp3Help == null) {
            return;
        }
        mp3Help.onMp3Clicked(playBean);
    }

    public void onPlayStop() {
        if (mp3Help == null) {
            return;
        }
        mp3Help.onPlayStop();
    }

    /**
     * activity生命周期绑定
     */
    public void onStart() {
        // Pairs with onStop, which pauses the beat helper.
        jiepaiHelp.onResume();

    }

    public void onStop() {

        // Stops both players and the beat, then closes timing, so nothing keeps sounding while the
        // screen is stopped.
        onPlayStop();
        stop();
        stopJiepai();
        if (jiepaiHelp != null) {
            jiepaiHelp.onPause();
        }
        upTime();
    }

    public void onDestroy() {
        // Any exception is caught and ignored, and the steps after the failing one are skipped.
        try {
            if (playMidiHelp != null) {
                playMidiHelp.stop();
            }
            if (videoHelp != null) {
                videoHelp.stopPlay();
            }
            if (jiepaiHelp != null) {
                jiepaiHelp.stopClicked();
            }
            if (mp3Help != null) {
                mp3Help.onPlayStop();
            }
        } catch (Exception e) {

        }
    }

    public boolean onBackPressed() {
        // Returns false when there is no video helper, leaving back handling to the caller.
        if (videoHelp != null) {
            return videoHelp.onBackPressed();
        } else {
            return false;
        }
    }

    AlertDialog alertDialog;

    @Override
    public void onClick(View view) {
        // With neither Wi-Fi nor BLE connected, opens the connection page, unchecks a clicked
        // CheckBox so it does not appear toggled, and ignores the click.
        if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
            PageNavigation.jumpActivity("/app/BleConnectDialogActivity");
            if (view instanceof CheckBox) {
                ((CheckBox) view).setChecked(false);
            }
            return;
        }
        if (view.getId() == R.id.tv_close) {
            onCloseClick();
        } else if (view.getId() == R.id.tv_replay || view.getId() == R.id.tv_play) {
            // isReplay records whether the last play-panel click was replay.
            isReplay = view.getId() == R.id.tv_replay;
            onViewPlayClicked(view);
        } else if (view.getId() == R.id.cb_jiepai) {
            // Saves the beat checkbox state read in the constructor on the next launch.
            SharedPreferencesUtils.saveBoolean("PlaySucaiHelp_jiepai", cbjiepai.isChecked());
        }
    }

    boolean isReplay;

    /**
     * 弹出dialog关闭按钮
     **/
    public void onCloseClick() {
        // Hides both panels and clears every mode with cleanPlay(0), then rewinds position and
        // seek bar.
        rlPlay.setVisibility(View.GONE);
        rlMp3.setVisibility(View.GONE);
        cleanPlay(0);
        currentxiaojie = 1;//开播第1小节 不然下次开始从上次进度播放
        sb_play.setProgress(0);
    }


    public void dialogDismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void playPause() {
        upTime();
    }


    //type 0示范 1主弹 2伴奏
    private void startTime(int type) {
        // Type 0 stamps shifanTime, 1 zhutanTime, 2 banzouTime; other values change nothing.
        if (type == 0) {
            shifanTime = System.currentTimeMillis();
        } else if (type == 1) {
            zhutanTime = System.currentTimeMillis();
        } else if (type == 2) {
            banzouTime = System.currentTimeMillis();
        }
    }

    public void upTime() {
        // Each running stamp adds whole elapsed seconds and is cleared, so calling twice never
        // counts a span twice. A stamp 7900 ms old adds 7.
        if (shifanTime > 0) {
            long elapsedSecs = (System.currentTimeMillis() - shifanTime) / 1000;
            shifanTime = 0;
            shifanTimeTotal += elapsedSecs;
        }
        if (zhutanTime > 0) {
            long elapsedSecs = (System.currentTimeMillis() - zhutanTime) / 1000;
            zhutanTime = 0;
            zhutanTimeTotal += elapsedSecs;
        }
        if (banzouTime > 0) {
            long elapsedSecs = (System.currentTimeMillis() - banzouTime) / 1000;
            banzouTime = 0;
            banzouTimeTotal += elapsedSecs;
        }
        updata();
    }

    private void reSet(int type) {
        // Full restart from position 0: the beat is stopped, playback restarts with play2, the
        // previous stamp is closed and a new one opened for the given type.
        sb_play.setProgress(0);
        if (tvPlayTime != null) {
            tvPlayTime.setText("00:00");
        }
        if (tvDuration != null) {
            // With total 125000 ms tvDuration shows "05".
            tvDuration.setText(new DecimalFormat("00").format(total / 1000 % 60));
        }
        stopJiepai();
        application.getService().setClickMidiTick(0);
        play(1);
        upTime();
        startTime(type);
    }

    private void reSetWithPause() {
        // Restarts through play2 without resetting position, so the service continues from what
        // was last sent to setClickMidiTick.
        play(1);
        upTime();
        startTime(tvMp3.isChecked() ? 2 : 1);
    }

    private void reSetWithPause2() {
        play(1);
        upTime();
        startTime(tvMp3.isChecked() ? 2 : 1);
    }


}
