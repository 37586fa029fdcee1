/*
 * Keeps one process-wide audio player that wraps a single MediaPlayerHelp instance and tracks two
 * flags, playing and isReady. Setting audioPath passes a non-empty path to the helper. The
 * helper's callbacks then update both flags and forward events to the one optional listener. play,
 * pause, seek and stop go straight to the helper. As a lifecycle observer, it stops playback and
 * drops the listener when its owner is destroyed.
 */
package com.example.commonlib.audio

import android.media.MediaPlayer
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

 object AudioPlayer: DefaultLifecycleObserver {
    private val TAG = "AudioPlayer"
    private val mMediaPlayer = MediaPlayerHelp()
    /**
     * playing is set locally on each call and callback, not read back from the helper, so
     * playOrPause decides from this flag alone.
     */
    private var playing = false
    var isReady = false
    var onAudioPlayHelperListener:AudioPlayHelperListener? = null;



    var audioPath: String = ""
        set(value) {
            field = value
            // An empty string is stored in audioPath but never reaches the helper, and isReady is
            // not reset.
            if (value != null && value.length > 0) {
                mMediaPlayer.setPath(value)
            }
        }

    init {

        // This is registered once, on first access to the object, so every callback goes to
        // whichever listener is assigned at that moment.
        mMediaPlayer.setPlayListener(object: MediaPlayerHelp.PlayListener {
            override fun onCompletion(mp: MediaPlayer?) {
                playing = false
                onAudioPlayHelperListener?.onComplete();

            }

            override fun prepare() {
                isReady =true
                playing = false
                onAudioPlayHelperListener?.onReady(mMediaPlayer.totalTime.toLong())
            }

            override fun noPrepare() {
                isReady =false
                playing = false
            }

            override fun playTime(currentTime: Int, totalTime: Int) {
                // Progress also sets playing. For example, currentTime 5000 with totalTime 5000
                // makes it false, so the next playOrPause calls play.
                playing = currentTime < totalTime
                onAudioPlayHelperListener?.onProgress(currentTime.toLong(), totalTime .toLong())
            }
        })
    }



    fun getTotalTime(): Long {
        // Returns 0 until prepare has fired, and again after noPrepare.
        return if (isReady) mMediaPlayer.totalTime.toLong() else 0
    }

    fun playOrPause() {
        if (playing) {
            pause()
        } else {
            play()
        }
    }

     fun play(){
         Log.e(TAG, "play")
        playing = true
        mMediaPlayer.start()
         onAudioPlayHelperListener?.onPlay()
    }
     fun pause() {
        mMediaPlayer.pause()
        playing = false
         onAudioPlayHelperListener?.onPause()
    }

     fun before() {
        mMediaPlayer.left()
    }

     fun after() {
        mMediaPlayer.right()
    }
     fun seekTo(time: Long){
        mMediaPlayer.seekTo(time.toInt())
         // Seeking while paused also resumes playback and fires onPlay.
         if (!playing)
        {play()}
    }

     fun stop() {
        mMediaPlayer.stop()
        playing = false
    }
     override fun onDestroy(owner: LifecycleOwner) {
         super.onDestroy(owner)
         Log.e(TAG, "onDestroy")
        // The listener is cleared after stopping, so the singleton no longer holds the destroyed
        // owner's listener.
        this.stop();
         this.onAudioPlayHelperListener = null
    }

    public interface AudioPlayHelperListener{
        fun  onComplete();
        fun  onReady(totalTime:Long);
        fun  onPlay();
        fun  onPause();
        fun  onProgress(current:Long,totalTime:Long);

    }

}
