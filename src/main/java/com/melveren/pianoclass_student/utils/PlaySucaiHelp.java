/*
 * Runs the playback panel for one piece's materials: MIDI, MP3 and video items chosen from three
 * adapters. It picks a play scene from the file path and the global connection flags, then sends
 * play, pause, replay and seek taps to the helper for that scene: PlayMidiHelp when connected,
 * PlayMidiHelp2 when unconnected or in the rainbow scene, PlayMp3Help2 for MP3. mHandler takes the
 * count-in ticks and the selection and speed messages, while process, processxj and playFinish
 * move the seek bar and labels. Per-mode timers add up seconds that upTime reports to the server,
 * and finished task items post completion counts. Static playScene, jiepaiName and changeSudu are
 * shared, and setMp3View, setAdapter and setTvJiepai must run before any item is selected.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dou361.ijkplayer.bean.VedioEvent;
import com.example.commonlib.ConstantsKt;
import com.example.commonlib.utils.DecimalUtil;
import com.example.commonlib.utils.ScreenUtils;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.PlayVideoActivityLand;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinActivity;
import com.melveren.pianoclass_student.activity.dialog.DialogPlayVideoActivity;
import com.melveren.pianoclass_student.adapter.MidiPlayAdapter2;
import com.melveren.pianoclass_student.adapter.Mp3PlayAdapter2;
import com.melveren.pianoclass_student.adapter.SpeedAdapter;
import com.melveren.pianoclass_student.adapter.VideoPlayAdapter2;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.callback.MidiSendCallBack;
import com.melveren.pianoclass_student.callback.MusicUseInfoReport;
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack;
import com.melveren.pianoclass_student.midi.SaveMidiUtil;
import com.melveren.pianoclass_student.view.PlayerView;
import com.melveren.pianoclass_student.view.seekbar.SignSeekBar;
import com.melveren.pianoclass_student.view.seekbar.SignUtils;

import fr.dorvelix.android.drawcommand.GmnUtils;

import dramebex.EleCallback;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.PianoTaskDetail;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Registers itself as the click listener for the panel buttons and, in the 3001 branch, as the
 * message listener of each VideoHelp it creates, so video events arrive in playStart, playPause,
 * playStop and playOver.
 */
public class PlaySucaiHelp implements View.OnClickListener, MidiSendCallBack, RTCMidiSendCallBack, PlayerView.OnPlayMsgListener, EleCallback {

    private final BaseActivity mContext;
    /**
     * Time in milliseconds of the last call that onCheckDouble accepted; it starts at 0, so the
     * first call always passes.
     */
    long checkDouble;
    private PopUtils speedPop;
    private final View rlPlay;
    private View rlMp3;

    private TextView tvName, tvSubtitle, tvPlayTime, tvTotalTime, tvName1, tvSubtitle1, tvPlayTime1, tvTotalTime1;
    private CheckBox tvXunhuan;
    private CheckBox cbjiepai, tvSpeed;
    private CompoundButton tvJiepai, tvShipin, tvMidi, tvMp3;
    private CheckBox tvPlay;
    private View tvReplay;
    private SignSeekBar sb_play;
    private View tvClose;
    /**
     * Created lazily by play() and resume(); pause, stop and stopplaymidi skip it while it is
     * still null.
     */
    private PlayMidiHelp playMidiHelp;
    public MidiPlayAdapter2 midiPlayAdapter2;
    public Mp3PlayAdapter2 mp3PlayAdapter2;
    public VideoPlayAdapter2 videoPlayAdapter2;
    private MusicMp3ListBean playBean;
    private TextView tvCode, tvCode1;
    private View app_video_box;
    VideoShowChangeLisener vchangeCallback;
    private VideoHelp videoHelp;
    private JiepaiHelp jiepaiHelp;
    private String bookId, musicId, taskPianoId;// 用于上报服务器 表示哪本书 哪首音乐
    private SendMsgListener onSendMsglistener;
    /**
     * currentxiaojie is 1-based and maxxiaojie starts at 100 until processxj replaces it; seek
     * positions run 0..1000 and are scaled by maxxiaojie, so 250 of 1000 with 100 gives 26.
     */
    private int currentxiaojie = 1, maxxiaojie = 100;
    private TextView tvcurrentxj;
    /**
     * Filled once on the first showSpeed call and then kept for the lifetime of this object.
     */
    private final List<Integer> mOptionsItems2 = new ArrayList<>();
    /**
     * Scale factor between the stored changeSudu and the values listed in the speed picker; the
     * shown code only ever holds it at 1, so both values match.
     */
    private float xishu = 1;
    private PlayMidiHelp2 playMidiHelp2;
    boolean isAi = false;
    /**
     * -1 until msg2001 runs, 0 after a MIDI item is loaded and 2 after an MP3 item; every value
     * other than 0 sends the running flag to mp3PlayAdapter2.
     */
    int isMidi = -1;
    /**
     * jiepaicode and the static jiepaiName hold the numerator and denominator of playBean's beat
     * string, for example 3 and 8 from "3/8"; a parse failure falls back to 4 and 4.
     */
    public int jiepaicode;
    public int suducode;
    int maxBeat;
    /**
     * Last total that process() reported, or the file duration that playMidi read when none has
     * arrived yet; playFinish shows it as the final play time.
     */
    int total;
    private String courseId;
    private int courseType;
    private int teachingType;//教材类型

    private PlayMp3Help2 mp3Help;
    private List<PianoTaskDetail> taskDetailList;
    private String definitionId;
    private PianoTaskDetail taskDetail;
    private MusicUseInfoReport musicUseInfoReport;
    private final MyApplication application;
    /**
     * -1 means no progress seen yet: process() stores its first progress here and every later one
     * in endTime, and replay resets both to 0; eduInformationReport reports the span only when
     * endTime is greater.
     */
    int startTime = -1, endTime = 0;
    /**
     * Set by playFinish when a run reaches its end and cleared once eduInformationReport has
     * passed it on.
     */
    private boolean isFullplay = false;
    /**
     * code counts handler ticks since the last stopJiepai, and full is twice jiepaicode (8 for
     * 4/4), refreshed on every tick; setSeekMode moves code past full.
     */
    private int code = 0, full = 0;
    // 标识播放模式
    public static int playScene = 0, jiepaiName;
    /**
     * The values that the static playScene takes, shared by every instance; it starts at 0, which
     * matches none of them, so onViewPlayClicked ignores taps until setLlPlayShow picks a scene.
     */
    public static final int SceneUnConnected = 2;
    public static final int SceneConnected = 1;
    public static final int SceneRainbowConnected = 3;
    // 播放mp3
    public static final int ScenePlayMp3 = 4;

    private int classPlatform;

    /**
     * Start times in milliseconds for the three modes, where 0 means not running; the totals hold
     * whole seconds that upTime has added and updata has not yet reported.
     */
    private long shifanTime = 0, zhutanTime = 0, banzouTime = 0;
    private long shifanTimeTotal = 0, zhutanTimeTotal = 0, banzouTimeTotal = 0;
    /**
     * -1 means no speed was chosen in the picker; showSpeed seeds it from the item's bpm, and
     * choosing a new item through 1005 or 2001 clears it again.
     */
    public static int changeSudu = -1;

    private long taskTime = 0;
    private long taskTimeTotal = 0;
    /**
     * True only between a 2003 speed change and the next 1005 or 2001 message, so that
     * playMidiNoNetwork keeps the picked speed instead of clearing changeSudu.
     */
    private boolean isMp3changsudu = false;
    VideoListener videoListener;
    private long lasttime;
    private String musiclibraryId;
    /**
     * When set, this gain replaces each selected item's own piano volume gain in msg2001 and in
     * the inline VideoHelp.
     */
    private String volumeLd;
    boolean isReplay;

    /**
     * A null rlPlay returns before any view lookup or listener setup, so every method that later
     * touches the panel views needs a non-null rlPlay. The intent extras are read only once, here.
     */
    public PlaySucaiHelp(MyApplication application, BaseActivity mContext, View rlPlay) {
        this.mContext = mContext;
        this.application = application;
        this.rlPlay = rlPlay;
        if (rlPlay == null)
            return;
        tvName = rlPlay.findViewById(R.id.tv_name);
        tvSubtitle = rlPlay.findViewById(R.id.tv_subtitle);
        tvPlayTime = rlPlay.findViewById(R.id.tv_play_time);
        tvTotalTime = rlPlay.findViewById(R.id.tv_total_time);

        tvXunhuan = rlPlay.findViewById(R.id.tv_xunhuan);
        cbjiepai = rlPlay.findViewById(R.id.cb_jiepai_midi);
        tvSpeed = rlPlay.findViewById(R.id.tv_speed);

        // tvJiepai is still null at this point, so it always falls back to cbjiepai until
        // setTvJiepai replaces it.
        if (tvJiepai == null)
            tvJiepai = cbjiepai;

        tvPlay = rlPlay.findViewById(R.id.tv_play);
        tvReplay = rlPlay.findViewById(R.id.tv_replay);
        sb_play = rlPlay.findViewById(R.id.sb_play);
        tvClose = rlPlay.findViewById(R.id.tv_close);
        tvPlay.setOnClickListener(this);
        tvReplay.setOnClickListener(this);
        tvClose.setOnClickListener(this);

        // Restores the checkbox state that onClick saves under the same key, with true as the
        // default on first use.
        cbjiepai.setChecked(SharedPreferencesUtils.getBoolean("PlaySucaiHelp_jiepai",true));
        cbjiepai.setOnClickListener(this);

        // Detached placeholder TextViews, so that visibility and text calls succeed before
        // setTvCode supplies the real ones; tvcurrentxj below works the same way.
        tvCode = new TextView(mContext);
        tvCode1 = new TextView(mContext);
        // jiepaiHelp shares mHandler with this class, and stopJiepai hands cbjiepai back to it
        // after each stop.
        jiepaiHelp = new JiepaiHelp(mContext, mHandler);
        jiepaiHelp.setCbjiepai(cbjiepai);
        View viewById = mContext.findViewById(R.id.iv_play_close);
        if (viewById != null) {
            viewById.setOnClickListener(this);
        }

        // taskDetailList stays null when the screen was opened without tasks, and then the task
        // timing in setLlPlayShow, toTask and the 3001 branch is skipped.
        taskDetailList = (List<PianoTaskDetail>) mContext.getIntent().getSerializableExtra("taskDetailList");
        taskDetail = (PianoTaskDetail) mContext.getIntent().getSerializableExtra("taskDetail");
        definitionId = mContext.getIntent().getStringExtra("definitionId");
        taskPianoId = mContext.getIntent().getStringExtra("taskPianoId");

        tvcurrentxj = new TextView(mContext);

        sb_play.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Only user drags reach the code below; programmatic setProgress calls from
                // process() and the reset paths return here.
                if (!fromUser)//不是用户拖动 直接返回
                    return;
                // The label over the thumb shows only in connected scenes. With maxxiaojie 100,
                // dragging to 250 of 1000 shows "25节 / 100节".
                if (playScene == SceneUnConnected || (!GlobalUtils.isConnetBle && !GlobalUtils.isConnetWifi)) {
                    sb_play.getConfigBuilder().showSign(false);
                } else {
                    int signHeight = sb_play.getConfigBuilder().getSignHeight();
                    if (signHeight == 0)
                        sb_play.getConfigBuilder().signHeight(SignUtils.dp2px(32)).showSign(true).build();
                    sb_play.setValueFormatListener(value -> (progress * maxxiaojie / 1000) + "节 / " + maxxiaojie + "节");
                }
            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {
                // Without a piano link, PlaySucaiHelp2 seeks itself and setSeekMode suppresses the
                // count-in labels. Otherwise the position becomes a 1-based currentxiaojie, the
                // service is moved there and playback restarts with play(1).
                if (playScene == SceneUnConnected || (!GlobalUtils.isConnetBle && !GlobalUtils.isConnetWifi)) {
                    playMidiHelp2.actionUp(progress);
                    setSeekMode();
                } else {
                    stopJiepai();
                    // For example, releasing at 500 with maxxiaojie 100 gives 500*100/1000+1 = 51.
                    currentxiaojie = progress * maxxiaojie / 1000 + 1;
                    application.getService().setClickMidiTick(currentxiaojie);
                    if (playScene == SceneRainbowConnected) {
                        // The rainbow scene also moves playMidiHelp2 to the 0-based fraction, so
                        // at 51 of 100 it is (51-1)/100 = 0.5.
                        playMidiHelp2.mp3Pause((float) (currentxiaojie - 1) / maxxiaojie);
                    }
                    play(1);
                }


            }

            @Override
            public void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
        tvSpeed.setOnClickListener((v) -> showSpeed());
        setjeipaiPlayMode(false);
        FluidUtil.getInstance().initFluid(mContext);
    }

    public void setAi(boolean isAi, String musiclibraryId, int classPlatform, int courseType, int teachingType) {
        this.isAi = isAi;
        this.musiclibraryId = musiclibraryId;
        this.classPlatform = classPlatform;
        this.courseType = courseType;
        this.teachingType = teachingType;
    }

    /**
     * Passes the flag to the GmnUtils singleton; the constructor and onStart both reset it to
     * false.
     */
    public void setjeipaiPlayMode(boolean sf) {
        GmnUtils.getInstance().setMidiPlayMode(sf);
    }

    public void setMusicUseInfoReport(MusicUseInfoReport musicUseInfoReport) {
        this.musicUseInfoReport = musicUseInfoReport;
    }

    /**
     * Builds a fresh horizontal picker each time, marks the current speed, scrolls near it and
     * applies the choice on tap; dismissing the popup unchecks tvSpeed.
     */
    private void showSpeed() {
        PopUtils popUtils = new PopUtils(mContext, R.layout.layout_speed);
        speedPop = popUtils;
        popUtils.rootView.setOnClickListener((v) -> popUtils.dismiss());
        RecyclerView view = speedPop.getView(R.id.list);
        view.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // With xishu at 1, every value from 20 through 208 passes the test, giving 189 entries.
        if (mOptionsItems2.size() == 0)
            for (int i = 20; i <= 208; i++) {
                if (i % xishu == 0)
                    mOptionsItems2.add(i);
            }
        SpeedAdapter adapter = new SpeedAdapter(mContext, mOptionsItems2, R.layout.item_speed);
        // Seeds the speed from the item's bpm: speed 60 with beat "3/8" gives 60*8/4 = 120. This
        // needs playBean to be loaded already.
        if (changeSudu == -1)
            changeSudu = (playBean.getSpeed() * jiepaiName / 4);
        adapter.setChoseBean((int) (changeSudu * xishu));
        // Scrolls so that up to two entries show before the marked one: index 5 scrolls to 3,
        // index 2 to 1, and index 1 or 0 to itself.
        for (int i = 0; i < mOptionsItems2.size(); i++) {
            if (mOptionsItems2.get(i) == (int) (changeSudu * xishu)) {
                if (i - 2 > 0) {
                    view.scrollToPosition(i - 2);
                } else if (i - 1 > 0) {
                    view.scrollToPosition(i - 1);
                } else {
                    view.scrollToPosition(i);
                }
            }
        }
        view.setAdapter(adapter);
        adapter.setOnItemClickListener((position) -> {
            adapter.setChoseBean(mOptionsItems2.get(position));
            // Stores the picked value divided by xishu, the reverse of the scaling used to mark
            // the entry.
            changeSudu = (int) (mOptionsItems2.get(position) / xishu);
            // Connected scenes stop and replay through message 1006 one second later, and the
            // unconnected scene reloads through 2003. ScenePlayMp3 has no case here, so the value
            // is only stored.
            switch (playScene) {
                case SceneConnected:
                case SceneRainbowConnected:
                    stop();
                    // Removing the pending message first merges quick repeated taps into a single
                    // replay.
                    mHandler.removeMessages(1006);
                    mHandler.sendEmptyMessageDelayed(1006, 1000);
                    hideSpeedPop();
                    break;
                case SceneUnConnected:
                    hideSpeedPop();
                    mHandler.removeMessages(2003);
                    mHandler.sendEmptyMessageDelayed(2003, 1000);
                    break;
            }
        });
        speedPop.setOnDismissListener(() -> tvSpeed.setChecked(false));
        speedPop.showAsDropDown(tvSpeed, -mContext.getResources().getDimensionPixelOffset(R.dimen.size115),
                -mContext.getResources().getDimensionPixelOffset(R.dimen.size110));
    }

    /**
     * rlMp3 is dereferenced by playMidi, playMp3, playMidiNoNetwork, cleanPlay, onCloseClick and
     * connectionChange, so call this before any item is played.
     */
    public void setMp3View(View view) {
        rlMp3 = view;
        tvName1 = view.findViewById(R.id.tv_name);
        tvSubtitle1 = view.findViewById(R.id.tv_subtitle);
        tvPlayTime1 = view.findViewById(R.id.tv_play_time);
        tvTotalTime1 = view.findViewById(R.id.tv_total_time);
        view.findViewById(R.id.tv_play).setOnClickListener(this);//继续  暂停
        view.findViewById(R.id.tv_replay).setOnClickListener(this);//重新播放
        view.findViewById(R.id.tv_close).setOnClickListener(this);//关闭
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setBookId(String bookId, String musicId) {
        this.bookId = bookId;
        this.musicId = musicId;
    }

    /**
     * Replaces the placeholder TextViews made in the constructor with the views that the handler
     * ticks write to.
     */
    public void setTvCode(TextView code, TextView code1) {
        tvCode = code;
        tvCode1 = code1;
    }

    public void setApp_video_box(View app_video_box) {
        this.app_video_box = app_video_box;
    }

    /**
     * tvMp3 is the view that decides between timer type 1 and 2 and whether msg2001 unchecks a
     * button, so it must be set before playback taps arrive.
     */
    public void setTvJiepai(CompoundButton tvShipin, CompoundButton tvMidi,
                            CompoundButton tvMp3, CompoundButton cbjiepai) {
        this.tvShipin = tvShipin;
        this.tvMidi = tvMidi;
        this.tvMp3 = tvMp3;
        this.tvJiepai = cbjiepai;
    }

    public void setAdapter(MidiPlayAdapter2 midiPlayAdapter2, Mp3PlayAdapter2 mp3PlayAdapter2, VideoPlayAdapter2 videoPlayAdapter2) {
        this.midiPlayAdapter2 = midiPlayAdapter2;
        this.mp3PlayAdapter2 = mp3PlayAdapter2;
        this.videoPlayAdapter2 = videoPlayAdapter2;

    }

    public void setOnSendMsglistener(SendMsgListener onSendMsglistener) {
        this.onSendMsglistener = onSendMsglistener;
    }

    /**
     * Dispatches on playScene and then on the button. For tv_play, the tag that play, pause and
     * stop1 leave on tvPlay chooses the action: null or "" starts fresh, "play" pauses, "pause"
     * resumes.
     */
    public void onViewPlayClicked(View view) {
        if (playScene == SceneConnected) {
            switch (view.getId()) {
                case R.id.tv_replay:
                    currentxiaojie = 1;
                    setReplayProgress();
                    tvcurrentxj.setText("1");// 恢复到1
                    UmengUtils.toClick(mContext, "分手助弹", "重新播放");
                    // Restarts the timer as type 1 when tvMp3 is unchecked and type 2 when it is
                    // checked.
                    reSet(!tvMp3.isChecked() ? 1 : 2);
                    if (musicUseInfoReport != null) {//分手助弹
                        musicUseInfoReport.updateToolsUseStatus(true);
                    }
                    startTime = 0;
                    endTime = 0;
                    break;
                case R.id.tv_play:
                    UmengUtils.toClick(mContext, "分手助弹", "继续播放");
                    String tag = (String) view.getTag();
                    // A fresh start flushes earlier timers, applies any position saved by
                    // connectionChange, seeks the service to currentxiaojie and plays.
                    if (tag == null || "".equals(tag)) {
                        upTime();
                        if (connectionChanged) {
                            // Converts the bar position saved at the connection change into a
                            // 1-based measure. 500 of 1000 with 100 measures gives 51.
                            currentxiaojie = connectionChangedProgress * maxxiaojie / 1000 + 1;
                            connectionChanged = false;
                        }
                        setReplayProgress();
                        play(1);
                        startTime(!tvMp3.isChecked() ? 1 : 2);
                        if (musicUseInfoReport != null) {//分手助弹
                            musicUseInfoReport.updateToolsUseStatus(true);
                        }
                    } else if ("play".equals(tag)) {
                        if (application.getService() != null) {
                            if (application.getService().sp.isRunning) {
                                pause();
                            } else {
                                stop();
                            }
                        }
                        if (musicUseInfoReport != null) {//分手助弹
                            musicUseInfoReport.updateToolsUseStatus(false);
                        }
                    } else if ("pause".equals(tag)) {
                        application.getService().setClickMidiTick(currentxiaojie);
                        reSetWithPause();
                        if (musicUseInfoReport != null) {//分手助弹
                            musicUseInfoReport.updateToolsUseStatus(true);
                        }
                    }
                    break;
            }
        } else if (playScene == SceneUnConnected || playScene == ScenePlayMp3) {
            switch (view.getId()) {
                case R.id.tv_replay:
                    UmengUtils.toClick(mContext, "智能伴奏", "重新播放");
                    try {
                        // The beat is parsed again because playBean may have changed since the
                        // last load; "6/8" gives 6 and 8.
                        String[] beat = playBean.getBeat().split("/");
                        jiepaicode = Integer.parseInt(beat[0]);
                        jiepaiName = Integer.parseInt(beat[1]);
                    } catch (Exception e) {
                        jiepaicode = 4;
                        jiepaiName = 4;
                    }
                    stopJiepai();
                    if (playScene == SceneUnConnected) {
                        if (playMidiHelp2 == null)
                            return;
                        // A prelude longer than 2 becomes a delay in milliseconds. Speed 120, beat
                        // 4/4 and prelude 4 give 1000*60*4*4*2/(120*4) = 4000 ms; a prelude of 2
                        // or less gives 0.
                        if (playBean.getPreludeSection() > 2) {
                            playMidiHelp2.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode,
                                    1000 * 60 * 4 * jiepaicode * (playBean.getPreludeSection().intValue() - 2) / (playBean.getSpeed() * jiepaiName));
                        } else {
                            playMidiHelp2.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode, 0);
                        }
                        playMidiHelp2.mp3Stop();
                        midiOnPlay(playBean);
                    } else {
                        if (playBean.getPreludeSection() > 2) {
                            mp3Help.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode,
                                    1000 * 60 * 4 * jiepaicode * (playBean.getPreludeSection().intValue() - 2) / (playBean.getSpeed() * jiepaiName));
                        } else {
                            mp3Help.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode, 0);
                        }
                        mp3Help.mp3Stop();
                        mp3OnPlay(playBean);
                    }
                    upTime();
                    startTime(2);
                    if (musicUseInfoReport != null) {//智能伴奏
                        musicUseInfoReport.updateToolsUseStatus(true);
                    }
                    break;
                case R.id.tv_play:
                    tvCodeGone();
                    UmengUtils.toClick(mContext, "智能伴奏", "继续播放");
                    // MP3 resumes inside PlayMp3Help2. MIDI stops PlaySucaiHelp2 with mp3Stop1,
                    // applies any saved position and reloads through onMidiClicked.
                    if (playScene == ScenePlayMp3) {
                        if (playBean.getPreludeSection() > 2) {
                            mp3Help.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode,
                                    1000 * 60 * 4 * jiepaicode * (playBean.getPreludeSection().intValue() - 2) / (playBean.getSpeed() * jiepaiName));
                        } else {
                            mp3Help.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode, 0);
                        }
                        mp3Help.onMp3Clicked(playBean);
                    } else {
                        if (playMidiHelp2 == null)
                            return;
                        if (playBean.getPreludeSection() > 2) {
                            playMidiHelp2.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode,
                                    1000 * 60 * 4 * jiepaicode * (playBean.getPreludeSection().intValue() - 2) / (playBean.getSpeed() * jiepaiName));
                        } else {
                            playMidiHelp2.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode, 0);
                        }
                        playMidiHelp2.mp3Stop1();
                        checkConnectChange();
                        onMidiClicked(playBean);
                    }
                    upTime();
                    // The accompaniment timer starts only if the click left tvPlay checked, so a
                    // click that paused does not start timing.
                    if (tvPlay.isChecked()) {
                        startTime(2);
                    }
                    if (musicUseInfoReport != null) {//智能伴奏
                        musicUseInfoReport.updateToolsUseStatus(true);
                    }
                    break;
            }
        } else if (playScene == SceneRainbowConnected) {
            switch (view.getId()) {
                case R.id.tv_replay:
                    // Resets both the service position and the seek bar, then restarts
                    // PlaySucaiHelp2 from the start with midiOnPlay.
                    currentxiaojie = 1;
                    setReplayProgress();
                    sb_play.setProgress(0);
                    tvcurrentxj.setText("1");//显示当前小节号
                    UmengUtils.toClick(mContext, "分手助弹", "重新播放");
                    reSet(!tvMp3.isChecked() ? 1 : 2);
                    if (musicUseInfoReport != null) {//分手助弹
                        musicUseInfoReport.updateToolsUseStatus(true);
                    }
                    startTime = 0;
                    endTime = 0;
                    playMidiHelp2.mp3Stop();
                    midiOnPlay(playBean);
                    break;
                case R.id.tv_play:
                    UmengUtils.toClick(mContext, "分手助弹", "继续播放");
                    String tag = (String) view.getTag();
                    // A fresh start drives both players: the service plays from currentxiaojie
                    // while PlaySucaiHelp2 reloads and applies any position saved by
                    // connectionChange.
                    if (tag == null || "".equals(tag)) {
                        upTime();
                        setReplayProgress();
                        play(1);
                        startTime(!tvMp3.isChecked() ? 1 : 2);
                        if (musicUseInfoReport != null) {//分手助弹
                            musicUseInfoReport.updateToolsUseStatus(true);
                        }
                        playMidiHelp2.mp3Stop1();
                        checkConnectChange();
                        midiOnPlay(playBean);
                    } else if ("play".equals(tag)) {
                        if (application.getService() != null) {
                            if (application.getService().sp.isRunning) {
                                pause();
                                // Holds PlaySucaiHelp2 at the same fraction as the service, for
                                // example 0.3 at 30 of 100.
                                playMidiHelp2.mp3Pause((float) currentxiaojie / maxxiaojie);
                            } else {
                                stop();
                            }
                        }
                        if (musicUseInfoReport != null) {//分手助弹
                            musicUseInfoReport.updateToolsUseStatus(false);
                        }
                    } else if ("pause".equals(tag)) {
                        application.getService().setClickMidiTick(currentxiaojie);
                        reSetWithPause();
                        if (musicUseInfoReport != null) {//分手助弹
                            musicUseInfoReport.updateToolsUseStatus(true);
                        }
                    }
                    break;
            }
        }

    }

    /**
     * Applies the seek bar position saved by connectionChange once and then clears the flag, so
     * later taps play from wherever the player is.
     */
    private void checkConnectChange() {
        if (connectionChanged && playMidiHelp2 != null) {
            playMidiHelp2.seekTo(connectionChangedProgress);
            playMidiHelp2.setIsRecording(0);
            connectionChanged = false;
        }
    }

    /**
     * Needs application.getService() to be non-null; every play path calls this before starting.
     */
    private void setReplayProgress() {
        application.getService().setClickMidiTick(currentxiaojie);
    }


    /**
     * Creates PlayMidiHelp on first use, marks tvPlay as playing and sets the running flag on the
     * adapter chosen by isMidi.
     */
    @Override
    public void play(int type) {
        if (playMidiHelp == null)
            playMidiHelp = new PlayMidiHelp(mContext, rlPlay, mHandler, application);
        tvPlay.setTag("play");
        tvPlay.setChecked(true);
        if (isMidi == 0) {
            midiPlayAdapter2.isRuning = true;
        } else {
            mp3PlayAdapter2.isRuning = true;
        }
        // Type 1 goes to play2. Any other value reaches play(playBean, type); setLlPlayShow passes
        // the task's exercise speed through playMidi, which is 1 without a matching task.
        if (type == 1) {
            playMidiHelp.play2(playBean);
        } else
            playMidiHelp.play(playBean, type);
    }

    @Override
    public void stopplaymidi() {
        if (playMidiHelp != null) {
            playMidiHelp.stop();
        }
    }

    /**
     * Same state change as play(), but it continues the PlayMidiHelp session instead of starting
     * one.
     */
    public void resume() {
        if (playMidiHelp == null)
            playMidiHelp = new PlayMidiHelp(mContext, rlPlay, mHandler, application);
        playMidiHelp.resume();
        tvPlay.setTag("play");
        tvPlay.setChecked(true);
        if (isMidi == 0) {
            midiPlayAdapter2.isRuning = true;
        } else {
            mp3PlayAdapter2.isRuning = true;
        }
    }

    /**
     * The "pause" tag makes playFinish return early and makes the next tv_play tap resume instead
     * of restart.
     */
    public void pause() {
        if (playMidiHelp != null) {
            playMidiHelp.pause();
        }
        tvPlay.setTag("pause");
        tvPlay.setChecked(false);
        stopJiepai();
        if (isMidi == 0) {
            midiPlayAdapter2.isRuning = false;
        } else {
            mp3PlayAdapter2.isRuning = false;
        }
    }

    /**
     * While tvShipin is checked, positions go to the video by tick; otherwise they go to the
     * service.
     */
    @Override
    public void progresscallback(int progress) {
        if (tvShipin.isChecked()) {
            videoHelp.seekToByTick(progress);
        } else {
            application.getService().setClickMidiTick(progress);
        }
    }

    /**
     * Null helpers are skipped, so this can run before anything has played; stop1 then resets the
     * panel state.
     */
    public void stop() {
        if (mp3Help != null) {
            mp3Help.onPlayStop();
        }
        if (playMidiHelp2 != null) {
            playMidiHelp2.onPlayStop();
        }
        if (playMidiHelp != null)
            playMidiHelp.stop();
        stop1();
    }

    /**
     * Resets the panel state only, without stopping any helper; setLlPlayShow uses it before
     * switching scenes.
     */
    public void stop1() {
        tvCode.setVisibility(View.GONE);
        tvCode1.setVisibility(View.GONE);
        tvPlay.setTag(null);
        tvPlay.setChecked(false);
        if (isMidi == 0) {
            midiPlayAdapter2.isRuning = false;
        } else {
            mp3PlayAdapter2.isRuning = false;
        }
        stopJiepai();
    }


    /**
     * Goes through the full onStop path, so timers are flushed and the video stops as well.
     */
    @Override
    public void Estop() {
        onStop();
    }

    @Override
    public void SendAMidi(byte[] bytes) {

    }

    @Override
    public void onProgress(int progress) {

    }

    /**
     * Type 0 lists the MIDI adapter and any other value the MP3 adapter. Any visible video box is
     * hidden and its video stopped first.
     */
    public void showpupMidi(int type) {
        dialogDismiss();
        if (app_video_box != null && app_video_box.getVisibility() == View.VISIBLE) {
            app_video_box.setVisibility(View.GONE);
            if (vchangeCallback != null)
                vchangeCallback.statechange(app_video_box.getVisibility());
            if (videoHelp != null)
                videoHelp.stopPlay();
        }
        DialogUtils dialogUtils = new DialogUtils(mContext);
        alertDialog = dialogUtils.initDialog(R.layout.pup_play_midi);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView title = dialogUtils.getView(R.id.tv_title);
        if (type == 0) {
            title.setText(mContext.getString(R.string.zhutan1));
            // An empty list shows a toast and closes the dialog just created instead of showing an
            // empty sheet.
            if (midiPlayAdapter2 == null || midiPlayAdapter2.getmData().size() == 0) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.no_zhutan1));
                dialogDismiss();
                return;
            }
        } else {
            title.setText(R.string.banzou1);
            if (mp3PlayAdapter2 == null || mp3PlayAdapter2.getmData().size() == 0) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.no_banzou1));
                dialogDismiss();
                return;
            }
        }
        RecyclerView playlist = dialogUtils.getView(R.id.playlist);
        playlist.setLayoutManager(new LinearLayoutManager(mContext));
        if (type == 0)
            playlist.setAdapter(midiPlayAdapter2);
        else
            playlist.setAdapter(mp3PlayAdapter2);
        // The dialog's tv_chose button posts "jiepaiBack" on the EventBus and closes the dialog.
        View.OnClickListener onClickListener = (v) -> {
            switch (v.getId()) {
                case R.id.tv_chose:
                    EventBus.getDefault().post("jiepaiBack");
                    dialogDismiss();
                    break;
            }
        };
        dialogUtils.getView(R.id.tv_chose).setOnClickListener(onClickListener);
    }

    /**
     * Unlike showpupMidi, this shows the video adapter without checking for an empty list and
     * leaves any running video alone.
     */
    public void showpupVideo() {
        dialogDismiss();
        DialogUtils dialogUtils = new DialogUtils(mContext);
        alertDialog = dialogUtils.initDialog(R.layout.pup_play_midi);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView title = dialogUtils.getView(R.id.tv_title);
        title.setText(mContext.getString(R.string.shifan));

        RecyclerView playlist = dialogUtils.getView(R.id.playlist);
        playlist.setLayoutManager(new LinearLayoutManager(mContext));
        playlist.setAdapter(videoPlayAdapter2);
        View.OnClickListener onClickListener = (v) -> {
            switch (v.getId()) {
                case R.id.tv_chose:
                    EventBus.getDefault().post("jiepaiBack");
                    dialogDismiss();
                    break;
            }
        };
        dialogUtils.getView(R.id.tv_chose).setOnClickListener(onClickListener);
    }

    /**
     * Chooses the scene for playBean and starts or prepares its player. When a task lists the
     * item, its exercise speed is read and task timing starts.
     */
    private void setLlPlayShow(boolean isplay) {
        EventBus.getDefault().post("hidepopview");
        if (playBean == null || TextUtils.isEmpty(playBean.getFilePath())) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.song_non_existent));
            return;
        }
        int exerciseSpeed = 1;
        if (taskDetailList != null) {
            for (PianoTaskDetail detail : taskDetailList) {
                if (detail.getMusicfileId().equals(playBean.getId())) {
                    taskTime = System.currentTimeMillis();
                    exerciseSpeed = detail.getExerciseSpeed();
                    break;
                }
            }
        }

        // The path only has to contain ".mid" or "midi", so "song.mid" and ".../midi/a.dat" both
        // count while "a.mp3" takes the MP3 path.
        boolean isMidiFile = false;
        if (playBean.getFilePath().contains(".mid") || playBean.getFilePath().contains("midi"))
            isMidiFile = true;
        boolean isconnect = false;
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle)
            isconnect = true;
        if (!isMidiFile) {
            playScene = ScenePlayMp3;
            stop1();
            playMp3(isplay);
        } else if (((GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) || GlobalUtils.isA1DengTiao)
                && "1".equals(playBean.getFileType())) {
            // The rainbow scene prepares PlaySucaiHelp2 and also starts the service through
            // playMidi, so both run side by side.
            playScene = SceneRainbowConnected;
            stop1();
            playMidiNoNetwork(isplay);
            playMidi(isplay, exerciseSpeed);
        } else if (isconnect && !GlobalUtils.isDengTiao && !(GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) && !GlobalUtils.isA1DengTiao) {
            // This needs a link and none of the special flags; a piano link while isDengTiao is
            // set falls through to the unconnected scene.
            playScene = SceneConnected;
            stop1();
            playMidi(isplay, exerciseSpeed);
        } else {
            playScene = SceneUnConnected;
            stop1();
            playMidiNoNetwork(isplay);
        }
    }

    /**
     * Creates PlaySucaiHelp2 once. Its end listener stops the ticks, flushes timers, counts task
     * progress and restarts the accompaniment timer when it reports true.
     */
    private void playMidiNoNetwork(boolean isplay) {
        if (playMidiHelp2 == null) {
            playMidiHelp2 = new PlayMidiHelp2(rlPlay, mContext, mHandler);
            playMidiHelp2.setMaxBeat(maxBeat);
            playMidiHelp2.setMp3Listener(isPreLision -> {
                stopJiepai();
                upTime();
                toTask();
                if (isPreLision) {
                    startTime(2);
                }
            });
        }
        // A normal selection clears any earlier speed choice; only a 2003 reload keeps it.
        if (!isMp3changsudu) {
            PlaySucaiHelp.changeSudu = -1;
        }
        try {
            String[] beat = playBean.getBeat().split("/");
            jiepaicode = Integer.parseInt(beat[0]);
            jiepaiName = Integer.parseInt(beat[1]);
        } catch (Exception e) {
            jiepaicode = 4;
            jiepaiName = 4;
        }
        stopJiepai();
        rlPlay.setVisibility(View.VISIBLE);
        EventBus.getDefault().post("showPlayer");
        rlMp3.setVisibility(View.GONE);
        tvName.setText(playBean.getName());
        tvSubtitle.setText(playBean.getBeat() + "  " + playBean.getSpeed() * jiepaiName / 4 + "bpm");
        // The helper's total is 0 before anything loads, so the duration is read from the file
        // instead.
        int mp3Total = playMidiHelp2.getMp3Total();
        if (mp3Total == 0) {
            mp3Total = (int) MediaPlayerHelp.getVideoOrAudioDuration(playBean.getFilePath());
        }
        tvTotalTime.setText(DecimalUtil.getFormatData(mp3Total));
        // With isplay false, as after connectionChange, only the labels are refreshed and nothing
        // starts.
        if (isplay) {
            tvPlayTime.setText("00:00");
            if (playBean.getPreludeSection() > 2) {
                playMidiHelp2.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode,
                        1000 * 60 * 4 * jiepaicode * (playBean.getPreludeSection().intValue() - 2) / (playBean.getSpeed() * jiepaiName));
            } else {
                playMidiHelp2.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode, 0);
            }
            midiOnPlay(playBean);
        }
    }

    /**
     * Same flow as playMidiNoNetwork for MP3 files, shown on rlMp3 instead of rlPlay.
     */
    private void playMp3(boolean isplay) {
        if (mp3Help == null && rlMp3 != null) {
            mp3Help = new PlayMp3Help2(rlMp3);
            mp3Help.setMp3Listener(isPreLision -> {
                stopJiepai();
                upTime();
                toTask();
                if (isPreLision) {
                    startTime(2);
                }
            });
        }
        try {
            String[] beat = playBean.getBeat().split("/");
            jiepaicode = Integer.parseInt(beat[0]);
            jiepaiName = Integer.parseInt(beat[1]);
        } catch (Exception e) {
            jiepaicode = 4;
            jiepaiName = 4;
        }
        stopJiepai();
        rlPlay.setVisibility(View.GONE);
        rlMp3.setVisibility(View.VISIBLE);
        EventBus.getDefault().post("showPlayer");
        tvName1.setText(playBean.getName());
        tvSubtitle1.setText(playBean.getBeat() + "  " + playBean.getSpeed() * jiepaiName / 4 + "bpm");
        int mp3Total = mp3Help.getMp3Total();
        if (mp3Total == 0) {
            mp3Total = (int) MediaPlayerHelp.getVideoOrAudioDuration(playBean.getFilePath());
        }
        tvTotalTime1.setText(DecimalUtil.getFormatData(mp3Total));
        tvPlayTime1.setText("00:00");
        if (isplay) {
            if (playBean.getPreludeSection() > 2) {
                mp3Help.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode,
                        1000 * 60 * 4 * jiepaicode * (playBean.getPreludeSection().intValue() - 2) / (playBean.getSpeed() * jiepaiName));
            } else {
                mp3Help.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode, 0);
            }
            mp3OnPlay(playBean);
        }
    }

    /**
     * The second argument reaches play() as its type, so 1 plays through play2.
     */
    private void playMidi(boolean isplay, int changeSudu) {
        rlPlay.setVisibility(View.VISIBLE);
        EventBus.getDefault().post("showPlayer");
        tvCode.setVisibility(View.GONE);
        tvCode1.setVisibility(View.GONE);
        rlMp3.setVisibility(View.GONE);
        cbjiepai.setVisibility(View.VISIBLE);
        tvSpeed.setVisibility(View.VISIBLE);
        tvName.setText(playBean.getName());
        int beatUnit;
        try {
            // The subtitle bpm scales speed by the beat unit over 4: speed 60 with "6/8" shows
            // 120bpm.
            beatUnit = Integer.valueOf(playBean.getBeat().split("/")[1]);
        } catch (Exception e) {
            beatUnit = 4;
        }
        tvSubtitle.setText(playBean.getBeat() + "  " + playBean.getSpeed() * beatUnit / 4 + "bpm");//主弹bpm=速度*比例为每分钟节拍
        if (total == 0) {
            total = (int) MediaPlayerHelp.getVideoOrAudioDuration(playBean.getFilePath());
        }
        tvTotalTime.setText(DecimalUtil.getFormatData(total));
        if (isplay) {
            // Always starts from 1, so choosing an item again never continues an earlier position.
            currentxiaojie = 1;
            setReplayProgress();

            tvPlayTime.setText("00:00");
            play(changeSudu);
        }
    }

    /**
     * Only paths ending in "mp3" are started; other files leave the panel shown but idle.
     */
    private void mp3OnPlay(MusicMp3ListBean playBean) {
        if (playBean.getFilePath().endsWith("mp3")) {
            mp3Help.onPlay(playBean);
        }
    }

    /**
     * Plays only when accompanyType is 1 and the path does not end in "mp3". A cached file is used
     * directly.
     */
    private void midiOnPlay(MusicMp3ListBean playBean) {
        if (playBean.getAccompanyType() == 1 && !playBean.getFilePath().endsWith("mp3")) {
            File midiFile = FileUtils.getMidiFile(mContext, playBean.getId());
            if (midiFile.exists()) {
                playMidiHelp2.onPlay(playBean, midiFile.getAbsolutePath());
            } else {
                // Without a cached file, the play parameters are fetched on the IO scheduler and
                // stored, and the service downloads the file; a failed fetch is only logged.
                RetrofitUtils.getInstance()
                        .getEduMusicfileMidiplayparamByMusicId(playBean.getFileType(), musicId)
                        .subscribeOn(Schedulers.io())
                        .subscribe(eduMusicfileMidiplay -> {
                            SaveMidiUtil.Companion.setMidisoundparams(eduMusicfileMidiplay.getResultData());
                            application.getService().downLoadMidi(playBean.getFilePath(), midiFile.getAbsolutePath());
                        }, e -> Log.d("jumper", "获取SoundSourceBean失败"));
                // The download callback plays on the UI thread and then clears itself, so it fires
                // once per download.
                SaveMidiUtil.setCallBack((midiPath -> mContext.runOnUiThread(() -> {
                    playMidiHelp2.onPlay(playBean, midiPath);
                    SaveMidiUtil.setCallBack(null);
                })));
            }
        }
    }

    //cleanPlay(0)：清空全部，cleanPlay(5):保留视频，cleanPlay(6):保留midi，cleanPlay(7):保留mp3，cleanPlay(8):保留节拍
    public void cleanPlay(int i) {
        // Every path ends with stop() and upTime(), so playback always halts and timers are
        // reported even for the modes the argument keeps.
        dialogDismiss();
        if (onSendMsglistener != null)
            onSendMsglistener.dismissAllDialog();
        // The teacher gets status 0 unless the kept mode is still active, or the argument is 8.
        if (((i == 6 && tvMidi.isChecked()) ||
                (i == 7 && tvMp3.isChecked()) || i == 8)) {
        } else {
            if (onSendMsglistener != null) {
                onSendMsglistener.sendStatusToTearcher(0);
            }
        }

        if (i != 5) {
            if (app_video_box != null && app_video_box.getVisibility() == View.VISIBLE) {
                app_video_box.setVisibility(View.GONE);
                if (vchangeCallback != null)
                    vchangeCallback.statechange(app_video_box.getVisibility());
                if (videoHelp != null)
                    videoHelp.stopPlay();
            }
            if (tvShipin != null) {
                tvShipin.setChecked(false);
            }
        }
        // The panels are hidden here only if the MIDI mode is the one that was shown (isMidi 0);
        // the MP3 block below does the same for isMidi 2.
        if (i != 6) {
            if (isMidi == 0) {
                rlPlay.setVisibility(View.GONE);
                rlMp3.setVisibility(View.GONE);
                EventBus.getDefault().post("hidePlayer");
            }

            if (midiPlayAdapter2 != null) {
                midiPlayAdapter2.playBean = null;
                midiPlayAdapter2.isRuning = false;
            }
            if (tvMidi != null) {
                tvMidi.setChecked(false);
            }

        }

        if (i != 7) {
            if (isMidi == 2) {
                rlPlay.setVisibility(View.GONE);
                rlMp3.setVisibility(View.GONE);
                EventBus.getDefault().post("hidePlayer");
            }
            if (mp3PlayAdapter2 != null) {
                mp3PlayAdapter2.playBean = null;
                mp3PlayAdapter2.isRuning = false;
            }
            if (tvMidi != null) {
                tvMp3.setChecked(false);
            }

        }

        if (i != 8) {
            if (tvJiepai != null && tvJiepai.isChecked()) {
                tvJiepai.setChecked(false);
                stopJiepai();
            }
        }
        stop();
        upTime();
    }


    /**
     * Restarts the ticks at the current speed and beat. It needs a beat string of at least 3
     * characters, such as "4/4", and a playMidiHelp that play() or resume() has already created.
     */
    public void startJiepai() {
        if (playBean == null) return;
        if (playBean.getBeat() == null || playBean.getBeat().length() < 3) {
            return;
        }
        try {
            String[] beat = playBean.getBeat().split("/");
            jiepaicode = Integer.parseInt(beat[0]);
            jiepaiName = Integer.parseInt(beat[1]);
        } catch (NumberFormatException e) {
            jiepaicode = 4;
            jiepaiName = 4;
        }
        suducode = playBean.getSpeed();
        stopJiepai();
        // A picked speed overrides the item speed, scaled by the beat unit: speed 100 with "6/8"
        // ticks at 100*8/4 = 200.
        jiepaiHelp.startClicked((playMidiHelp.getChangeSudu() == -1 ? suducode : playMidiHelp.getChangeSudu()) * jiepaiName / 4, jiepaicode);
        tvPlay.setChecked(true);
    }

    /**
     * Starts the ticks as type 1, which makes the handler only advance the count labels and skip
     * the scene-specific start logic.
     */
    public void startJiepai(int suducode, int jiepaicode, int jiepaiName) {
        code = 0;
        this.suducode = suducode;
        this.jiepaicode = jiepaicode;
        jiepaiHelp.stopClicked();
        jiepaiHelp.startClicked(suducode, jiepaicode);
        jiepaiHelp.setType(1);
    }

    /**
     * Resets the tick counter and mode and hides both count labels, so the next tick starts again
     * from code 0.
     */
    public void stopJiepai() {
        code = 0;
        jiepaiHelp.stopClicked();
        jiepaiHelp.setCbjiepai(cbjiepai);
        jiepaiHelp.setType(0);
        tvCodeGone();
    }


    // 遥控器进度条增长回调接口
    @Override
    public void process(int progress, int total) {
        //遥控器读秒回调
        if (total == 0)
            return;
        // A total of 0 is ignored. The first progress after a reset becomes startTime, and every
        // call moves endTime.
        if (startTime == -1)
            startTime = progress;
        endTime = progress;
        this.total = total;
        if (playBean == null)
            return;
        mContext.runOnUiThread(() -> {
            if (tvPlayTime != null) {
                tvPlayTime.setText(DecimalUtil.getFormatData(progress));
                tvTotalTime.setText(DecimalUtil.getFormatData(total));
            }
            // Converts to the 0..1000 seek range: 30000 of 120000 gives 250.0.
            float progress1 = progress * 1000.0F / total;
            sb_play.setProgress(progress1);
            Log.d("jumper", "process setProgress======" + progress1);
            playBean.setDate(DecimalUtil.getFormatData(progress) + " / " + DecimalUtil.getFormatData(total));
            playBean.setAllDate(DecimalUtil.getFormatData(total));
            if (midiPlayAdapter2 != null)
                midiPlayAdapter2.notifyDataSetChanged();
            if (mp3PlayAdapter2 != null)
                mp3PlayAdapter2.notifyDataSetChanged();
        });
    }

    // 遥控器显示 节 回调接口
    @Override
    public void processxj(int currentxiaojie, int maxxiaojie) {
        //遥控器节
        if (currentxiaojie != -1)
            this.currentxiaojie = currentxiaojie;
        // An odd count is rounded up to even, so 37 becomes 38. A current value of -1 leaves
        // currentxiaojie unchanged but resets the bar to max 1000 without a sign.
        if (maxxiaojie % 2 != 0)
            this.maxxiaojie = maxxiaojie + 1;
        else
            this.maxxiaojie = maxxiaojie;
        sb_play.post(() -> {
            if (currentxiaojie == -1) {
                sb_play.getConfigBuilder().signHeight(0).showSign(false).max(1000).build();
            } else {
                if (sb_play.getConfigBuilder().getSignHeight()!=0){
                    sb_play.getConfigBuilder().signHeight(0).showSign(false).build();
                }
            }
        });
        // Shows the next number, as long as it does not pass the stored maximum.
        if (this.currentxiaojie + 1 <= this.maxxiaojie) {
            mContext.runOnUiThread(() -> tvcurrentxj.setText((this.currentxiaojie + 1) + ""));
        }
    }

    /**
     * Ticks stop before the tag check, so even a manual pause ends them; the rest runs only for a
     * natural end.
     */
    @Override
    public void playFinish() {
        mContext.runOnUiThread(() -> {
            stopJiepai();
            //手动停止播放
            if ("pause".equals(tvPlay.getTag())) {
                return;
            }
            tvPlay.setTag(null);
            tvPlay.setChecked(false);
            tvCode.setVisibility(View.GONE);
            tvCode1.setVisibility(View.GONE);
            sb_play.setProgress(0);
            tvPlayTime.setText(DecimalUtil.getFormatData(total));
            isFullplay = true;
            if (isMidi == 0) {
                midiPlayAdapter2.isRuning = false;
                midiPlayAdapter2.notifyDataSetChanged();
                currentxiaojie = 1;
                sb_play.setProgress(0);
                tvcurrentxj.setText("1");
                toTask();
                // Playback stops when tvXunhuan is unchecked, or on a tablet when the mode button
                // is unchecked; otherwise the piece replays from the start with reSet.
                if ((ScreenUtils.isPad(mContext) && !tvMidi.isChecked()) || !tvXunhuan.isChecked()) {
                    upTime();
                    sb_play.setProgress(0);
                    tvPlayTime.setText("00:00");
                    if (musicUseInfoReport != null) {//分手助弹
                        musicUseInfoReport.updateToolsUseStatus(false);
                    }
                } else {
                    setReplayProgress();
                    reSet(1);
                }
            } else {
                mp3PlayAdapter2.isRuning = false;
                mp3PlayAdapter2.notifyDataSetChanged();
                toTask();
                if ((ScreenUtils.isPad(mContext) && !tvMp3.isChecked()) || !tvXunhuan.isChecked()) {
                    upTime();
                    if (musicUseInfoReport != null) {//分手助弹
                        musicUseInfoReport.updateToolsUseStatus(false);
                    }
                } else {
                    reSet(2);
                }
            }
        });
    }

    AlertDialog alertDialog;

    /**
     * Loads the adapter's current item and sets isMidi: 2 for MP3, 0 for MIDI. An empty item
     * unchecks its button and returns.
     */
    private void msg2001(boolean isplay, boolean isMp3) {
        dialogDismiss();
        if (tvXunhuan != null)
            tvXunhuan.setChecked(false);
        isMidi = isMp3 ? 2 : 0;
        playBean = !isMp3 ? midiPlayAdapter2.playBean : mp3PlayAdapter2.playBean;
        if (!TextUtils.isEmpty(volumeLd) && playBean != null) {
            playBean.setPianoVolumeGain(volumeLd);
        }
        // This check runs only once tvMp3 is set; without it, setLlPlayShow still rejects an empty
        // item with a toast.
        if (tvMp3 != null && (playBean == null || TextUtils.isEmpty(playBean.getFilePath()))) {
            (isMp3 ? tvMp3 : tvMidi).setChecked(false);
            return;
        }
        setLlPlayShow(isplay);
        if (playBean == null) {
            if (tvMp3 != null)
                (!isMp3 ? tvMidi : tvMp3).setChecked(false);
            return;
        }
        if (tvMp3 != null)
            (!isMp3 ? tvMidi : tvMp3).setChecked(true);
        // Tells the teacher 4 for an MP3 item and 3 for a MIDI item.
        if (onSendMsglistener != null) {
            onSendMsglistener.sendStatusToTearcher(isMp3 ? 4 : 3);
        }
        banzouTime = System.currentTimeMillis();
    }

    public void setonVideoShowCallback(VideoShowChangeLisener vchangeCallback) {
        this.vchangeCallback = vchangeCallback;
    }

    public void setVideoMidiInfo(VedioEvent vedioEvent) {

    }

    /**
     * Same cache-or-download flow as midiOnPlay, but with no accompanyType check, and it continues
     * through onMp3Clicked instead of onPlay.
     */
    public void onMidiClicked(MusicMp3ListBean playBean) {
        if (playMidiHelp2 == null)
            return;
        File midiFile = FileUtils.getMidiFile(mContext, playBean.getId());
        if (midiFile.exists()) {
            playMidiHelp2.onMp3Clicked(playBean, midiFile.getAbsolutePath());
        } else {
            RetrofitUtils.getInstance()
                    .getEduMusicfileMidiplayparamByMusicId(playBean.getFileType(), musicId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(eduMusicfileMidiplay -> {
                        SaveMidiUtil.Companion.setMidisoundparams(eduMusicfileMidiplay.getResultData());
                        application.getService().downLoadMidi(playBean.getFilePath(), midiFile.getAbsolutePath());

                    }, e -> Log.d("jumper", "获取SoundSourceBean失败"));
            SaveMidiUtil.setCallBack((midiPath -> mContext.runOnUiThread(() -> {
                playMidiHelp2.onMp3Clicked(playBean, midiPath);
                SaveMidiUtil.setCallBack(null);
            })));

        }
    }


    public void onStart() {
        setjeipaiPlayMode(false);
        jiepaiHelp.onResume();
    }

    /**
     * Exceptions are printed and swallowed, so a failure in one step skips the steps after it
     * without ending the caller.
     */
    public void onStop() {
        try {
            stop();
            jiepaiHelp.onPause();
            upTime();
            if (videoHelp != null)
                videoHelp.stopPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when no video was ever opened, leaving the back press to the caller.
     */
    public boolean onBackPressed() {
        if (videoHelp != null)
            return videoHelp.onBackPressed();
        return false;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_close) {
            onCloseClick();
            EventBus.getDefault().post("hidepopview");
            UmengUtils.toClick(mContext, "素材使用", "关闭");
        } else if (view.getId() == R.id.tv_replay || view.getId() == R.id.tv_play) {
            // Records whether the last play-bar tap was replay; the shown code only sets this
            // field.
            isReplay = view.getId() == R.id.tv_replay;
            onViewPlayClicked(view);
        } else if (view.getId() == R.id.iv_play_close) {
            if (videoHelp != null)
                videoHelp.onBackPressed();
            cleanPlay(0);
            UmengUtils.toClick(mContext, "视频播放", "关闭");
        } else if (view.getId() == R.id.cb_jiepai_midi) {
            UmengUtils.toClick(mContext, "素材使用", "点击节拍静音");
            // Persists the checkbox so the constructor restores it next time.
            SharedPreferencesUtils.saveBoolean("PlaySucaiHelp_jiepai",cbjiepai.isChecked());
        }
    }

    public void onCloseClick() {
        rlPlay.setVisibility(View.GONE);
        rlMp3.setVisibility(View.GONE);
        EventBus.getDefault().post("hidePlayer");
        // The speed choice is cleared only once a PlaySucaiHelp2 exists; cleanPlay(0) then stops
        // all modes and the position is reset to 1.
        if (playMidiHelp2 != null)
            PlaySucaiHelp.changeSudu = -1;
        cleanPlay(0);
        currentxiaojie = 1;
        tvcurrentxj.setText(currentxiaojie + "");//显示当前小节号
        sb_play.setProgress(0);
        if (musicUseInfoReport != null) {//分手助弹
            musicUseInfoReport.updateToolsUseStatus(false);
        }
    }

    //隐藏弹出框
    public void dialogDismiss() {
        if (alertDialog != null)
            alertDialog.dismiss();
    }

    public interface SendMsgListener {
        void sendStatusToTearcher(int i);

        void dismissAllDialog();
    }

    public interface VideoListener {
        void onVideoOpen();

        void onVideoClose();
    }

    /**
     * With musicUseInfoReport set, only the played span is reported, and only when endTime exceeds
     * startTime. Otherwise a report map is posted and its reply is ignored.
     */
    public void eduInformationReport(long duration, int type, int playAmount) {
        if (musicUseInfoReport != null) {//分手助弹
            if (endTime > startTime) {
                // A span from 5000 to 65000 is reported as 60.
                musicUseInfoReport.toolsUsenotFull(6, startTime, endTime, playBean.getId(), (endTime - startTime) / 1000, isFullplay);
                isFullplay = false;
            }
        } else {
            Map<String, Object> map = new HashMap<>();
            // musiclibraryId takes bookId, while systemType 2 and userType 1 are fixed for every
            // report.
            map.put("courseId", courseId);
            map.put("duration", duration);
            map.put("dateTime", TimeUtils.formatMessageTime(System.currentTimeMillis()));
            map.put("musicId", musicId);
            map.put("musiclibraryId", bookId);
            map.put("playAmount", playAmount);
            map.put("systemType", 2);
            map.put("taskPianoId", taskPianoId);
            map.put("type", type);
            map.put("userType", 1);
            RetrofitUtils.getInstance().eduInformationReport(RetrofitUtils.getJsonRequestBody(map)).enqueue(new Callback<GsonSimpleBean>() {
                @Override
                public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                }

                @Override
                public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Type 0 sets shifanTime, 1 sets zhutanTime, 2 sets banzouTime; other values do nothing.
     */
    private void startTime(int type) {
        //0示范 1主弹 2伴奏
        if (type == 0) {
            shifanTime = System.currentTimeMillis();
        } else if (type == 1) {
            zhutanTime = System.currentTimeMillis();
        } else if (type == 2) {
            banzouTime = System.currentTimeMillis();
        }
    }

    /**
     * Each running timer is turned into whole seconds, added to its total and cleared: 90,500 ms
     * elapsed adds 90. Task time goes into taskTimeTotal, which updateTaskNumber reports instead
     * of updata.
     */
    public void upTime() {
        long elapsedSecs = 0;
        if (shifanTime > 0) {
            elapsedSecs = (System.currentTimeMillis() - shifanTime) / 1000;
            shifanTime = 0;
            shifanTimeTotal += elapsedSecs;
        }
        if (zhutanTime > 0) {
            elapsedSecs = (System.currentTimeMillis() - zhutanTime) / 1000;
            zhutanTime = 0;
            zhutanTimeTotal += elapsedSecs;
        }
        if (banzouTime > 0) {
            elapsedSecs = (System.currentTimeMillis() - banzouTime) / 1000;
            banzouTime = 0;
            banzouTimeTotal += elapsedSecs;
        }
        if (taskTime > 0) {
            elapsedSecs = (System.currentTimeMillis() - taskTime) / 1000;
            taskTime = 0;
            taskTimeTotal += elapsedSecs;
        }
        updata();
    }

    /**
     * Reports each non-zero total once and zeroes it: shifan as type 2, zhutan as type 1, banzou
     * as type 3.
     */
    public void updata() {
        if (shifanTimeTotal > 0) {
            eduInformationReport(shifanTimeTotal, 2, 1);
            shifanTimeTotal = 0;
        }
        if (zhutanTimeTotal > 0) {
            eduInformationReport(zhutanTimeTotal, 1, 1);
            zhutanTimeTotal = 0;
        }
        if (banzouTimeTotal > 0) {
            eduInformationReport(banzouTimeTotal, 3, 1);
            banzouTimeTotal = 0;
        }
    }


    @Override
    public void playOver() {
        // Video end flushes the timers and counts the task, like the audio end listeners do.
        upTime();
        toTask();
    }

    @Override
    public void playStart() {
        startTime(0);
    }

    @Override
    public void playPause() {
        upTime();
    }

    @Override
    public void playStop() {
        // The video listener and adapter flag are updated only when both are set.
        upTime();
        if (videoPlayAdapter2 != null && videoListener != null) {
            videoListener.onVideoClose();
            videoPlayAdapter2.isRuning = false;
        }
    }


    /**
     * Only the first task entry matching the item counts, and only while its completed count is
     * below its required count.
     */
    private void toTask() {
        if (taskDetailList != null && playBean != null) {
            for (PianoTaskDetail taskDetail : taskDetailList) {
                if (taskDetail.getMusicfileId().equals(playBean.getId())) {
                    if (taskDetail.getAccomplishNumber() < taskDetail.getExerciseNumber()) {
                        updateTaskNumber(taskDetail.getTaskPianoDetailId(), taskDetail);
                    }
                    break;
                }
            }
        }
    }

    /**
     * The local type is remapped for the server: 3 sends "2", 1 sends "1", 2 sends "3", and any
     * other value sends no type.
     */
    private void updateTaskNumber(String taskPianId, PianoTaskDetail pianoTaskDetail) {
        Map<String, Object> map = new HashMap<>();
        map.put("definitionId", definitionId);
        map.put("musicId", musicId);
        map.put("taskPianoDetailId", taskPianId);
        String detailType = String.valueOf(pianoTaskDetail.getType());
        if ("3".equals(detailType)) {
            map.put("type", "2");
        } else if ("1".equals(detailType)) {
            map.put("type", "1");
        } else if ("2".equals(detailType)) {
            map.put("type", "3");
        }
        map.put("duration", taskTimeTotal);
        // The total is cleared before the reply arrives, so a failed request loses those seconds.
        taskTimeTotal = 0;
        RetrofitUtils.getInstance().updateTaskNumber(RetrofitUtils.getJsonRequestBody(map)).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                // On reply code "0" the local count rises by one. Required 5 and done 3 gives
                // complete 4 and remaining 1, shown in a toast; remaining 0 opens a dialog whose
                // confirm button finishes the activity.
                if (response.body() != null && "0".equals(response.body().getReplyCode())) {
                    Integer type = pianoTaskDetail.getType();
                    int complete = pianoTaskDetail.getAccomplishNumber() + 1;
                    int remaining = pianoTaskDetail.getExerciseNumber() - complete;
                    pianoTaskDetail.setAccomplishNumber(pianoTaskDetail.getAccomplishNumber() + 1);
                    if (remaining == 0) {
                        DialogUtils dialogUtils = new DialogUtils(mContext);
                        AlertDialog alertDialog = dialogUtils.initDialog(R.layout.dialog_task);
                        dialogUtils.getView(R.id.btn_sure).setOnClickListener((v) -> {
                            alertDialog.dismiss();
                            mContext.finish();
                        });
                        dialogUtils.getView(R.id.btn_cancel).setOnClickListener((v) -> {
                            alertDialog.dismiss();
                        });
                    } else {
                        if (type == 3) {
                            ToastUtils.showToast(mContext, mContext.getString(R.string.shifan_complete, complete, remaining), R.layout.toast_task);
                        } else if (type == 1) {
                            ToastUtils.showToast(mContext, mContext.getString(R.string.zhutan_complete, complete, remaining), R.layout.toast_task);
                        } else if (type == 2) {
                            ToastUtils.showToast(mContext, mContext.getString(R.string.banzou_complete, complete, remaining), R.layout.toast_task);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

            }
        });
    }


    /**
     * Restarts play through play(1) from the position set just before, then flushes the earlier
     * timers and starts the timer of the given type.
     */
    private void reSet(int type) {
        sb_play.setProgress(0);
        if (tvPlayTime != null) {
            tvPlayTime.setText("00:00");
        }
        stopJiepai();
        play(1);
        upTime();
        startTime(type);
    }

    //暂停  继续
    private void reSetWithPause() {
        // Continues from the position the caller set with setClickMidiTick, then restarts the
        // matching timer.
        play(1);
        upTime();
        if (tvMp3 != null)
            startTime(tvMp3.isChecked() ? 2 : 1);
    }


    public void hideYidiao(){
        if (playMidiHelp!=null){
            playMidiHelp.hideYidiao();
        }
    }
    public void hideSpeed(){
        hideSpeedPop();
    }

    public void setVolumeLd(String volumeLd) {
        this.volumeLd = volumeLd;
    }

    /**
     * Accepts a call only if at least 1000 ms have passed since the last accepted one: calls at 0,
     * 600 and 1200 ms return true, false, true.
     */
    protected boolean onCheckDouble() {
        //关闭系统多次点击同时响应两次问题
        long buttonDownTime = System.currentTimeMillis();
        if ((buttonDownTime - checkDouble) < 1000) {
            return false;
        }
        checkDouble = buttonDownTime;
        return true;
    }

    public interface VideoShowChangeLisener {
        void statechange(int showid);
    }

    public void hideSpeedPop() {
        if (speedPop != null && speedPop.isShowing())
            speedPop.dismiss();
    }

    /**
     * Set by connectionChange and cleared by whichever play path applies the saved position first.
     */
    boolean connectionChanged;
    int connectionChangedProgress;

    /**
     * When the piano link changes during playback, both players pause, the bar position is saved
     * and after one second the current item is reloaded without autoplay, so msg2001 can pick the
     * new scene.
     */
    public void connectionChange(boolean isConnect) {
        if (!onCheckDouble()) {
            return;
        }
        if (rlPlay.getVisibility() == View.GONE && rlMp3.getVisibility() == View.GONE)
            return;
        tvPlay.setChecked(false);
        tvPlay.setTag("");
        connectionChanged = true;
        connectionChangedProgress = sb_play.getProgress();
        if (playMidiHelp2 != null)
            playMidiHelp2.mp3Pause();
        if (playMidiHelp != null)
            playMidiHelp.pause();
        stopJiepai();
        mHandler.postDelayed(() -> msg2001(false, isBanzou), 1000);

    }

    /**
     * True after a 2001 load and false after 1005, so connectionChange and 2003 reload the same
     * kind of item.
     */
    private boolean isBanzou;

    public void tvCodeGone() {
        tvCode.setVisibility(View.GONE);
        tvCode1.setVisibility(View.GONE);
    }

    public boolean isJiepaiRunning() {
        return jiepaiHelp != null ? jiepaiHelp.isRunning() : false;
    }

    /**
     * Moves the tick counter past full, so later ticks just hide the labels and never call the
     * helper's onPlayStart again; with full 8, code becomes 9.
     */
    public void setSeekMode() {
        if (code <= full) {
            code = full + 1;
            tvCodeGone();
        }
    }

    public void setMaxBeat(int maxBeat) {
        this.maxBeat = maxBeat;
    }

    /******************************   Handler      ******************************/

    public Handler mHandler = new Handler() {
        // Receives the tick messages from jiepaiHelp's handler, the item-selection messages 1005,
        // 2001 and 3001, and the delayed speed-change messages 1006 and 2003.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2002) {
                stopJiepai();
            } else if (msg.what == 1001 || msg.what == ConstantsKt.HANDLER_UPDATEJPUI) {//接节点
                // Ticks are ignored while the activity is not in the foreground, so code does not
                // advance in the background.
                if (!mContext.isForeground()) return;
                full = jiepaicode * 2;
                // With jiepaicode 4, tick 0 shows tvCode, tick 7 shows tvCode1, and ticks from 8
                // on hide both.
                if (code == 0) {//前一节
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode1.setVisibility(View.GONE);
                } else if (code == full - 1) {//后一节
                    tvCode.setVisibility(View.GONE);
                    tvCode1.setVisibility(View.VISIBLE);
                } else if (code >= full) {
                    tvCodeGone();
                    if (PlaySucaiHelp.playScene == PlaySucaiHelp.ScenePlayMp3)
                        jiepaiHelp.setType(0);
                }

                // Type 1, set by the three-argument startJiepai, skips this block so that only the
                // labels advance.
                if (jiepaiHelp == null || jiepaiHelp.getType() != 1) {//动态节拍,静态节拍
                    if (PlaySucaiHelp.playScene == PlaySucaiHelp.ScenePlayMp3) {
                        // With a prelude, the count-in ends at tick jiepaicode + promptBeat - 1: 4
                        // + 1 - 1 = 4. Ticks then stop and the last label hides one beat later.
                        if ((playBean.getPreludeSection() != 0) && code == (jiepaicode + playBean.getPromptBeat() - 1)) {
                            tvCode.setVisibility(View.GONE);
                            tvCode1.setVisibility(View.VISIBLE);
                            jiepaiHelp.stopClicked();//停节
                            // One beat in milliseconds: speed 120 with unit 4 gives 60000*4/480 =
                            // 500.
                            tvCode1.postDelayed(() -> {
                                try {
                                    tvCodeGone();
                                } catch (Exception e) {
                                }
                            }, 1000 * 60 * 4 / (playBean.getSpeed() * jiepaiName));
                            return;
                        } else {
                            // On tick full, the MP3 player starts its countdown display.
                            if (code == full && mp3Help != null) {//上机播放  开始读秒显示
                                //读秒
                                mp3Help.onPlayStart();
                            }
                        }
                    } else {
                        if (PlaySucaiHelp.playScene == PlaySucaiHelp.SceneRainbowConnected || PlaySucaiHelp.playScene == PlaySucaiHelp.SceneUnConnected) {
                            if (code == full && playMidiHelp2 != null) {//上机播放  开始读秒显示
                                //读秒
                                if (PlaySucaiHelp.playScene == PlaySucaiHelp.SceneRainbowConnected) {
                                    // With both flags set, a start at 1 begins from fraction 0
                                    // instead of 1/maxxiaojie.
                                    if (GlobalUtils.isA1DengTiao && GlobalUtils.isOtherBluA2DP && currentxiaojie == 1) {
                                        currentxiaojie = 0;
                                    }
                                    playMidiHelp2.onPlayStart((float) currentxiaojie / maxxiaojie);
                                } else {
                                    playMidiHelp2.onPlayStart(0);
                                }
                            }
                        }
                    }
                }
                /** 动态节拍声 进一拍播放一次 显示code ++ */
                tvCode.setText("" + (code % jiepaicode + 1));
                // The label shows the position within the bar: with jiepaicode 3, codes 0..5 show
                // 1,2,3,1,2,3.
                code++;
            } else if (msg.what == 1009 || msg.what == 1011) {
            } else if (msg.what == 1005) {
                // Loads the MIDI adapter's item with autoplay and a cleared speed choice; 2001
                // below does the same for the MP3 adapter.
                isMp3changsudu = false;
                isBanzou = false;
                PlaySucaiHelp.changeSudu = -1;
                msg2001(true, false);
            } else if (msg.what == 1006) {//调速后重新播放
                // Ignored once the panel is hidden. Otherwise the service restarts at the new
                // speed from currentxiaojie, and in the rainbow scene PlaySucaiHelp2 is held at
                // the same fraction.
                if (rlPlay.getVisibility() != View.VISIBLE)
                    return;
                tvPlayTime.setText("00:00");
                stopJiepai();
                setReplayProgress();
                if (PlaySucaiHelp.playScene == SceneRainbowConnected)
                    playMidiHelp2.mp3Pause((float) currentxiaojie / maxxiaojie);
                play(1);
                upTime();
                startTime(!tvMp3.isChecked() ? 1 : 2);
            } else if (msg.what == 2001) {
                isMp3changsudu = false;
                isBanzou = true;
                PlaySucaiHelp.changeSudu = -1;
                msg2001(true, true);
            } else if (msg.what == 2003) {//选中MP3模式进行调速
                // Keeps changeSudu through the reload, since isMp3changsudu stops
                // playMidiNoNetwork from clearing it.
                isMp3changsudu = true;
                stop();
                msg2001(true, isBanzou);
            } else if (msg.what == 3001) {//视频
                // Plays the video adapter's item; an empty path shows a toast and unchecks
                // tvShipin.
                dialogDismiss();
                if (videoHelp != null)
                    videoHelp.stopPlay();
                playBean = videoPlayAdapter2.playBean;
                String video = videoPlayAdapter2.playBean.getFilePath();
                String midiPath = videoPlayAdapter2.playBean.getRelevanceMidPath();
                if (TextUtils.isEmpty(video)) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.vedio_play_error));
                    tvShipin.setChecked(false);
                    return;
                }
                tvShipin.setChecked(true);
                // When isAi is set, a full-screen activity is chosen by orientation and its course
                // id is set through the static AIJoinActivity.mCourseId, or "" when none is set.
                if (isAi) {
                    Intent intent = new Intent(mContext,
                            ScreenUtils.isLand(mContext) ? PlayVideoActivityLand.class :
                                    PlayVideoActivityLand.PlayVideoActivityPortrait.class);
                    intent.putExtra("videopath", video);
                    intent.putExtra("midipath", midiPath);
                    intent.putExtra("isLoop", true);
                    intent.putExtra("isFromAi", true);
                    intent.putExtra("id", musicId);
                    intent.putExtra("sucaiId", playBean.getId());
                    intent.putExtra("musiclibraryId", musiclibraryId);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("teachingType", teachingType);
                    intent.putExtra("courseType", courseType);
                    intent.putExtra("classPlatform", classPlatform);
                    if (!TextUtils.isEmpty(definitionId))
                        intent.putExtra("definitionId", definitionId);
                    if (!TextUtils.isEmpty(courseId)){
                        AIJoinActivity.mCourseId = courseId;
                    }else {
                        AIJoinActivity.mCourseId = "";
                    }
                    mContext.startActivity(intent);
                } else {
                    // Without isAi, the video plays inline in app_video_box with the volume
                    // override and a task flag, or in a dialog activity when no box was set.
                    if (app_video_box != null) {
                        app_video_box.setVisibility(View.VISIBLE);
                        if (vchangeCallback != null)
                            vchangeCallback.statechange(app_video_box.getVisibility());
                        try {
                            videoHelp = new VideoHelp(mContext, video, midiPath, videoPlayAdapter2.playBean.getRecordPianoType(),
                                    true, TextUtils.isEmpty(volumeLd) ? playBean.getPianoVolumeGain() : volumeLd,
                                    taskDetailList != null && taskDetailList.size() > 0, null);
                            videoHelp.setvs();
                            videoHelp.setOnPlayMsgListener(PlaySucaiHelp.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent intent = new Intent(mContext, DialogPlayVideoActivity.class);
                        intent.putExtra("videopath", video);
                        intent.putExtra("midipath", videoPlayAdapter2.playBean.getRelevanceMidPath());
                        mContext.startActivity(intent);
                    }
                }
                if (onSendMsglistener != null) {
                    onSendMsglistener.sendStatusToTearcher(2);
                }
                // Starts the timer reported as type 2 and, for a task item, the task timer;
                // playStop or playOver flushes them.
                shifanTime = System.currentTimeMillis();
                if (taskDetailList != null) {
                    for (PianoTaskDetail detail : taskDetailList) {
                        if (detail.getMusicfileId().equals(playBean.getId())) {
                            taskTime = System.currentTimeMillis();
                            break;
                        }
                    }
                }
                if (videoPlayAdapter2 != null && videoListener != null)
                    videoListener.onVideoOpen();
            }
        }
    };

}
