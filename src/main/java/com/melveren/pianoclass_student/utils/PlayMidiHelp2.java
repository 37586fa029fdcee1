/*
 * Plays a local MIDI file through a FluidSynth instance and keeps the play button, elapsed and
 * total time labels and a 0–1000 seek bar in step with it. isRecording tracks the state: 0 is
 * stopped, 1 is playing and 2 is paused, and onMp3Clicked moves between these states.
 * prepareMidiByfluid loads the file, starts the metronome helper and marks the player as prepared.
 * startFluidsynth then seeks, starts the synth and runs a CountDownTimer that refreshes the UI
 * every 100 ms and, when it finishes, stops playback or loops it. In the SceneRainbowConnected
 * scene the seek bar, labels and metronome are left untouched.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.commonlib.utils.DecimalUtil;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.seekbar.SignSeekBar;
import com.almevel.fluidsynth.FluidsynthNative;

import java.text.DecimalFormat;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;

public class PlayMidiHelp2 {
    private final Handler mHandler;
    private int speed;
    private int section;
    private final Context mContext;
    private final CheckBox tvPlay;
    private int isRecording = 0;
    private final TextView tvPlayTime;
    private final TextView tvTotalTime;
    private CheckBox tvXunhuan;
    private SignSeekBar sb_play;
    private long delayTime = 0;
    private CheckBox cbJiepai;
    FluidsynthNative fluid;
    CountDownTimer fluidTimer = null;
    /**
     * totalTick is the file's length in synth ticks. It is read lazily from the synth and is used
     * to turn a 0–1 fraction into a tick position.
     */
    int totalTick =0;
    int maxBeat =0;
    int needdelay = 0;


    public PlayMidiHelp2(View view, Context mContext, Handler mHandler) {
        fluid = FluidUtil.getInstance().initFluid(mContext);
        this.mContext = mContext;
        // -1 marks "no tempo change" in the shared PlaySucaiHelp.changeSudu; the metronome and
        // synth speed then fall back to the score's speed.
        PlaySucaiHelp.changeSudu = -1;
        this.mHandler = mHandler;
        tvPlay = view.findViewById(R.id.tv_play);
        tvPlayTime = view.findViewById(R.id.tv_play_time);
        tvTotalTime = view.findViewById(R.id.tv_total_time);
        tvXunhuan = view.findViewById(R.id.tv_xunhuan);
        sb_play = view.findViewById(R.id.sb_play);
        cbJiepai = view.findViewById(R.id.cb_jiepai_midi);
    }

    public int getIsRecording() {
        return isRecording;
    }

    public void setIsRecording(int isRecording1) {
        isRecording = isRecording1;
    }

    private Mp3Listener mp3Listener;
    private JiepaiHelp jiepaiHelp;
    boolean isPrepare;

    /**
     * rate is a seek-bar position in thousandths. Before totalTick is known, the position is
     * stored in pauseRate so that startFluidsynth reads the length first; otherwise it seeks
     * directly. For example, 500 of 96000 ticks seeks to 48000.
     */
    public void actionUp(int rate) {
        if (!isPrepare ) {
            return;
        }
        // Nothing happens until onPlay has stored a file path.
        if (!TextUtils.isEmpty(localMidPath)) {
            fluid.stop();
            tvPlay.setChecked(true);
            isRecording = 1;
            if(totalTick==0) {
                pauseRate = (float) (rate) / 1000;
            }else {
                fluid.seekto(totalTick * rate / 1000);
            }
            startFluidsynth((float) rate / 1000);
        }
    }

    public void setMp3Listener(Mp3Listener mp3Listener) {
        this.mp3Listener = mp3Listener;
    }

    public void setJiepaiHelp(JiepaiHelp jiepaiHelp, int speed, int section, long delayTime) {
        this.jiepaiHelp = jiepaiHelp;
        this.speed = speed;
        this.section = section;
        this.delayTime = delayTime;
        jiepaiHelp.setCbjiepai(cbJiepai);
    }

    /**
     * 播放音乐监听
     */
    public void onMp3Clicked(MusicMp3ListBean playBean, String localMidPath) {
        // A tap while stopped loads and starts the file, a tap while playing pauses it, and a tap
        // while paused resumes from the seek bar position.
        if (isRecording == 0) {
            onPlay(playBean, localMidPath);
            tvPlay.setChecked(true);
        } else if (isRecording == 1) {
            onPlayPause();
            tvPlay.setChecked(false);
        } else if (isRecording == 2) {
            onPlayResume();
            tvPlay.setChecked(true);
        }
    }

    public int getMp3Total() {
        return mp3Total;
    }
    int mp3Total;
    String lastpath;
    String localMidPath;
    private MusicMp3ListBean playBean;
    public void onPlay(MusicMp3ListBean playBean, String localMidPath) {
        this.playBean = playBean;
             this.localMidPath = localMidPath;
        cbJiepai.setVisibility(View.VISIBLE);
        boolean checked = SharedPreferencesUtils.getBoolean("PlaySucaiHelp_jiepai", true);
        cbJiepai.setChecked(checked);
        cbJiepai.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferencesUtils.saveBoolean("PlaySucaiHelp_jiepai", isChecked);

        });

        prepareMidiByfluid(localMidPath);

    }

    public void onPlayStop() {
        try {
            mp3Stop();
            isRecording = 0;
            // In the rainbow-connected scene only the synth stops; the metronome and UI keep their
            // state. Any exception is printed and otherwise ignored.
            if (PlaySucaiHelp.playScene != PlaySucaiHelp.SceneRainbowConnected) {
                jiepaiHelp.stopClicked();
                sb_play.setProgress(0);
                tvPlayTime.setText("00:00");
                tvPlay.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPlayPause() {
        try {
            mp3Pause();
            isRecording = 2;
            if (jiepaiHelp != null) {
                jiepaiHelp.stopClicked();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPlayStart(float pro) {
        try {
            startFluidsynth(pro);
            isRecording = 1;
            tvPlay.setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPlayResume() {
        try {
            if (PlaySucaiHelp.playScene != PlaySucaiHelp.SceneRainbowConnected) {
                jiepaiHelp.startClicked(PlaySucaiHelp.changeSudu == -1 ? speed : PlaySucaiHelp.changeSudu, section);
            }
            // Resumes from the seek bar's 0–1000 progress, converted to a fraction.
            startFluidsynth(sb_play.getProgress() / 1000f);
            isRecording = 1;
            tvPlay.setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void seekTo(int progress) {

        // progress is in thousandths of totalTick; while totalTick is still 0 this seeks to tick
        // 0.
        fluid.seekto(progress * totalTick / 1000);

    }

    /**
     * Rewinds to tick 0 and clears any saved pause position, whereas mp3Stop1 only halts the synth
     * and timer and keeps the position.
     */
    public void mp3Stop() {
        fluid.stop();
        fluid.seekto(0);
        pauseRate = 0;

        if (PlaySucaiHelp.playScene != PlaySucaiHelp.SceneRainbowConnected) {
            tvPlayTime.setText("00:00");
        }


        if (fluidTimer != null) {
            fluidTimer.cancel();
        }

    }public void mp3Stop1() {
        fluid.stop();
        if (fluidTimer != null) {
            fluidTimer.cancel();
        }

    }

    public void mp3Pause() {
        fluid.stop();
        if (fluidTimer != null) {
            fluidTimer.cancel();
        }
    }
    /**
     * The saved fraction takes priority over the argument on the next startFluidsynth call, which
     * then clears it.
     */
    public void mp3Pause(float pro) {
        fluid.stop();
        pauseRate = pro;
        if (fluidTimer != null) {
            fluidTimer.cancel();
        }
    }



    public  void setMaxBeat(int maxBeat) {
        PlayMidiHelp2.this.maxBeat = 0;
    }
    float pauseRate;
    /**
     * pro is a 0–1 start fraction. If the length is unknown and playback starts part-way, the
     * synth is started briefly to read totalTick, then stopped, and this method retries after 200
     * ms.
     */
    public void startFluidsynth(float pro) {
        if (mp3Total == 0) {
            mp3Total = (int) MediaPlayerHelp.getVideoOrAudioDuration(localMidPath);
        }
        int jiepai = maxBeat;
        if(jiepai == 0 && totalTick ==0 && (pauseRate !=0 || pro !=0)){
            fluid.start();

            totalTick = fluid.totalTick();
            tvPlayTime.setText("00:00");
            tvTotalTime.setText(DecimalUtil.getFormatData(mp3Total));
            fluid.stop();
            new Handler().postDelayed(() -> {
                startFluidsynth(pro);
            }, 200);
            return;
        }
        if(totalTick ==0) {
            totalTick = jiepai == 0? fluid.totalTick():(30 * jiepai);


            tvPlayTime.setText("00:00");
            tvTotalTime.setText(DecimalUtil.getFormatData(mp3Total));

        }

        // The saved pauseRate takes priority over pro and is used only once.
        float pro1 = pauseRate != 0 ? pauseRate : pro;
        if(pauseRate!=0 ||  pro != 0) {
            if (pauseRate != 0) {
                fluid.seekto((int) (totalTick * pauseRate));
                pauseRate = 0;
            } else {

                fluid.seekto((int) (totalTick * pro));
            }
        }
        fluid.start();
        // The remaining time is scaled by speed/changeSudu. For example, 60000 ms at pro 0.5
        // leaves 30000 ms, and at speed 90 played at 120 the timer runs 22500 ms.
        int playTime = (int) (mp3Total * pro1);
        float scaleTime;
        if (PlaySucaiHelp.changeSudu == -1) {
            scaleTime = 1;
        } else {
            scaleTime = ((float) speed) / PlaySucaiHelp.changeSudu;
        }
        int countDown = (int) (scaleTime * (mp3Total - playTime));

        // Under one second left, playback restarts from tick 0 after 100 ms and the timer runs for
        // the full length.
        if (countDown < 1000) {
            fluid.stop();
            mHandler.postDelayed(() -> {
                fluid.seekto(0);
                fluid.start();
            }, 100);
            countDown = mp3Total;
        }

        // Without a tempo change the synth speed is speed*4/jiepaiName with integer division, for
        // example 90*4/8 = 45.
        fluid.setSpeed(PlaySucaiHelp.changeSudu != -1 ? PlaySucaiHelp.changeSudu : speed * 4 / PlaySucaiHelp.jiepaiName);
        if (fluidTimer != null) {
            fluidTimer.cancel();
        }
        // Any earlier timer was cancelled above, so only one timer updates the UI at a time.
        fluidTimer = new CountDownTimer(countDown, 100) {
            @Override
            public void onTick(long l) {
                if(totalTick ==0) {
                    totalTick = fluid.totalTick();
                }
                if (PlaySucaiHelp.playScene == PlaySucaiHelp.SceneRainbowConnected) {
                    return;
                }
                // The fraction of ticks played gives both the seek bar value out of 1000 and the
                // elapsed time, for example 0.25 of 60000 ms shows 00:15.
                float rate = (float) fluid.currentTick() / totalTick;
                int playedTime = (int) (mp3Total * rate);
                sb_play.setProgress((int) (rate * 1000f));

                tvPlayTime.setText(DecimalUtil.getFormatData(playedTime));
                tvTotalTime.setText(DecimalUtil.getFormatData(mp3Total));
            }

            @Override
            public void onFinish() {
                // onPlayStop resets the position and state first. With looping on, the file is
                // then prepared again, which sets isRecording back to 1, and the listener is told
                // whether a loop follows.
                onPlayStop();
                if (tvXunhuan.isChecked()) {
                    if (localMidPath != null)
                        prepareMidiByfluid(localMidPath);

                    if (mp3Listener != null && PlaySucaiHelp.playScene != PlaySucaiHelp.SceneRainbowConnected) {

                        mp3Listener.onPlayFinish(true);
                    }
                } else {
                    if (mp3Listener != null && PlaySucaiHelp.playScene != PlaySucaiHelp.SceneRainbowConnected) {
                        mp3Listener.onPlayFinish(false);
                    }

                }
            }
        };
        fluidTimer.start();


    }

    /**
     * lastpath is taken from playBean, so onPlay must set playBean before this is called.
     */
    public void prepareMidiByfluid(String filePath) {

        if(!TextUtils.isEmpty(lastpath)){
            if(lastpath.equals(playBean.getFilePath())){
                needdelay = 20;
            }else {
                needdelay = 160;
            }
        }else {
            needdelay = 160;
        }
        lastpath = playBean.getFilePath();
        // The duration in ms comes from MediaPlayerHelp; the labels are refreshed 600 ms later.
        mp3Total = (int) MediaPlayerHelp.getVideoOrAudioDuration(filePath);
        fluid.setMidiPath(filePath);
        mHandler.postDelayed(()->{
            tvPlayTime.setText("00:00");
            tvTotalTime.setText(DecimalUtil.getFormatData(mp3Total));

        }, 600);
        isPrepare = true;
        if (jiepaiHelp != null
                && PlaySucaiHelp.playScene != PlaySucaiHelp.SceneRainbowConnected) {

            // Message 2002 is sent to the metronome's handler right away, and the metronome is
            // started 100 ms later with the changed tempo, or with the score's speed when the
            // tempo is -1.
            jiepaiHelp.getHandler().sendEmptyMessage(2002);
            mHandler.postDelayed(()-> jiepaiHelp.startClicked(PlaySucaiHelp.changeSudu == -1 ? speed : PlaySucaiHelp.changeSudu, section), 100);

        }

        isRecording = 1;
        // The duration is formatted as mm:ss, for example 125000 ms gives "02:05".
        playBean.setAllDate(new DecimalFormat("00").format(mp3Total / 1000 / 60) + ":" + new DecimalFormat("00").format(mp3Total / 1000 % 60));
        tvPlay.setChecked(true);
    }



    public interface Mp3Listener {
        void onPlayFinish(boolean isLooping);
    }
}
