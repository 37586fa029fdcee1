/*
 * Wraps one MediaPlayer for a single audio source. setPath or setAssetFileDescriptor resets the
 * player and prepares it asynchronously, and the prepared callback sets the prepare flag. start
 * plays only once that flag is set, and otherwise reports noPrepare to the listener. While audio
 * plays, the Handler re-posts message 0 about every 20 ms to report the position through playTime.
 * Completion, stop and release cancel that loop. After release the player is null, the getters
 * fall back to defaults, and a later setPath or setAssetFileDescriptor creates a new player.
 */
package com.melveren.pianoclass_student.utils;

import android.animation.ValueAnimator;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.animation.LinearInterpolator;

public class MediaPlayerHelp {
    private MediaPlayer mediaPlayer;
    private PlayListener playListener;
    /**
     * Cleared whenever a new source is set and raised only in the prepared callback; start checks
     * it before playing.
     */
    private boolean prepare=false;
    /**
     * Raised by the error listener and cleared with each new source; while set, completion skips
     * the final playTime report.
     */
    private boolean isError;
    /**
     * Used only in the log line written by start.
     */
    String mpath=null;
    public boolean isPrepare(){
        return prepare;
    }
    public int getTotalTime(){
        if(mediaPlayer==null)return 0;
        return mediaPlayer.getDuration();
    }
    /**
     * Opens a separate, temporary player and prepares it synchronously, so the calling thread
     * blocks meanwhile. The finally block releases that player even after the duration has been
     * returned, and the method yields 0 on any failure.
     */
    public int getTimeWithPath(String url){
        MediaPlayer mediaPlayer=new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            return mediaPlayer.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            mediaPlayer.release();
        }
    }
    /**
     * Returns 0 whenever the player is paused, stopped or released, not the paused position; the
     * polling loop relies on this zero.
     */
    public int getPlayTime(){
        if(null!= mediaPlayer && mediaPlayer.isPlaying()) {
            return mediaPlayer.getCurrentPosition();
        }

        return 0;
    }
    /**
     * Position from the previous poll; starting at -1 means the very first zero reading cannot end
     * the loop.
     */
    int lasttime=-1;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * that thread needs a looper.
     */
    private final Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                // Dropping any pending tick first keeps at most one tick queued, even if start
                // posted another.
                removeMessages(0);
                int pt = getPlayTime();
                if(null!=playListener) {
                    playListener.playTime(pt, getTotalTime());
                }
                if(pt>=0) {
                    if (hasMessages(0) == false) {
                        // Polling ends only when two consecutive polls both read 0, that is,
                        // playback has been idle for two ticks; a single zero keeps the loop
                        // going.
                        if (lasttime == 0 && pt == 0) {//结束了

                        } else {

                            sendEmptyMessageDelayed(0, 20);
                        }
                        }
                    }

                lasttime=pt;
                }
            }

    };
    public void left(){
        // Seeks back 5 s, clamped at 0; for example a position of 3000 gives -2000, then 0. Clips
        // shorter than 5 s are ignored.
        if(mediaPlayer!=null&&mediaPlayer.getDuration()>=5*1000){
            int pt=mediaPlayer.getCurrentPosition()-5*1000;
            if(pt<=0){
                pt=0;
            }
            seekTo(pt);
        }
    }
    /**
     * Seeks forward 5 s and returns true when that reaches or passes the end, seeking to the end
     * instead; for example total 60000 and position 57000 give 62000, so it seeks to 60000 and
     * returns true. It also returns false when no seek happens.
     */
    public boolean right(){
        if(mediaPlayer!=null&&mediaPlayer.getDuration()>=5*1000){
            int pt=mediaPlayer.getCurrentPosition()+5*1000;
            if(pt<getTotalTime()) {
                seekTo(pt);
                return false;
            }else{
                seekTo(getTotalTime());
                return true;
            }
        }
        return false;
    }
    public void seekTo(int seekTo){
        // The 5-second duration guard means every seek through this class is ignored for clips
        // shorter than 5 s.
        if(mediaPlayer!=null&&mediaPlayer.getDuration()>=5*1000){
            mediaPlayer.seekTo(seekTo);
        }
    }
    public void seekTowithMode(int seekTo){
        if(mediaPlayer!=null&&mediaPlayer.getDuration()>=5*1000){
            // From API 26 the SEEK_CLOSEST mode lands on the exact requested time; older versions
            // use the platform's default seek mode.
            if(android.os.Build.VERSION.SDK_INT >= 26) {
                Log.e("LTZMeidaPlay",""+seekTo);
                mediaPlayer.seekTo(seekTo, MediaPlayer.SEEK_CLOSEST);
            }else{
                mediaPlayer.seekTo(seekTo);
            }
        }
    }
    public MediaPlayerHelp() {
        mediaPlayer = new MediaPlayer();
    }

    /**
     * A null listener is ignored and keeps any earlier callbacks. Passing false as the first
     * progress flag suppresses the final playTime(total, total) report at completion. The
     * callbacks attach to the player that exists at call time.
     */
    public void setPlayListener(final PlayListener playListener, final boolean... progress) {
        if (playListener == null) {
            return;
        }
        this.playListener = playListener;
        mediaPlayer.setOnCompletionListener(mediaPlayer -> {
            // Stops the polling loop so no tick reports after the end.
            mHandler.removeMessages(0);
            if(null!=playListener) {
                playListener.onCompletion(mediaPlayer);
                if(isError){
                }else {
                    if(progress.length>0&&progress[0]==false){
                        ;
                    }else {
                        playListener.playTime(getTotalTime(), getTotalTime());
                    }
                }
            }
        });

        mediaPlayer.setOnErrorListener((mediaPlayer, i, i1) -> {
            Log.e("MediaPlayerHelp","");
            isError=true;

            // Returning false makes MediaPlayer call the completion listener as well, which is why
            // completion checks isError.
            return false;
        });
    }

    public void setPath(String path) {
        try {
            if(mediaPlayer==null)mediaPlayer=new MediaPlayer();
            mpath=path;
            isError=false;
            prepare = false;
            // reset must come before setDataSource on a player that already had a source.
            // prepareAsync returns at once, and prepare becomes true only in the callback. If an
            // exception occurs it is printed and prepare stays false, so start will report
            // noPrepare.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                prepare = true;
                if (playListener != null) {
                    playListener.prepare();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAssetFileDescriptor(AssetFileDescriptor assetFileDescriptor) {
        try {
            if(mediaPlayer==null)mediaPlayer=new MediaPlayer();
            isError=false;
            prepare = false;
            mediaPlayer.reset();
            // From API 24 the AssetFileDescriptor can be passed directly; older versions need the
            // file descriptor with its start offset and length, because the asset is a slice of a
            // larger file.
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                mediaPlayer.setDataSource(assetFileDescriptor);
            } else {
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                prepare = true;
                if (playListener != null) {
                    playListener.prepare();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        // Polling is cancelled even when the player is not playing.
        mHandler.removeMessages(0);
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Nulls the player after releasing it, so later calls see the null-guarded defaults.
     */
    public void release() {
        mHandler.removeMessages(0);
        prepare = false;
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public boolean isPlaying() {
        if(mediaPlayer!=null){
            return mediaPlayer.isPlaying();
        }

        return false;
    }
    public void pause() {
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void start(float vol, boolean... progress) {
        // With no listener set, this check does not return and start goes ahead anyway.
        if (!prepare) {
            if (playListener != null) {
                playListener.noPrepare();
                return;
            }
        }
        // An already playing player is left alone, so a repeated call neither changes the volume
        // nor posts a second polling tick. The volume applies to both channels. Polling starts
        // unless the first progress flag is false.
        if (null != mediaPlayer && mediaPlayer.isPlaying() == false) {
            mediaPlayer.setVolume(vol, vol);
            mediaPlayer.start();

            Log.e("LTZMeidaPlay" ,"path:"+mpath+"start play" );
            if(progress.length>0&&progress[0]==false){

            }else {
                mHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Ramps the volume linearly from 0.2 to vol over durations milliseconds without starting
     * playback; it needs a live player for the whole ramp.
     */
    public void startVolGradient(float vol, long durations) {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(durations);
        animator.setFloatValues(0.2f, vol);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            mediaPlayer.setVolume((Float) animator.getAnimatedValue(), (Float) animator.getAnimatedValue());
        });
        animator.start();
    }

    /**
     * Plays at full volume, 1.
     */
    public void start(boolean... progress) {
        Log.e("LTZMeidaPlay","call Start!!!!");
        start(1, progress);
    }

    public void startdizao(boolean... progress) {
        start(1, progress);
        // With looping enabled, MediaPlayer does not call the completion listener, so the polling
        // loop runs until it sees two idle ticks.
        mediaPlayer.setLooping(true);
    }

    public void setSpeed(float speed) {
        // Below API 23 the speed is left unchanged.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        }
    }

    /**
     * Static, synchronous version of getTimeWithPath returning a long; it releases the temporary
     * player on both paths and yields 0 on failure.
     */
    public static long getVideoOrAudioDuration(String videoPath){
        MediaPlayer mediaPlayer = new MediaPlayer();
        try{
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
            long duration = mediaPlayer.getDuration();
            mediaPlayer.release();
            return duration;
        } catch (Exception e) {
            mediaPlayer.release();
            e.printStackTrace();
            return 0;
        }
    }

    public void setVol(float vol) {

        if (null != mediaPlayer) {
            mediaPlayer.setVolume(vol,vol);
        }

    }


    /**
     * Callbacks: noPrepare when start is called before the player is ready, prepare from the
     * prepared callback, onCompletion at the end, and playTime about every 20 ms during playback,
     * with pt equal to 0 when not playing.
     */
    public interface PlayListener {
        void noPrepare();

        void prepare();

        void onCompletion(MediaPlayer mediaPlayer);

        void playTime(int pt,int totalTime);
    }
}
