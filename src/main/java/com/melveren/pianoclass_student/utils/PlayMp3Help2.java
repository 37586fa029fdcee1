/*
 * Plays one MusicMp3ListBean at a time through a checkbox play button, a SignSeekBar and two time
 * labels, optionally coupled to a JiepaiHelp metronome. onMp3Clicked moves isRecording between 0,
 * 1 and 2. onPlay prepares the file, and its prepare callback starts the player, the metronome or
 * both according to the bean's prelude section count, with delays from needdelay and delayTime. On
 * completion, a checked loop box restarts after 100 ms and reports onPlayFinish(true); otherwise
 * the metronome stops and onPlayFinish(false) is reported. PlaySucaiHelp.changeSudu, reset to -1
 * by the constructor, replaces the configured speed whenever it is not -1.
 */
package com.melveren.pianoclass_student.utils;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.commonlib.utils.DecimalUtil;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.seekbar.SignSeekBar;

import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;

public class PlayMp3Help2 {
    private MediaPlayerHelp playerHelp;
    private final CheckBox tvPlay;
    private CheckBox tvXunhuan;
    private final TextView tvPlayTime;
    private final TextView tvTotalTime;
    private SignSeekBar sb_play;
    private CheckBox cbJiepai;
    /**
     * 0未播放，1播放，2暂停
     */
    private int isRecording = 0;
    boolean isPrepare;
    /**
     * Total length in milliseconds from the last prepare callback; seekTo and the labels depend on
     * it, and it is 0 until a file has prepared.
     */
    int mp3Total;

    private JiepaiHelp jiepaiHelp;
    private int speed;
    private int section;
    /**
     * Extra wait before the metronome starts when the prelude has more than two sections.
     */
    private long delayTime = 0;
    private Mp3Listener mp3Listener;
    String lastpath;
    /**
     * Metronome delay chosen in onPlay: 20 ms when the same path is played again, 160 ms for a new
     * or first path.
     */
    int needdelay = 0;

    public PlayMp3Help2(View contentView) {
        PlaySucaiHelp.changeSudu = -1;
        tvPlay = contentView.findViewById(R.id.tv_play);
        tvPlayTime = contentView.findViewById(R.id.tv_play_time);
        tvTotalTime = contentView.findViewById(R.id.tv_total_time);
        tvXunhuan = contentView.findViewById(R.id.tv_xunhuan);
        sb_play = contentView.findViewById(R.id.sb_play);
        cbJiepai = contentView.findViewById(R.id.cb_jiepai_midi);
        ((CheckBox) contentView.findViewById(R.id.tv_speed)).setVisibility(View.GONE);
        cbJiepai.setVisibility(View.GONE);
        if (sb_play == null) {
            sb_play = contentView.findViewById(R.id.sb_play);
        }
        sb_play.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {
                // Ignored until the first prepare. Otherwise a player that is not playing is
                // resumed and a seek is posted 200 ms later to that per mille of the total, e.g.
                // 250 of 200000 ms seeks to 50000 ms.
                if (!isPrepare) {
                    return;
                }
                final int allTime = playerHelp.getTotalTime();
                if (!playerHelp.isPlaying()) {
                    //没有播放
                    onPlayStart();
                }
                signSeekBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playerHelp.seekTo(progress * allTime / 1000);
                    }
                }, 200);
            }
        });
    }

    public void setMp3Listener(Mp3Listener mp3Listener) {
        this.mp3Listener = mp3Listener;
    }

    /**
     * 结束之后自动播放节拍器
     */
    public void setJiepaiHelp(JiepaiHelp jiepaiHelp, int speed, int section, long delayTime) {
        // Must be set before the prepare callback fires for playback to involve the metronome; the
        // helper is also switched to type 1 and detached from its checkbox.
        this.jiepaiHelp = jiepaiHelp;
        this.speed = speed;
        this.section = section;
        this.delayTime = delayTime;
        jiepaiHelp.setType(1);
        jiepaiHelp.setCbjiepai(null);
    }

    /**
     * playBean is used only when starting from state 0; pause and resume act on whatever file is
     * already loaded.
     */
    public void onMp3Clicked(MusicMp3ListBean playBean) {
        if (isRecording == 0) {
            //没有播放
            onPlay(playBean);
            tvPlay.setChecked(true);
        } else if (isRecording == 1) {
            //正在播放
            onPlayPause();
            tvPlay.setChecked(false);
        } else if (isRecording == 2) {
            //暂停
            onPlayStart();
            tvPlay.setChecked(true);
        } else {
            onPlay(playBean);
            tvPlay.setChecked(true);
        }
    }

    public int getMp3Total() {
        return mp3Total;
    }

    public void onPlay(MusicMp3ListBean playBean) {
        if (playerHelp == null) {
            playerHelp = new MediaPlayerHelp();
        }
        playerHelp.setPath(playBean.getFilePath());
        // Compares with the previous path before lastpath is overwritten, e.g. replaying the file
        // just played gives 20, while the first file or any other file gives 160.
        if (!TextUtils.isEmpty(lastpath)) {
            if (lastpath.equals(playBean.getFilePath())) {
                needdelay = 20;
            } else {
                needdelay = 160;
            }
        } else {
            needdelay = 160;
        }
        lastpath = playBean.getFilePath();
        playerHelp.setPlayListener(new MediaPlayerHelp.PlayListener() {
            @Override
            public void prepare() {
                isPrepare = true;
                if (jiepaiHelp != null) {
                    // With no prelude sections, only the metronome is started here and the player
                    // is not started in this callback. Without a metronome helper, the player is
                    // started directly.
                    if (playBean.getPreludeSection() == 0) {
                        jiepaiHelp.startClicked(PlaySucaiHelp.changeSudu == -1 ? speed : PlaySucaiHelp.changeSudu, section);
                    } else if (playBean.getPreludeSection() <= 2) {
                        // With one or two prelude sections the player starts now and the metronome
                        // after needdelay; with more than two it waits delayTime plus needdelay,
                        // e.g. 2000 + 160 = 2160 ms.
                        playerHelp.start();
                        tvPlay.postDelayed(() -> jiepaiHelp.startClicked(PlaySucaiHelp.changeSudu == -1 ? speed : PlaySucaiHelp.changeSudu, section), needdelay);
                    } else if (playBean.getPreludeSection() > 2) {
                        playerHelp.start();
                        tvPlay.postDelayed(() -> jiepaiHelp.startClicked(PlaySucaiHelp.changeSudu == -1 ? speed : PlaySucaiHelp.changeSudu, section), delayTime + needdelay);
                    }
                } else {
                    playerHelp.start();
                }
                // State becomes 1 and mp3Total is stored even when only the metronome was started.
                isRecording = 1;
                mp3Total = playerHelp.getTotalTime();
                // Writes the formatted length back into the bean.
                playBean.setAllDate(DecimalUtil.getFormatData(mp3Total));
                tvPlay.setChecked(true);
            }

            @Override
            public void noPrepare() {

            }

            @Override
            public void playTime(int currentTime, int allTime) {
                int showTime = currentTime + 1000;
                if (showTime > allTime) {
                    showTime = allTime;
                }
                // Ticks at position 0 or with a zero total are skipped, so the bar and labels keep
                // their previous values; the shown time runs one second ahead, capped at the
                // total.
                if (currentTime != 0 && allTime != 0) {
                    sb_play.setProgress(currentTime * 1000 / allTime);
                    Log.d("jumper", "playTime======" + (currentTime * 1000 / allTime));
                    tvPlayTime.setText(DecimalUtil.getFormatData(showTime));
                    tvTotalTime.setText(DecimalUtil.getFormatData(mp3Total));
                }
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                isRecording = 0;
                tvPlayTime.setText(DecimalUtil.getFormatData(mp3Total));
                tvTotalTime.setText(DecimalUtil.getFormatData(mp3Total));
                // With a metronome, it is sent message 2002. After 100 ms, state 1 is entered
                // again and playback restarts by the same prelude rules as prepare, but without
                // needdelay. Without a metronome nothing restarts here, yet the listener is still
                // told true.
                if (tvXunhuan.isChecked()) {
                    if (jiepaiHelp != null) {
                        jiepaiHelp.getHandler().sendEmptyMessage(2002);
                        tvPlay.postDelayed(() -> {
                            jiepaiHelp.setType(1);
                            isRecording = 1;
                            if (playBean.getPreludeSection() == 0) {
                                jiepaiHelp.startClicked(PlaySucaiHelp.changeSudu == -1 ? speed : PlaySucaiHelp.changeSudu, section);
                            } else if (playBean.getPreludeSection() <= 2) {
                                playerHelp.start();
                                jiepaiHelp.startClicked(PlaySucaiHelp.changeSudu == -1 ? speed : PlaySucaiHelp.changeSudu, section);
                            } else if (playBean.getPreludeSection() > 2) {
                                playerHelp.start();
                                tvPlay.postDelayed(() -> jiepaiHelp.startClicked(PlaySucaiHelp.changeSudu == -1 ? speed : PlaySucaiHelp.changeSudu, section), delayTime);
                            }
                        }, 100);
                    }
                    if (mp3Listener != null) {
                        mp3Listener.onPlayFinish(true);
                    }
                } else {
                    if (jiepaiHelp != null) {
                        jiepaiHelp.stopClicked();
                    }
                    if (mp3Listener != null) {
                        mp3Listener.onPlayFinish(false);
                    }
                }
            }
        });

    }


    /**
     * 停止播放
     */
    public void onPlayStop() {
        // A failure from the player or the metronome is caught and printed, and the state and
        // checkbox updates after the failing call are skipped.
        try {
            mp3Stop();
            isRecording = 0;
            if (jiepaiHelp != null) {
                jiepaiHelp.stopClicked();
            }
            tvPlay.setChecked(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停播放
     */
    public void onPlayPause() {
        // The play checkbox is left as it is; onMp3Clicked unchecks it after calling this.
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

    /**
     * 开始播放
     */
    public void onPlayStart() {
        // mp3Start does nothing while already playing, so calling this during playback only sets
        // the state and the checkbox again.
        try {
            mp3Start();
            isRecording = 1;
            tvPlay.setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * progress is per mille of mp3Total, e.g. 500 of 180000 ms seeks to 90000 ms; before any
     * prepare, mp3Total is 0 and it seeks to 0.
     */
    public void seekTo(int progress) {
        if (playerHelp != null) {
            playerHelp.seekTo(progress * mp3Total / 1000);
        }
    }

    public void mp3Start() {
        if (playerHelp != null && !playerHelp.isPlaying()) {
            playerHelp.start();
        }
    }

    public void mp3Stop() {
        if (playerHelp != null) {
            playerHelp.stop();
        }
    }

    public void mp3Pause() {
        if (playerHelp != null) {
            playerHelp.pause();
        }
    }

    /**
     * onPlayFinish gets true when the loop box was checked at completion and false otherwise.
     */
    public interface Mp3Listener {
        public void onPlayFinish(boolean nextMp3);
    }
}
