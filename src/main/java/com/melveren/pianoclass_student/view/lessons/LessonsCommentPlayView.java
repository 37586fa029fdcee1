/*
 * A compound view that plays a recorded audio clip and can also show a text comment. It has
 * play/pause, rewind and forward buttons, a seek bar, and labels for elapsed and total time.
 * setAudioPath resets the controls and, when a path is given, calls onPlay(false) so that
 * MediaPlayerHelp prepares the clip without starting it; the prepare callback then sets isPrepare
 * and shows the total time. isRecording is the play-button state shared by the click handler, the
 * pause, start and stop methods, and the completion callback. Seek bar progress is measured in
 * thousandths of the clip length, both when playback reports time and when the user drags the bar.
 */
package com.melveren.pianoclass_student.view.lessons;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.utils.MediaPlayerHelp;
import com.melveren.pianoclass_student.utils.UmengUtils;

import java.text.DecimalFormat;

public class LessonsCommentPlayView extends RelativeLayout implements LessonsView, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private final LayoutInflater mLayoutInflater;
    private final View view;
    private TextView tvStartTime, tvEndTime, tvDianpin;
    private ImageView ivPlayMidi;//【播放】暂停
    /**
     * 0 means not started or finished, 1 playing, 2 paused. The play button's click handler
     * chooses its action from this value.
     */
    private int isRecording = 0;//【播放】暂停
    private View rlPlay,rlPlay2;
    private View contentView;
    private SeekBar sbPlay;
    private String audioPath;
    private MediaPlayerHelp playerHelp;
    /**
     * Set to true by the prepare callback. Both seek bar handlers ignore input until then.
     */
    boolean isPrepare;
    /**
     * Read by the prepare callback to decide whether playback starts as soon as the clip is ready.
     */
    boolean isPlay;

    public LessonsCommentPlayView(Context context) {
        this(context, null);
    }

    public LessonsCommentPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonsCommentPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as the attached root returns the root itself, so view, and
        // later contentView, is this widget.
        view = mLayoutInflater.inflate(R.layout.layout_lessons_comment_play, this);
        initView();
    }

    private void initView() {
        ivPlayMidi = view.findViewById(R.id.iv_play_midi);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        tvDianpin = view.findViewById(R.id.tv_dianpin);
        sbPlay = view.findViewById(R.id.sb_play);
        rlPlay = view.findViewById(R.id.rl_play);
        rlPlay2 = view.findViewById(R.id.rl_play2);
        view.findViewById(R.id.iv_play_before).setOnClickListener(this);
        view.findViewById(R.id.iv_play_next).setOnClickListener(this);
        view.findViewById(R.id.iv_play_next).setOnClickListener(this);
        ivPlayMidi.setOnClickListener(this);
        contentView = view;
        sbPlay.setOnSeekBarChangeListener(this);
    }

    /**
     * Returns the controls to the stopped state before showing new content. Example: an empty path
     * with the comment "@" hides both parts, so the whole widget is hidden.
     */
    public void setAudioPath(final String audioPath, String comment) {
        this.audioPath = audioPath;
        isRecording = 0;
        tvStartTime.setText("00:00");
        tvEndTime.setText("00:00");
        sbPlay.setProgress(0);
        ivPlayMidi.setImageResource(R.drawable.bofang_shi);

        if (TextUtils.isEmpty(audioPath)){
            rlPlay.setVisibility(View.GONE);
        } else {
            // Prepares the clip without starting it, so the total time can be shown before the
            // user taps play.
            onPlay(false);
            rlPlay.setVisibility(View.VISIBLE);
        }
        // A comment of "@" counts as no comment, the same as null or empty.
        if (!TextUtils.isEmpty(comment) && !"@".equals(comment)) {
            tvDianpin.setText(comment);
            rlPlay2.setVisibility(View.VISIBLE);
        } else {
            rlPlay2.setVisibility(View.GONE);
        }
        // The widget stays visible when either the player or the comment is showing.
        if (rlPlay.getVisibility() == GONE && rlPlay2.getVisibility() == GONE) {
            contentView.setVisibility(GONE);
        } else {
            contentView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play_before:// 快退
                playerHelp.left();
                UmengUtils.toClick(view.getContext(), "播放课后录音", "快退");
                break;
            case R.id.iv_play_midi:
                try {
                    // A value of 1 pauses, 0 prepares from the start and plays, and 2 resumes from
                    // the paused position.
                    if (isRecording == 1) {
                        UmengUtils.toClick(view.getContext(), "播放课后录音", "暂停");
                        onPlayPause();
                    } else if (isRecording == 0) {
                        UmengUtils.toClick(view.getContext(), "播放课后录音", "播放");
                        // The pause icon is shown right away, but isRecording becomes 1 only when
                        // the prepare callback starts playback.
                        onPlay(true);
                        ivPlayMidi.setImageResource(R.drawable.zanting_shi);
                    } else if (isRecording == 2) {
                        UmengUtils.toClick(view.getContext(), "播放课后录音", "继续播放");
                        onPlayStart();
                    }
                } catch (Exception e) {

                }

                break;
            case R.id.iv_play_next:// 快进
                UmengUtils.toClick(view.getContext(), "播放课后录音", "快进");
                playerHelp.right();
                break;
        }
    }

    /**
     * The helper is created once and then reused. Every call sets the path and a new listener
     * again, and isPlay decides whether the prepare callback starts playback.
     */
    public void onPlay(boolean isPlay) {
        this.isPlay = isPlay;
        if (playerHelp == null){
            playerHelp = new MediaPlayerHelp();
        }
        playerHelp.setPath(audioPath);
        playerHelp.setPlayListener(new MediaPlayerHelp.PlayListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Resetting to 0 makes the next tap go through onPlay(true), which prepares the
                // clip again. Copying the end time keeps the elapsed label at the full length.
                isRecording = 0;
                tvStartTime.setText(tvEndTime.getText());
                ivPlayMidi.setImageResource(R.drawable.bofang_shi);
            }

            @Override
            public void noPrepare() {
            }

            @Override
            public void prepare() {
                isPrepare = true;
                if (LessonsCommentPlayView.this.isPlay){
                    playerHelp.start();
                    isRecording = 1;
                }
                // Converts milliseconds to mm:ss. Example: 125000 ms is 125 s, giving "02" and
                // "05", so the label shows "02:05".
                int totalTime = playerHelp.getTotalTime();
                DecimalFormat decimalFormat = new DecimalFormat("00");
                totalTime = totalTime / 1000;
                String min = decimalFormat.format(totalTime / 60);
                String sec = decimalFormat.format(totalTime % 60);
                tvEndTime.setText(min + ":" + sec);
            }

            @Override
            public void playTime(int currentTime, int totalTime) {
                // The elapsed label runs one second ahead and is capped at the total. Example:
                // 4500 of 10000 ms becomes 5500, shown as "00:05"; 9500 becomes 10500, is capped
                // to 10000, and shows "00:10".
                int cs = currentTime + 1000;
                if (cs>totalTime) cs = totalTime;
                DecimalFormat decimalFormat = new DecimalFormat("00");
                cs = cs / 1000;
                String min = decimalFormat.format(cs / 60);
                String sec = decimalFormat.format(cs % 60);
                tvStartTime.setText(min + ":" + sec);

                // A zero total would divide by zero below, so the bar is set to 1 and the method
                // returns early.
                if (totalTime == 0) {
                    sbPlay.setProgress(1);
                    return;
                }
                // Progress is in thousandths of the duration, the same scale the seek handlers
                // use. Example: 30000 of 120000 ms gives 250. The product is computed in long so
                // long recordings do not overflow.
                sbPlay.setProgress((int) (1000L * currentTime / totalTime));
            }
        });
    }

    /**
     * 停止
     */
    public void onPlayStop() {
        // Clearing isPlay stops a prepare that is still pending from starting playback. Nothing
        // else happens if no helper has been created yet.
        isPlay = false;
        if (playerHelp == null) return;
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
     * 暂停
     */
    public void onPlayPause() {
        // Setting 2 makes the next tap resume through onPlayStart instead of preparing the clip
        // again.
        isPlay = false;
        if (playerHelp == null) return;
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
     * 暂停后继续播放
     */
    public void onPlayStart() {
        // Resumes from the current position. It leaves isPlay unchanged and does nothing if no
        // helper exists.
        if (playerHelp == null) return;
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
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (!isPrepare) return;
        // Only drags by the user update the label here; progress set during playback is labelled
        // by playTime. Example: progress 500 of a 200000 ms clip gives 100000 ms, shown as
        // "01:40".
        if (b) {
            int currentTime = (int) ((long) i * playerHelp.getTotalTime() / 1000);
            DecimalFormat decimalFormat = new DecimalFormat("00");
            currentTime = currentTime / 1000;
            String min = decimalFormat.format(currentTime / 60);
            String sec = decimalFormat.format(currentTime % 60);
            tvStartTime.setText(min + ":" + sec);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Progress and total are read once, when the finger is released. If playback is not
        // running, it is resumed first. The seek then runs 200 ms later on the UI thread. Example:
        // progress 250 of 120000 ms seeks to 30000 ms.
        if (!isPrepare) return;
        UmengUtils.toClick(seekBar.getContext(), "播放课后录音", "拖动进度");
        final int progress = seekBar.getProgress();
        final int total = playerHelp.getTotalTime();
        if (!playerHelp.isPlaying()) {
            onPlayStart();
        }
        seekBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                playerHelp.seekTo((int) ((long) progress * total / 1000));
            }
        }, 200);
    }
}
