/*
 * Controls practice playback for one screen: MIDI files through PlayMidiHelp and the application
 * service, MP3 files through PlayMp3Help2, and video through VideoHelp. The playBean for each mode
 * is picked from an adapter shown in a bottom list dialog. mHandler receives the selection
 * messages and routes MIDI or MP3 picks through setLlPlayShow, which chooses a panel by file
 * extension. Player callbacks (process, processxj, playFinish and the PlayerView events) keep the
 * seek bar, time labels and adapters in step. Per-mode start stamps feed upTime, which sends
 * elapsed seconds through eduInformationReport; setMp3View, setTvJiepai and setAdapter must run
 * before playback, since those fields are used unchecked.
 */
package com.melveren.pianoclass_student.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonlib.ConstantsKt;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_student.adapter.MidiPlayAdapter2;
import com.melveren.pianoclass_student.adapter.Mp3PlayAdapter2;
import com.melveren.pianoclass_student.adapter.VideoPlayAdapter2;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.callback.MidiSendCallBack;
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack;
import com.melveren.pianoclass_student.view.PlayerView;
import com.melveren.pianoclass_student.view.seekbar.SignSeekBar;
import com.melveren.pianoclass_student.view.seekbar.SignUtils;

import fr.dorvelix.android.drawcommand.GmnUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Acts as its own click listener for both panels, as the MIDI progress and finish callback target,
 * and as the PlayerView listener for video.
 */
public class PlaySucaiHelp1 implements View.OnClickListener, MidiSendCallBack, RTCMidiSendCallBack, PlayerView.OnPlayMsgListener {
    private final BaseActivity mContext;
    private final View rlPlay;
    private View rlMp3;
    private final MyApplication application;
    /**
     * Public and never set or read inside this class.
     */
    public long firstplaymiditime = 0;
    /**
     * Current bar position reported by processxj; it is pushed back to the service as the click
     * tick on pause and on resume-from-pause, and reset to 1 on each new selection.
     */
    private int currentxiaojie = 1;
    /**
     * Bar count used to map the 0..100 seek bar onto bars; replaced by each processxj call, so 100
     * only holds until the first report.
     */
    private int maxxiaojie = 100;
    private final TextView tvName;
    private final TextView tvSubtitle;
    private final TextView tvPlayTime;
    private final RadioButton tvSpeed;
    private final CheckBox tvXunhuan;
    private final CheckBox cbjiepai;
    private final CheckBox tvPlay;
    private final View tvReplay;
    private final SignSeekBar sb_play;
    private TextView tvName1;
    private TextView tvSubtitle1;
    private TextView tvPlayTime1;
    private CheckBox tvPlay1;
    private View tvReplay2;
    private PlayMp3Help2 mp3Help;
    private final JiepaiHelp jiepaiHelp;
    private TextView tvCode;
    private TextView tvCode1;
    private PlayMidiHelp playMidiHelp;
    /**
     * Created with no Looper argument, so it binds to the thread that builds this object. It is
     * handed to JiepaiHelp and PlayMidiHelp, and it also handles selection messages read from the
     * three list adapters.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Counter display: every message shows the next count, cycling 1..jiepaicode for two
            // full rounds, then hides both labels.
            if (msg.what == ConstantsKt.HANDLER_UPDATEJPUI) {
                // Example: jiepaicode 4 gives full 8; code 0..7 shows 1,2,3,4,1,2,3,4, and the
                // message at code 8 hides the labels without counting further.
                full = jiepaicode * 2;
                if (code == 0) {

                    tvCode.setVisibility(View.VISIBLE);
                    tvCode1.setVisibility(View.GONE);
                } else if (code >= full) {
                    tvCode.setVisibility(View.GONE);
                    tvCode1.setVisibility(View.GONE);
                    return;
                }
                // code % jiepaicode + 1 turns the running count into a 1-based position within the
                // round.
                tvCode.setText((code % jiepaicode + 1) + "");

                code++;
            } else if (msg.what == 1005) {
                dialogDismiss();
                currentxiaojie=1;
                application.getService().setClickMidiTick(currentxiaojie);
                sb_play.setProgress(0);
                // The shared playBean is overwritten here, so any MP3 bean picked earlier stops
                // being the target of the play buttons.
                playBean = midiPlayAdapter2.playBean;
                if (playBean != null && !TextUtils.isEmpty(playBean.getFilePath())) {
                    setLlPlayShow();
                    tvMidi.setChecked(true);
                    // Starts the per-mode timer that upTime later turns into reported seconds.
                    zhutanTime = System.currentTimeMillis();
                } else {
                    tvMidi.setChecked(false);

                }

            } else if (msg.what == 1006) {
                sb_play.setProgress(0);
                // total is in milliseconds; for example 125000 formats as 02:05, since
                // 125000/1000/60 = 2 and 125 % 60 = 5.
                tvPlayTime.setText("00:00 / " + new DecimalFormat("00").format(total / 1000 / 60) + ":" + new DecimalFormat("00").format(total / 1000 % 60));
                reSetWithPause();
            } else if (msg.what == 2001) {
                dialogDismiss();
                currentxiaojie=1;
                application.getService().setClickMidiTick(currentxiaojie);
                sb_play.setProgress(0);
                playBean = mp3PlayAdapter2.playBean;
                if (playBean != null && !TextUtils.isEmpty(playBean.getFilePath())) {
                    setLlPlayShow();
                    tvMp3.setChecked(true);
                    banzouTime = System.currentTimeMillis();
                } else {
                    tvMp3.setChecked(false);
                }
            } else if (msg.what == 3001) {
                dialogDismiss();
                if (videoHelp != null)
                    videoHelp.stopPlay();
                currentxiaojie=1;
                application.getService().setClickMidiTick(currentxiaojie);
                sb_play.setProgress(0);
                playBean = videoPlayAdapter2.playBean;
                String filePath = videoPlayAdapter2.playBean.getFilePath();
                String relevanceMidPath =videoPlayAdapter2.playBean.getRelevanceMidPath();
                // With no file path, the error is toasted, the video toggle is cleared and no
                // player is built.
                if(TextUtils.isEmpty(filePath)){
                    ToastUtils.showToast(mContext,mContext.getString(R.string.vedio_play_error));
                    tvShipin.setChecked(false);
                    return;
                }
                app_video_box.setVisibility(View.VISIBLE);
                tvShipin.setChecked(true);
                // The related MIDI path and piano type travel with the video file into VideoHelp;
                // this object receives its play events.
                videoHelp=new VideoHelp(mContext,filePath,relevanceMidPath,videoPlayAdapter2.playBean.getRecordPianoType(),true);
                videoHelp.setvs();
                videoHelp.setOnPlayMsgListener(PlaySucaiHelp1.this);
                shifanTime=System.currentTimeMillis();
                // The open callback fires only when both the video adapter and a VideoListener are
                // set.
                if(videoPlayAdapter2!=null&&videoListener!=null){
                    videoListener.onVideoOpen();
                }
            }

        }

    };
    private CompoundButton tvMp3;
    private CompoundButton tvMidi;
    private CompoundButton tvShipin;
    private Mp3PlayAdapter2 mp3PlayAdapter2;
    private MidiPlayAdapter2 midiPlayAdapter2;
    private VideoPlayAdapter2 videoPlayAdapter2;
    private MusicMp3ListBean playBean;
    /**
     * The current list dialog; every new dialog first dismisses the previous one through
     * dialogDismiss.
     */
    AlertDialog alertDialog;
    private String courseId;
    /**
     * Which list the last dialog showed: 0 for MIDI, anything else for MP3. It also selects which
     * adapter's isRuning flag the play, pause and stop methods update.
     */
    int isMidi=-1;
    private String bookId;
    private String musicId;
    /**
     * 节拍
     */
    private int jiepaicode = 0;

    /**
     * Count of handler ticks in the current counter display; cleared by both startJiepai
     * overloads.
     */
    private int code = 0;
    /**
     * Tick limit, recomputed as twice jiepaicode on every update message.
     */
    private int full = 0;
    /**
     * 速度
     */
    private int suducode = 0;
    /**
     * 拍号分母
     */
    private int jiepaiName;
    /**
     * Container for the video player; shown on a video pick and hidden when a MIDI or MP3 list
     * opens or cleanPlay runs for another mode.
     */
    private View app_video_box;
    private VideoHelp videoHelp;
    /**
     * Mode of the visible panel: 0 for MIDI and 2 for MP3, as set by setLlPlayShow;
     * onViewPlayClicked branches on it.
     */
    private int playType;


    /**
     * Binds the MIDI panel views found in rlPlay and wires its buttons and seek bar; the MP3 panel
     * is bound separately by setMp3View.
     */
    public PlaySucaiHelp1(MyApplication application, BaseActivity mContext, View rlPlay) {
        this.mContext = mContext;
        this.application = application;
        this.rlPlay = rlPlay;
        tvName = rlPlay.findViewById(R.id.tv_name);
        tvSubtitle = rlPlay.findViewById(R.id.tv_subtitle);
        tvPlayTime = rlPlay.findViewById(R.id.tv_play_time);
        tvSpeed = rlPlay.findViewById(R.id.tv_speed);
        tvXunhuan = rlPlay.findViewById(R.id.tv_xunhuan);
        cbjiepai = rlPlay.findViewById(R.id.cb_jiepai);
        tvPlay = rlPlay.findViewById(R.id.tv_play);
        tvReplay = rlPlay.findViewById(R.id.tv_replay);
        sb_play = rlPlay.findViewById(R.id.sb_play);

        tvPlay.setOnClickListener( this);
        tvReplay.setOnClickListener( this);
        rlPlay.findViewById(R.id.tv_close).setOnClickListener(this);
        // The counter checkbox state is restored from preferences (default true) under the same
        // key that onClick saves.
        cbjiepai.setChecked(SharedPreferencesUtils.getBoolean("PlaySucaiHelp_jiepai", true));
        cbjiepai.setOnClickListener(this);

        // These detached TextViews give tvCode and tvCode1 non-null values until setTvCode
        // supplies the real views, so the visibility calls elsewhere have a target.
        tvCode = new TextView(mContext);
        tvCode1 = new TextView(mContext);

        jiepaiHelp = new JiepaiHelp(mContext, mHandler);
        jiepaiHelp.setCbjiepai(cbjiepai);

        new PermissionChecker(mContext).checkPermission();
        // Only logs the loop toggle; playFinish reads its checked state when deciding whether to
        // replay.
        tvXunhuan.setOnCheckedChangeListener((buttonView, isChecked) -> {
            UmengUtils.toClick(mContext, "播放midi", "循环" + isChecked);
        });


        sb_play.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Only drags by the user show the bar label; programmatic progress updates from
                // process are ignored here.
                if (!fromUser) return;
                // The sign is built on the first user drag while hidden; processxj hides it again
                // once bar reports resume.
                if (sb_play.getConfigBuilder().getSignHeight() == 0) {
                    sb_play.getConfigBuilder().signHeight(SignUtils.dp2px(32))
                            .showSign(true)
                            .build();
                }
                // Label shows bars from the percent, with integer division: progress 40 with
                // maxxiaojie 25 gives "10节 / 25节".
                sb_play.setValueFormatListener(current -> "" + (progress * maxxiaojie / 100) + "节 / " + maxxiaojie + "节");

            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {
                // On release the counter stops, the service seeks to the bar for that percent, and
                // playback restarts through play(1).
                stopJiepai();
                application.getService().setClickMidiTick(progress * maxxiaojie / 100);
                play(1);
            }

            @Override
            public void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });

        GmnUtils.getInstance().setMidiPlayMode(false);
    }

    /**
     * Binds the MP3 panel; it must be called before any MP3 pick or close, since rlMp3 is used
     * without a null check.
     */
    public void setMp3View(View rlMp3) {
        this.rlMp3 = rlMp3;
        tvName1 = rlMp3.findViewById(R.id.tv_name);
        tvSubtitle1 = rlMp3.findViewById(R.id.tv_subtitle);
        tvPlayTime1 = rlMp3.findViewById(R.id.tv_play_time);

        tvPlay1 = rlMp3.findViewById(R.id.tv_play);
        tvReplay2 = rlMp3.findViewById(R.id.tv_replay);

        tvPlay1.setOnClickListener(this);
        tvReplay2.setOnClickListener(this);
        rlMp3.findViewById(R.id.tv_close).setOnClickListener(this);

    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setBookId(String bookId, String musicId) {
        this.bookId = bookId;
        this.musicId = musicId;
    }

    /**
     * Replaces the placeholder labels made in the constructor with the screen's real counter
     * views.
     */
    public void setTvCode(TextView tvCode, TextView tvCode1) {
        this.tvCode = tvCode;
        this.tvCode1 = tvCode1;
    }

    public void setApp_video_box(View app_video_box) {
        this.app_video_box = app_video_box;
    }



    /**
     * Stores the video, MIDI and MP3 toggles whose checked state marks the active mode; tvMp3 also
     * decides whether timing is counted as type 2 or 1.
     */
    public void setTvJiepai(CompoundButton tvShipin,CompoundButton tvMidi, CompoundButton tvMp3, CompoundButton tvJiepai) {
        this.tvShipin=tvShipin;
        this.tvMidi = tvMidi;
        this.tvMp3 = tvMp3;

    }

    /**
     * The adapters supply both the dialog lists and the picked playBean read by the handler.
     */
    public void setAdapter(MidiPlayAdapter2 midiPlayAdapter2, Mp3PlayAdapter2 mp3PlayAdapter2, VideoPlayAdapter2 videoPlayAdapter2) {
        this.midiPlayAdapter2 = midiPlayAdapter2;
        this.mp3PlayAdapter2 = mp3PlayAdapter2;
        this.videoPlayAdapter2=videoPlayAdapter2;
    }


    /**
     * Routes a play or replay tap by playType: 0 drives the MIDI player through tags on tvPlay,
     * and 2 drives the MP3 helper.
     */
    public void onViewPlayClicked(View btn) {
       if(playType==0){
           //midi播放
           switch (btn.getId()) {
               case R.id.tv_replay:
                   // Replay resets to bar 1 but seeks the service to tick 0, then reSet restarts
                   // play and the timer.
                   currentxiaojie=1;
                   sb_play.setProgress(0);
                   application.getService().setClickMidiTick(0);
                   UmengUtils.toClick(mContext, "分手助弹", "重新播放");
                   reSet(tvMp3.isChecked()?2:1);
                   break;

               case R.id.tv_play:
                   UmengUtils.toClick(mContext, "分手助弹", "继续播放");
                   upTime();
                   // The tvPlay tag holds the play state: null or empty means not started, "play"
                   // means running, and "pause" means paused.
                   String tag1 = (String) btn.getTag();
                   // Not started: play from the current bean and start the MIDI or MP3 timer.
                   if(tag1==null||"".equals(tag1)){
                       play(1);
                       startTime(tvMp3.isChecked()?2:1);
                       return;
                   }
                   if ("play".equals(tag1)) {
                       // While running, a tap pauses if the service sequencer still runs and
                       // otherwise stops fully, which clears the tag.
                       if (application.getService().sp.isRunning) {
                           pause();
                       } else {
                           stop();
                       }
                   } else if ("pause".equals(tag1)) {
                       // From pause, playback restarts at the stored currentxiaojie bar rather
                       // than through a resume call.
                       tvPlayTime.setText("00:00 / " + new DecimalFormat("00").format(total / 1000 / 60) + ":" + new DecimalFormat("00").format(total / 1000 % 60));
                       application.getService().setClickMidiTick(currentxiaojie);

                       reSetWithPause();
                   }
                   break;

         }
        }else if(playType==2){
           //mp3播放
           switch (btn.getId()) {
               case R.id.tv_replay:
                   UmengUtils.toClick(mContext, "智能伴奏", "重新播放");
                   // MP3 replay plays the bean again from the start and restarts the MP3 timer
                   // after upTime flushes the previous span.
                   mp3Help.onPlay(playBean);
                   upTime();
                   startTime(2);
                   break;

               case R.id.tv_play:
                   UmengUtils.toClick(mContext, "智能伴奏", "继续播放");
                   onMp3Clicked();
                   upTime();
                   // The timer restarts only if the toggle shows playing after the tap; upTime has
                   // already closed the previous span.
                   if(tvPlay1.isChecked())
                       startTime(2);
                  break;

           }
       }

    }



    /**
     * Used when a MIDI bean is first opened; it marks the state "play" before starting and creates
     * PlayMidiHelp lazily on the MIDI panel.
     */
    private void play() {
        if (tvPlay!=null){
            tvPlay.setTag("play");
            tvPlay.setChecked(true);
        }
        if (isMidi==0) {
            midiPlayAdapter2.isRuning=true;
        }else {
            mp3PlayAdapter2.isRuning=true;
        }
        if(playMidiHelp==null) {
            playMidiHelp = new PlayMidiHelp(mContext, rlPlay, mHandler, application, true);
        }
       playMidiHelp.play2(playBean);
    }

    /**
     * Same start path as play(), but it skips play2 when no bean is set and still marks the button
     * and adapter as running.
     */
    public void play(float speed) {
        if(playMidiHelp==null) {
            playMidiHelp = new PlayMidiHelp(mContext, rlPlay, mHandler, application, true);
        }
        if(playBean!=null){
            playMidiHelp.play2(playBean);

        }
        tvPlay.setTag("play");
        tvPlay.setChecked(true);
        if (isMidi==0) {
            midiPlayAdapter2.isRuning=true;
        }else {
            mp3PlayAdapter2.isRuning=true;
        }
    }

    /**
     * Resumes an existing PlayMidiHelp, or a freshly created one if none exists yet, and marks the
     * UI as running.
     */
    public void resume(){
        if(playMidiHelp==null) {
            playMidiHelp = new PlayMidiHelp(mContext, rlPlay, mHandler, application, true);
        }
        playMidiHelp.resume();
        tvPlay.setTag("play");
        tvPlay.setChecked(true);
        if (isMidi==0) {
            midiPlayAdapter2.isRuning=true;
        }else {
            mp3PlayAdapter2.isRuning=true;
        }
    }


    /**
     * Saves the current bar as the service tick so a later tap resumes there, then tags the button
     * "pause".
     */
    public void pause() {
        application.getService().setClickMidiTick(currentxiaojie);
        if (playMidiHelp != null) {
            playMidiHelp.pause();
        }
        if (tvPlay!=null){
            tvPlay.setTag("pause");
            tvPlay.setChecked(false);
        }
        if (tvCode!=null)
            tvCode.setVisibility(View.GONE);
        if (tvCode1!=null)
            tvCode1.setVisibility(View.GONE);
        stopJiepai();
        if (isMidi==0) {
            if (midiPlayAdapter2!=null)
            midiPlayAdapter2.isRuning=false;
        }else {
            if (mp3PlayAdapter2!=null)
            mp3PlayAdapter2.isRuning=false;
        }
    }




    /**
     * A full stop: the tag becomes null, so the next tap starts again from the beginning. tvCode
     * and tvCode1 are dereferenced without checks, which relies on the constructor placeholders.
     */
    public void stop() {
        if (playMidiHelp != null) {
            playMidiHelp.stop();
        }
        tvCode.setVisibility(View.GONE);
        tvCode1.setVisibility(View.GONE);
        if (tvPlay!=null){
            tvPlay.setTag(null);
            tvPlay.setChecked(false);
        }
        if (isMidi==0) {
            if (midiPlayAdapter2!=null)
            midiPlayAdapter2.isRuning=false;
        }else {
            if (mp3PlayAdapter2!=null)
            mp3PlayAdapter2.isRuning=false;
        }
        stopJiepai();
    }




    /**
     * Opens the bottom list dialog for MIDI (soundType 0) or MP3 (any other value), first closing
     * a visible video.
     */
    public void showpupMidi(int soundType) {
        dialogDismiss();
        if(app_video_box!=null&&app_video_box.getVisibility()==View.VISIBLE){
            app_video_box.setVisibility(View.GONE);
            if(videoHelp!=null){
                videoHelp.stopPlay();
            }
        }
        // Stored before the empty check, so isMidi changes even if the dialog is then closed.
        isMidi=soundType;
        DialogUtils dialogUtils = new DialogUtils(mContext);
        //1.得到Dialog
        alertDialog = dialogUtils.initDialog(R.layout.pup_play_midi);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView title = (TextView) dialogUtils.getView(R.id.tv_title);


        if(soundType==0){
            title.setText(mContext.getString(R.string.zhutan1));
            // The dialog is already created, so an empty or missing list must dismiss it after the
            // toast.
            if (midiPlayAdapter2 == null || midiPlayAdapter2.getmData().size() == 0) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.no_zhutan1));
                dialogDismiss();
                return;
            }
        }else {
            title.setText(mContext.getString(R.string.banzou1));
            if (mp3PlayAdapter2 == null || mp3PlayAdapter2.getmData().size() == 0) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.no_banzou1));
                dialogDismiss();
                return;
            }

        }
        RecyclerView playlist = (RecyclerView) dialogUtils.getView(R.id.playlist);


        playlist.setLayoutManager(new LinearLayoutManager(mContext));
        if(soundType==0){
            playlist.setAdapter(midiPlayAdapter2);

        }else {
            playlist.setAdapter(mp3PlayAdapter2);
        }


        // Only the choose button closes the dialog; picks inside the list reach this class through
        // the handler messages.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_chose) {
                    dialogDismiss();
                }
            }
        };

        //4.监听某个特定的View
        dialogUtils.getView(R.id.tv_chose).setOnClickListener(listener);
    }
    /**
     * Same bottom dialog as showpupMidi, listing videoPlayAdapter2; it has no empty-list check and
     * leaves isMidi unchanged.
     */
    public void showpupVideo() {
        dialogDismiss();

        DialogUtils dialogUtils = new DialogUtils(mContext);
        //1.得到Dialog
        alertDialog = dialogUtils.initDialog(R.layout.pup_play_midi);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView title = (TextView) dialogUtils.getView(R.id.tv_title);
        title.setText(mContext.getString(R.string.shifan));
        RecyclerView playlist = (RecyclerView) dialogUtils.getView(R.id.playlist);


        playlist.setLayoutManager(new LinearLayoutManager(mContext));
        playlist.setAdapter(videoPlayAdapter2);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_chose) {
                    dialogDismiss();
                }
            }
        };

        //4.监听某个特定的View
        dialogUtils.getView(R.id.tv_chose).setOnClickListener(listener);
    }

    /**
     * Opens the picked bean in the panel that matches its file: a path containing ".mid" goes to
     * MIDI, and any other path goes to MP3.
     */
    private void setLlPlayShow() {
        if (playBean == null || TextUtils.isEmpty(playBean.getFilePath())) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.song_non_existent));
            return;
        }

        if (playBean.getFilePath().contains(".mid")) {
            //调用的是MIDI的播放方法。
            if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
                mContext.openActivity(BleConnectDialogActivity.class);
                playBean = null;
                return;
            }
            playType=0;

            // Stops any MP3 and counter output first, so only the MIDI stream plays.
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
            tvPlayTime.setText("00:00/00:00");
            sb_play.setProgress(0);
        } else {
            playType=2;
            //调用的是MP3的播放方法
             stop();
            // The MP3 helper is built once on rlMp3; its listener flushes elapsed time on each
            // state change and starts a new MP3 span when playing.
            if (mp3Help == null) {
                mp3Help = new PlayMp3Help2(rlMp3);
                mp3Help.setMp3Listener(isPlaying -> {
                    upTime();
                    if (isPlaying) {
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
    }

    /**
     * Clears the modes other than the one the argument keeps: 5 keeps video, 6 keeps MIDI, 7 keeps
     * MP3, and any other value, such as 0 from onCloseClick, clears all three. The parameter
     * shadows the isMidi field, which the body reads as this.isMidi.
     */
    public void cleanPlay(int isMidi) {
        if(isMidi!=5){//不是视频
            if(app_video_box!=null&&app_video_box.getVisibility()==View.VISIBLE){
                app_video_box.setVisibility(View.GONE);
                if(videoHelp!=null){
                    videoHelp.stopPlay();
                }
            }
            tvShipin.setChecked(false);
        }
        if (isMidi != 6) {
            // The MIDI panel is hidden and stopped only if the last dialog was the MIDI list.
            if (this.isMidi == 0) {
                rlPlay.setVisibility(View.INVISIBLE);
                stop();
            }
            if (midiPlayAdapter2!=null){
                midiPlayAdapter2.playBean = null;
                midiPlayAdapter2.isRuning=false;
            }
            tvMidi.setChecked(false);

        }
        if (isMidi != 7) {
            onPlayStop();
            // Field value 2 is tested here, although showpupMidi stores any non-zero soundType.
            if (this.isMidi == 2) {
                rlPlay.setVisibility(View.INVISIBLE);
                stop();
            }

            if (mp3PlayAdapter2!=null){
                mp3PlayAdapter2.playBean = null;
                mp3PlayAdapter2.isRuning=false;
            }
            tvMp3.setChecked(false);

        }

        // Flushes any open timer spans to the report call.
        upTime();
    }


    /**
     * 节拍开始
     */
    public void startJiepai() {
        // Needs a bean and a beat string of at least three characters, such as "3/4".
        if(playBean==null)
            return;
        if (playBean.getBeat() != null && playBean.getBeat().length() >= 3) {
            code = 0;
            // Example: "6/8" gives jiepaicode 6 and jiepaiName 8; at speed 120 with no tempo
            // change the rate is 120 * 8 / 4 = 240.
            String[] beat = playBean.getBeat().split("/");
            jiepaicode = Integer.parseInt(beat[0]);
            jiepaiName = Integer.parseInt(beat[1]);
            suducode = playBean.getSpeed();
            jiepaiHelp.stopClicked();
            // A changed tempo from PlayMidiHelp wins over the bean speed unless it is -1;
            // playMidiHelp must already exist, since it is used unchecked.
            jiepaiHelp.startClicked((this.playMidiHelp.getChangeSudu() == -1 ? suducode : this.playMidiHelp.getChangeSudu()) * jiepaiName / 4, jiepaicode);
            if (tvPlay!=null)
                tvPlay.setChecked(true);
        }
    }


    /**
     * Starts the counter from values passed in by the caller rather than from the bean, and sets
     * helper type 1; stopJiepai sets it back to 0.
     */
    public void startJiepai(int bmp, int diff, int beat) {
        code = 0;
        suducode=bmp;
        jiepaicode=diff;
        jiepaiHelp.stopClicked();
        jiepaiHelp.startClicked(bmp * beat / 4, diff);
        jiepaiHelp.setType(1);
    }


    public void stopJiepai() {
        jiepaiHelp.stopClicked();
        jiepaiHelp.setType(0);
    }

    @Override
    public void process(int current, int total) {
        if(total==0)
            return;
        this.total=total;
        if(playBean==null)
            return;
        // Callers may be off the UI thread, so view and adapter updates are posted to it.
        mContext.runOnUiThread(()->{
            String timeText = "" + new DecimalFormat("00").format(current / 1000 / 60) + ":" + new DecimalFormat("00").format(current / 1000 % 60) + " / " + new DecimalFormat("00").format(total / 1000 / 60) + ":" + new DecimalFormat("00").format(total / 1000 % 60);
            if (tvPlayTime != null)
                tvPlayTime.setText(timeText);
            // Example: current 30000 and total 120000 give 25.0 percent and "00:30 / 02:00".
            float percent = current * 100.0f / total;
            sb_play.setProgress(percent);//进度
            // The formatted times are written into the bean, and both adapters refresh so their
            // lists can show them.
            playBean.setDate(timeText);
            playBean.setAllDate(new DecimalFormat("00").format(total / 1000 / 60) + ":" + new DecimalFormat("00").format(total / 1000 % 60));

            if (midiPlayAdapter2 != null)
                midiPlayAdapter2.notifyDataSetChanged();
            if (mp3PlayAdapter2 != null)
                mp3PlayAdapter2.notifyDataSetChanged();
        });
    }


    @Override
    public void processxj(int currentxiaojie, int maxxiaojie) {
        this.maxxiaojie=maxxiaojie;
        if(currentxiaojie!=-1)
            this.currentxiaojie=currentxiaojie;
        // Posted to the seek bar so the rebuild runs on the UI thread; otherwise the sign is
        // hidden only when it is showing.
        sb_play.post(() -> {
            if(currentxiaojie==-1){
                sb_play.getConfigBuilder()
                        .signHeight(0)
                        .showSign(false)
                        .max(100)
                        .build();
            }else {
                if (sb_play.getConfigBuilder().getSignHeight()!=0) {
                    sb_play.getConfigBuilder()
                            .signHeight(0)
                            .showSign(false)
                            .build();
                }
            }
        });
    }


    @Override
    public void playFinish() {
        mContext.runOnUiThread(() -> {
            if (tvPlay!=null){
                tvPlay.setTag(null);
                tvPlay.setChecked(false);
            }
            if (tvCode!=null) {
                tvCode.setVisibility(View.GONE);
                tvCode1.setVisibility(View.GONE);
            }
            stopJiepai();
            sb_play.setProgress(0);
            String timeText = "" + new DecimalFormat("00").format(total / 1000 / 60) + ":" + new DecimalFormat("00").format(total / 1000 % 60) + " / " + new DecimalFormat("00").format(total / 1000 / 60) + ":" + new DecimalFormat("00").format(total / 1000 % 60);
            if (tvPlayTime != null)
                tvPlayTime.setText(timeText);

            if(isMidi==0){
                if (midiPlayAdapter2 != null) {
                    midiPlayAdapter2.isRuning=false;
                    midiPlayAdapter2.notifyDataSetChanged();
                }
                // Resets to bar 1 and flushes the MIDI span; with both the MIDI toggle and the
                // loop box checked it replays from the start, otherwise it clears the display.
                currentxiaojie=1;
                upTime();
                if(tvMidi!=null&&tvXunhuan!=null) {
                    if (tvMidi.isChecked() && tvXunhuan.isChecked()) {
                       reSet(1);
                    } else {
                        sb_play.setProgress(0);
                        tvPlayTime.setText("00:00/00:00");
                    }
                }

            }else {
                if (mp3PlayAdapter2 != null) {
                    mp3PlayAdapter2.isRuning=false;
                    mp3PlayAdapter2.notifyDataSetChanged();
                }
                upTime();
                // MP3 loop restarts via reSet(2); without loop only the time flush happens.
                if(tvMp3!=null&&tvXunhuan!=null){
                    if (tvMp3.isChecked() && tvXunhuan.isChecked())
                        reSet(2);
                }
            }

        });
    }

    @Override
    public void onClick(View btn) {
        // One listener serves both panels, since their close, play and replay views share ids.
        if (btn.getId() == R.id.tv_close) {
            onCloseClick();
            UmengUtils.toClick(mContext, "素材使用", "关闭");
        } else if (btn.getId() == R.id.tv_replay || btn.getId() == R.id.tv_play) {
            // isReplay records which button was last tapped and is not read in this class.
            isReplay = btn.getId() == R.id.tv_replay;
            onViewPlayClicked(btn);


        } else if (btn.getId() == R.id.cb_jiepai) {
            UmengUtils.toClick(mContext, "素材使用", "点击节拍静音");
            // Saves the checkbox state under the key the constructor reads.
            SharedPreferencesUtils.saveBoolean("PlaySucaiHelp_jiepai", cbjiepai.isChecked());

        }


    }

    /**
     * Toggles the MP3 helper for the current bean; nothing happens before an MP3 pick has created
     * mp3Help.
     */
    public void onMp3Clicked() {
        if (mp3Help == null)
            return;
        mp3Help.onMp3Clicked(playBean);
    }

    /**
     * Stops MP3 only if the helper exists, and clears the MP3 adapter's running flag.
     */
    public void onPlayStop() {
        if (mp3Help == null)
            return;
        mp3Help.onPlayStop();
        if (mp3PlayAdapter2 != null)
            mp3PlayAdapter2.isRuning=false;
    }
    /**
     * Pairs with onStop, which pauses jiepaiHelp.
     */
    public void onStart() {
        jiepaiHelp.onResume();
    }
    /**
     * Stops MP3, MIDI and counter output, then flushes timer spans so the elapsed time is reported
     * when the screen stops.
     */
    public void onStop() {
        onPlayStop();
        stop();
        stopJiepai();
        if (jiepaiHelp != null)
            jiepaiHelp.onPause();
        upTime();

    }



    /**
     * Stops the MIDI and video players; any exception thrown while stopping is discarded.
     */
    public void onDestroy() {
        try {
            if(playMidiHelp!=null){
                playMidiHelp.stop();
            }
            if(videoHelp!=null)
                videoHelp.stopPlay();
        } catch (Exception e) {
        }

    }




    /**
     * Returns the video helper's answer to Back, or false when no video was ever opened.
     */
    public boolean onBackPressed() {
        if(videoHelp!=null){
           return videoHelp.onBackPressed();
        }
        return false;
    }


    /**
     * Hides both panels and clears all modes through cleanPlay(0), then resets the bar position.
     */
    public void onCloseClick() {
        rlPlay.setVisibility(View.GONE);
        rlMp3.setVisibility(View.GONE);
        this.cleanPlay(0);
        currentxiaojie=1;
        sb_play.setProgress(0);
    }

    public void dialogDismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void SendAMidi(byte[] msgs) {

    }

    @Override
    public void onProgress(int i) {

    }

    /**
     * Tells the host screen when a video is opened (handler 3001) or stopped (playStop).
     */
    public interface VideoListener {
        void onVideoClose();
        void onVideoOpen();
    }

    VideoListener videoListener;
    public  void setVideoListener(VideoListener videoListener) {
        this.videoListener=videoListener;

    }

    boolean isReplay;

    /**
     * Posts one practice report asynchronously; time is in seconds and type follows the codes
     * noted below. The response and any failure are ignored.
     */
    public void eduInformationReport(long time, int type, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);//课程ID
        map.put("duration", time);//练习时长(秒)
        map.put("dateTime", TimeUtils.formatMessageTime(System.currentTimeMillis()));//练习时间
        map.put("musicId", musicId);//乐谱ID
        map.put("musiclibraryId", bookId);//曲库ID
        map.put("playAmount", num);//播放次数
        map.put("systemType", 2);//系统类型
        map.put("taskPianoId", "");//任务id
        map.put("type", type);//1.主弹2.示范3.伴奏
        map.put("userType", 1);//使用者类型
        RetrofitUtils.getInstance().eduInformationReport(RetrofitUtils.getJsonRequestBody(map)).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {

            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

            }


        });
    }

    /**
     * Stamps the start of a span: 0 for shifan, 1 for zhutan, 2 for banzou; any other value does
     * nothing.
     */
    private void startTime(int type) {
        if (type == 0) {
            shifanTime = System.currentTimeMillis();
        } else if (type == 1) {
            zhutanTime = System.currentTimeMillis();
        } else if (type == 2) {
            banzouTime = System.currentTimeMillis();
        }
    }

    /**
     * A stamp of 0 means no span is open; upTime skips those and clears each stamp it closes.
     */
    private long shifanTime = 0;
    private long zhutanTime=0;
    private long banzouTime=0;
    private long shifanTimeTotal = 0;
    private long zhutanTimeTotal=0;
    private long banzouTimeTotal=0;

    /**
     * Closes each open span as whole seconds and adds it to its total. Example: a span started
     * 90500 ms ago adds 90; spans under one second add 0 and are never reported.
     */
    public void upTime() {
        if (shifanTime > 0) {
            long shi = (System.currentTimeMillis() - shifanTime) / 1000;
            shifanTime = 0;
            shifanTimeTotal += shi;
        }
        if (zhutanTime > 0) {
            long shi = (System.currentTimeMillis() - zhutanTime) / 1000;
            zhutanTime = 0;
            zhutanTimeTotal += shi;
        }
        if (banzouTime > 0) {
            long shi = (System.currentTimeMillis() - banzouTime) / 1000;
            banzouTime = 0;
            banzouTimeTotal += shi;
        }



        updata();
    }

    /**
     * Sends each non-zero total once with play count 1, mapping shifan to type 2, zhutan to 1 and
     * banzou to 3, then zeroes it so it is not sent twice.
     */
    public void updata() {
        if (shifanTimeTotal > 0) {
            eduInformationReport(shifanTimeTotal, 2, 1);
            shifanTimeTotal = 0;
        }
        if (zhutanTimeTotal > 0) {
            eduInformationReport(zhutanTimeTotal, 1, 1);
            zhutanTimeTotal=0;
        }
        if (banzouTimeTotal > 0) {
            eduInformationReport(banzouTimeTotal, 3, 1);
            banzouTimeTotal=0;
        }

    }

    /**
     * Last total length in milliseconds from process; used by the time labels until the next
     * report arrives.
     */
    int total;

    /**
     * Video events from PlayerView: start opens a shifan span, and finish, pause and stop flush
     * it.
     */
    @Override
    public void playOver() {
        upTime();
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
        upTime();
        // Only with both the adapter and a listener set does it notify the host and clear the
        // video adapter's running flag.
        if(videoPlayAdapter2!=null&&videoListener!=null){
            videoListener.onVideoClose();
            videoPlayAdapter2.isRuning = false;
        }

    }

    /**
     *
     * @param type 1主弹  2伴奏
     */
    private void reSet(int type) {
        // Restart from zero: resets the display, stops the counter, plays again, then closes the
        // old span and opens a new one of the given type.
        sb_play.setProgress(0);
        if (tvPlayTime!=null)
            tvPlayTime.setText("00:00 / " + new DecimalFormat("00").format(total / 1000 / 60) + ":" + new DecimalFormat("00").format(total / 1000 % 60));
        stopJiepai();
        play(1);
        upTime();
        startTime(type);
    }

    /**
     * 暂停重新播放
     */
    private void reSetWithPause() {
        // Plays from the service tick the caller set, then reopens a span typed by the MP3 toggle.
        play(1);
        upTime();
        startTime(tvMp3.isChecked()?2:1);
    }
}
