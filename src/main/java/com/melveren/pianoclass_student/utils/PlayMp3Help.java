/*
 * Runs one recording through a player panel with a play/pause button, rewind and forward buttons,
 * a seek bar and two time labels, plus a separate text panel shown from the dianpin argument.
 * setAudioPath resets the panel and, for a non-empty path, calls onPlay(false), so the
 * MediaPlayerHelp prepares without starting and its prepare callback only fills in the total time.
 * A play-button click moves isRecording between 0, 1 and 2 and calls onPlay(true), onPlayPause or
 * onPlayStart. Playback callbacks drive the start label and the bar in per-mille units of the
 * total. A drag is turned back into milliseconds and applied 200 ms later. isPrepare blocks all
 * seek-bar handling until the first prepare callback.
 */
package com.melveren.pianoclass_student.utils;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;

import java.text.DecimalFormat;

public class PlayMp3Help implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private MediaPlayerHelp playerHelp;
    private String audioPath;
    private final ImageView ivPlayMidi;
    private final TextView tvStartTime;
    private final TextView tvEndTime;
    private final SeekBar sbPlay;
    private final View rlPlay;
    private final View contentView;
    private final View rlPlay2;
    private final TextView tvDianpin;
    /**
     * Whether the next prepare callback should start playback; the listener reads this field, not
     * the onPlay parameter, so a stop or pause before preparation finishes cancels the auto-start.
     */
    boolean isPlay;
    /**
     * 0未播放，1播放，2暂停
     */
    private int isRecording = 0;
    /**
     * Set by the first prepare callback and never cleared in this class, so seek handling stays
     * enabled once any path has prepared.
     */
    boolean isPrepare;

    /**
     * contentView must contain every id looked up here; this object becomes the click and seek
     * listener before the initial path and text are applied.
     */
    public PlayMp3Help(View contentView, String audioPath, String dianpin) {
        ivPlayMidi = contentView.findViewById(R.id.iv_play_midi);
        tvStartTime = contentView.findViewById(R.id.tv_start_time);
        tvEndTime = contentView.findViewById(R.id.tv_end_time);
        tvDianpin = contentView.findViewById(R.id.tv_dianpin);
        sbPlay = contentView.findViewById(R.id.sb_play);
        rlPlay = contentView.findViewById(R.id.rl_play);
        rlPlay2 = contentView.findViewById(R.id.rl_play2);
        contentView.findViewById(R.id.iv_play_before).setOnClickListener(this);
        contentView.findViewById(R.id.iv_play_next).setOnClickListener(this);
        contentView.findViewById(R.id.iv_play_next).setOnClickListener(this);
        ivPlayMidi.setOnClickListener(this);
        this.contentView = contentView;
        sbPlay.setOnSeekBarChangeListener(this);
        setAudioPath(audioPath, dianpin);
    }

    /**
     * Null and empty count alike through TextUtils.isEmpty; a dianpin of exactly "@" is treated as
     * empty. contentView is hidden only when both panels are hidden, e.g. an empty path together
     * with "@" hides the whole view.
     */
    public void setAudioPath(String audioPath, String dianpin) {
        this.audioPath = audioPath;
        tvStartTime.setText("00:00");
        tvEndTime.setText("00:00");
        sbPlay.setProgress(0);
        isRecording = 0;
        ivPlayMidi.setImageResource(R.drawable.bofang_shi);
        if (TextUtils.isEmpty(audioPath)) {
            rlPlay.setVisibility(View.GONE);
        } else {
            // Prepares without auto-start, so the prepare callback only sets the end label.
            onPlay(false);
            rlPlay.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(dianpin) || "@".equals(dianpin)) {
            rlPlay2.setVisibility(View.GONE);
        } else {
            tvDianpin.setText(dianpin);
            rlPlay2.setVisibility(View.VISIBLE);
        }
        if (rlPlay.getVisibility() == View.GONE && rlPlay2.getVisibility() == View.GONE) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 播放录音
     */
    public void onPlay(boolean isPlay) {
        this.isPlay = isPlay;
        if (playerHelp == null) {
            playerHelp = new MediaPlayerHelp();
        }
        // Each onPlay call reuses the single MediaPlayerHelp and sets its path and listener again.
        playerHelp.setPath(audioPath);
        playerHelp.setPlayListener(new MediaPlayerHelp.PlayListener() {
            @Override
            public void prepare() {
                isPrepare = true;
                if (PlayMp3Help.this.isPlay) {
                    playerHelp.start();
                    isRecording = 1;
                }
                // The end label is filled on every prepare, whether or not playback was started.
                int allTime = playerHelp.getTotalTime();
                // Rounded to whole seconds, then split, e.g. 125400 ms gives "02:05".
                long allSecs = Math.round(allTime / 1000.0);
                String minutes = new DecimalFormat("00").format(allSecs / 60);
                String seconds = new DecimalFormat("00").format(allSecs % 60);
                tvEndTime.setText(minutes + ":" + seconds);
            }

            @Override
            public void noPrepare() {

            }

            @Override
            public void playTime(int currentTime, int allTime) {
                // The label runs one second ahead of the position, capped at the total, e.g. 4200
                // ms of 5000 gives 5200, capped to 5000, shown as 00:05.
                int showTime = currentTime + 1000;
                if (showTime > allTime) {
                    showTime = allTime;
                }
                long showSecs = Math.round(showTime / 1000.0);
                String minutes = new DecimalFormat("00").format(showSecs / 60);
                String seconds = new DecimalFormat("00").format(showSecs % 60);
                tvStartTime.setText(minutes + ":" + seconds);
                // A zero total sets the bar to 1 instead of dividing by zero.
                if (allTime == 0) {
                    sbPlay.setProgress(1);
                } else {
                    // Progress is per mille of the total, e.g. 30000 ms of 120000 ms gives 250.
                    // The product is computed in long so long recordings do not overflow.
                    sbPlay.setProgress((int) (1000L * currentTime / allTime));
                }
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                isRecording = 0;
                // The start label copies the end label so it shows the full length; the bar keeps
                // the last value playTime gave it.
                tvStartTime.setText(tvEndTime.getText());
                ivPlayMidi.setImageResource(R.drawable.bofang_shi);
            }
        });
    }


    /**
     * 停止播放
     */
    public void onPlayStop() {
        // Clearing isPlay also stops a pending prepare from auto-starting; nothing else happens if
        // no player was ever created.
        isPlay = false;
        if (playerHelp == null) {
            return;
        }
        if (playerHelp != null) {
            try {
                playerHelp.stop();
                isRecording = 0;
                ivPlayMidi.setImageResource(R.drawable.bofang_shi);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 暂停播放
     */
    public void onPlayPause() {
        isPlay = false;
        if (playerHelp == null) {
            return;
        }
        if (playerHelp != null) {
            try {
                playerHelp.pause();
                isRecording = 2;
                ivPlayMidi.setImageResource(R.drawable.bofang_shi);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始播放
     */
    public void onPlayStart() {
        // Unlike stop and pause, this leaves isPlay unchanged.
        if (playerHelp == null) {
            return;
        }
        if (playerHelp != null) {
            try {
                playerHelp.start();
                isRecording = 1;
                ivPlayMidi.setImageResource(R.drawable.zanting_shi);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Rewind and forward call playerHelp directly, so they expect onPlay to have created it,
        // which happens only for a non-empty path.
        switch (v.getId()) {
            case R.id.iv_play_before:
                playerHelp.left();
                UmengUtils.toClick(v.getContext(), "播放课后录音", "快退");
                break;
            case R.id.iv_play_midi:
                try {
                    // State 1 pauses, 0 prepares afresh with auto-start, 2 resumes; in the 0 case
                    // the pause icon is shown at once, before preparation finishes.
                    if (isRecording == 1) {
                        UmengUtils.toClick(v.getContext(), "播放课后录音", "暂停");
                        onPlayPause();
                    } else if (isRecording == 0) {
                        UmengUtils.toClick(v.getContext(), "播放课后录音", "播放");
                        onPlay(true);
                        ivPlayMidi.setImageResource(R.drawable.zanting_shi);
                    } else if (isRecording == 2) {
                        UmengUtils.toClick(v.getContext(), "播放课后录音", "继续播放");
                        onPlayStart();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.iv_play_next:
                UmengUtils.toClick(v.getContext(), "播放课后录音", "快进");
                playerHelp.right();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (!isPrepare) {
            return;
        }
        // Only user drags update the label, as a preview of the target time, e.g. progress 500 of
        // a 120000 ms track gives 60000 ms, shown as 01:00; updates made by playTime are skipped.
        if (b) {
            int allTime = playerHelp.getTotalTime();
            int all = (int) ((long) i * allTime / 1000);
            long allSecs = Math.round(all / 1000.0);
            String minutes = new DecimalFormat("00").format(allSecs / 60);
            String seconds = new DecimalFormat("00").format(allSecs % 60);
            tvStartTime.setText(minutes + ":" + seconds);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!isPrepare) {
            return;
        }
        UmengUtils.toClick(seekBar.getContext(), "播放课后录音", "拖动进度");
        final int progress = seekBar.getProgress();
        final int allTime = playerHelp.getTotalTime();
        // A player that is not playing is resumed first; the seek is posted 200 ms later with the
        // progress and total captured now.
        if (!playerHelp.isPlaying()) {
            //没有播放
            onPlayStart();
        }
        seekBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                playerHelp.seekTo((int) ((long) progress * allTime / 1000));
            }
        }, 200L);
    }
}
