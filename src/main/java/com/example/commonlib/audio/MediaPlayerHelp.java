/*
 * Wraps one MediaPlayer for audio playback. setPath resets the player and prepares the new source
 * asynchronously, and the prepared callback sets the prepare flag. Until that flag is set, start
 * refuses to play and calls noPrepare instead. While playing, a Handler message with what 0
 * repeats every second to report position and total length to the listener; stop, completion and
 * start control that loop. setPlayListener installs completion and error callbacks that share the
 * isError flag with setPath. Two static helpers read a file's duration with a separate throwaway
 * player.
 */
package com.example.commonlib.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

public class MediaPlayerHelp {
    private MediaPlayer mediaPlayer;
    private PlayListener playListener;

    /**
     * Set true only by the prepared callback and cleared by setPath and stop; getTotalTime and
     * start both depend on it.
     */
    private boolean prepare=false;

    /**
     * Set by the error listener and cleared by setPath; while true, the completion callback skips
     * its final playTime report.
     */
    private boolean isError;


    public MediaPlayerHelp() {
        if(mediaPlayer==null){
            mediaPlayer=new MediaPlayer();
        }
    }

    /**
     * Self-rescheduling one-second ticker. Each what==0 message first removes any queued
     * duplicates and then queues the next tick, so at most one tick stays pending.
     */
    private final Handler mHandler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                removeMessages(0);
                // getPlayTime is 0 when not playing, so no report is sent for those ticks, but
                // ticking goes on.
                if(getPlayTime()!=0&&playListener!=null){
                    playListener.playTime(getPlayTime(),getTotalTime());
                }
                sendEmptyMessageDelayed(0,1000);
            }
        }
    };
    public int getTotalTime() {
        // Returns 0 until asynchronous preparation finishes, because duration is read only when
        // prepare is true.
        if (mediaPlayer != null && prepare) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    /**
     * @param audioPath 音频路径
     */
    public static long getTimeWithPath(String audioPath){
        // Null or empty paths return 0. Any failure while loading is swallowed and leaves time at
        // 0, and the temporary player is reset and released in both cases.
        if(audioPath==null||audioPath.isEmpty())return 0;
        MediaPlayer m=new MediaPlayer();
        long time=0;
        try {
            m.setDataSource(audioPath);
            m.prepare();
            time= m.getDuration();
            m.stop();
        } catch (Exception e) {

        }
        m.reset();
        m.release();
        return time;
    }
    public int getPlayTime() {
        // Position is reported only while playing; a paused player yields 0 here.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * 向左快进5秒
     */
    public void left() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Steps back 5000 ms, clamped at 0; e.g. at 3200 ms the target is -1800, which becomes
            // 0.
            int seekTime = getPlayTime() - 1000 * 5;
            if (seekTime <= 0) {
                seekTime = 0;
            }
            seekTo(seekTime);
        }

    }

    /**
     * 向右快进5秒
     */
    public boolean right() {
        // Media shorter than 5000 ms return false untouched. True means the step would reach or
        // pass the end, so playback is stopped instead; e.g. at 58000 ms of 60000 ms, 63000 is not
        // below 60000 and it stops. When unprepared, getTotalTime is 0, so this also stops.
        if (mediaPlayer != null && mediaPlayer.getDuration() >= 1000 * 5) {
            int seekTime = mediaPlayer.getCurrentPosition() + 1000 * 5;
            if (seekTime < getTotalTime()){
                seekTo(seekTime);
                return false;
            } else {
                stop();
                return true;
            }
        }else {
            return false;
        }

    }

    /** 移动到对应时间播放
     */
    public void seekTo(int time) {
        // Seeks are ignored on media shorter than 5000 ms.
        if (mediaPlayer != null && mediaPlayer.getDuration() >= 1000 * 5) {
                mediaPlayer.seekTo(time);
        }
    }

    /**
     * Callbacks: prepare after async preparation, noPrepare when start comes too early, playTime
     * with position and length in ms, and onCompletion at the end of the media.
     */
    public interface PlayListener {
        void prepare();

        void noPrepare();

        void playTime(int time, int totalTime);

        void onCompletion(MediaPlayer mediaPlayer);
    }

    /** 设置监听
     *
     * @param playListener 监听
     * @param reportTime 是否主动播放到点回调，默认是 true ,false 禁用自动回调
     */
    public void setPlayListener(PlayListener playListener, boolean... reportTime) {
        // A null listener is ignored and keeps the previous callbacks. reportTime omitted counts
        // as true.
        if (playListener == null) return;
        this.playListener=playListener;
          mediaPlayer.setOnCompletionListener(mp -> {
              // Stops the ticker first. After onCompletion it sends one last playTime with
              // position equal to the total length, unless an error occurred or reportTime[0] is
              // false.
              mHandler.removeMessages(0);
            if (playListener != null) {
                playListener.onCompletion(mp);
                if (isError) return;
                if (reportTime.length > 0 && !reportTime[0]) return;
                playListener.playTime(getTotalTime(), getTotalTime());
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e("MediaPlayerHelp","播放出错");
            isError = true;
            // Returning false makes MediaPlayer go on to call the completion listener, which is
            // why isError is set first.
            return false;
        });
    }

    public void setPath(String path){
        try{
            if(mediaPlayer ==null){
                mediaPlayer =new MediaPlayer();
            }
            // Cleared before reset so that start waits for the new source and a past error no
            // longer suppresses the completion report.
            prepare =false;
            isError = false;
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare becomes true only in the listener set below.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mp -> {
                prepare =true;
                if(playListener!=null){
                    playListener.prepare();
                }
            });

        }catch (Exception e){
            // Failures such as a bad path are only printed, leaving prepare false so start reports
            // noPrepare.
            e.printStackTrace();
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        // The ticker is cancelled even when the player is not playing.
        mHandler.removeMessages(0);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            prepare = false;
        }
    }

    public boolean isPlaying(){
        if(mediaPlayer!=null){
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    /**播放暂停
     *
     */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** 开始播放
     *
     * @param startTimer 是否主动播放到点回调，默认是 true ,false 禁用自动回调
     */
    public void start(boolean... startTimer) {
        // This guard applies only when a listener is set.
        if(!prepare&&playListener!=null){
            playListener.noPrepare();
            return;
        }
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            // Passing false starts playback without the one-second ticker; with no argument the
            // ticker runs.
            if (startTimer.length > 0 && !startTimer[0]) return;
            mHandler.sendEmptyMessageDelayed(0,1000);
        }
    }

    /**
     * 获取视频的时长（ms）
     */
    public static long getVideoOrAudioDuration(String videoPath) {
        // Unlike getTimeWithPath, there is no check for null or empty paths. The player is
        // released on both the success and failure paths, and failures return 0.
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(videoPath);
            mp.prepare();
            int duration = mp.getDuration();
            mp.release();
            return duration;
        } catch (Exception e) {
            mp.release();
            e.printStackTrace();
        }
        return 0;
    }

}
