/*
 * Plays one audio path through a MediaPlayerHelp and keeps a time label, a play/pause icon and an
 * AnimationDrawable in step with playback. onPlay creates the helper on first use, sets the path
 * and installs a listener. When that listener's prepare callback fires, it starts playback only if
 * the latest request still asks to play, and in either case writes the total length into the
 * label. playTime refreshes the label, and onCompletion resets the icon and animation. onPlayStop
 * and onPlayPause clear the play request, so a prepare that arrives later does not start sound.
 */
package com.melveren.utils;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.commonlib.audio.MediaPlayerHelp;
import com.melveren.feature_course.R;

import java.text.DecimalFormat;

/**
 * Drives the playback UI for one audio file: the time label, the play/pause icon and an animation.
 * playState is 3 while playing and 2 otherwise, and onClick toggles on that value.
 */
public class PlayMp3SimpleHelp {
    private final TextView tvTime;
    private final ImageView ivPay;
    private final AnimationDrawable animationDrawable;
    private MediaPlayerHelp playerHelp;
    private int playState = 2;//2-录音完成；3-录音中
    private final String audioPath;

    public PlayMp3SimpleHelp(String audioPath, TextView tvTime, ImageView ivPay, AnimationDrawable animationDrawable){
     this.audioPath = audioPath;
     this.tvTime = tvTime;
     this.ivPay = ivPay;
     this.animationDrawable = animationDrawable;
    }

    /**
     * 播放录音
     */
    boolean isPlay;
    boolean isPrepare;
    /**
     * Passing false still sets up the helper, so the label shows the total length without starting
     * playback. Each call sets the path again and installs a new listener object.
     */
    public void onPlay(boolean isPlay) {
        this.isPlay = isPlay;
        if (playerHelp == null) {
            playerHelp = new MediaPlayerHelp();
        }
        playerHelp.setPath(audioPath);
        playerHelp.setPlayListener(new MediaPlayerHelp.PlayListener() {
            @Override
            public void prepare() {
                isPrepare = true;
                // Reads the field rather than the parameter, so an onPlayStop or onPlayPause
                // between onPlay and prepare leaves playback unstarted.
                if (PlayMp3SimpleHelp.this.isPlay) {
                    playerHelp.start();
                    animationDrawable.start();
                    playState = 3;
                    ivPay.setImageResource(R.drawable.ic_pause);
                }
                // Example: 125000 ms gives 125000/1000/60 = 2 and 125000/1000%60 = 5, so the label
                // reads 02'05".
                int time = playerHelp.getTotalTime();
                DecimalFormat df = new DecimalFormat("00");
                String fen = String.format("%s", df.format(time / 1000 / 60));
                df = new DecimalFormat("00");
                String miao = df.format(time / 1000 % 60);
                tvTime.setText(fen + "'" + miao + "\"");
            }
            @Override
            public void noPrepare() {

            }
            @Override
            public void playTime(int currentTime, int totalTime) {
                // Adding 1000 ms makes the label show the next whole second, and the clamp keeps
                // it from passing the total. Example: current 59500 and total 60000 give 60500,
                // clamped to 60000, which shows 01'00".
                currentTime += 1000;
                currentTime = currentTime > totalTime ? totalTime : currentTime;
                DecimalFormat df = new DecimalFormat("00");
                String fen = String.format("%s", df.format(currentTime / 1000 / 60));
                df = new DecimalFormat("00");
                String miao = df.format(currentTime / 1000 % 60);
                tvTime.setText(fen + "'" + miao + "\"");
            }
            @Override
            public void onCompletion(MediaPlayer mp) {
                animationDrawable.stop();
                playState = 2;
                ivPay.setImageResource(R.drawable.ic_play);
            }
        });
    }

    /**
     * 停止播放
     */
    public void onPlayStop() {
        this.isPlay = false;
        if (playerHelp == null) {
            return;
        }
        if (playerHelp != null) {
            try {
                playerHelp.stop();
                playState = 2;
                ivPay.setImageResource(R.drawable.ic_play);
                animationDrawable.stop();
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }
    public void onPlayPause() {
        // Clearing isPlay stops a pending prepare from starting playback. The animation keeps
        // running here; onClick stops it after this call.
        this.isPlay = false;
        if (playerHelp == null) {
            return;
        }

        if (playerHelp != null) {
            try {
                playerHelp.pause();
                playState = 2;
                ivPay.setImageResource(R.drawable.ic_play);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public void onClick(){
        try {
            if (playState == 3) {
                onPlayPause();
                ivPay.setImageResource(R.drawable.ic_play);
                animationDrawable.stop();
            } else {
                onPlay(true);
                // Icon and animation change at once, before the prepare callback, which sets the
                // pause icon again when it starts playback.
                ivPay.setImageResource(R.drawable.ic_pause);
                animationDrawable.start();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
