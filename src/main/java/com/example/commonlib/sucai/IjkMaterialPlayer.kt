/*
 * Wraps an IjkMediaPlayer behind IMaterialPlayer. prepare(path) resets the player, reapplies
 * options and looping, and loads the source asynchronously; the listener's onMaterialPrepared is
 * then the cue to call play(). play() starts playback and a main-thread handler that reports
 * duration and position every 500 ms until pause() or release() removes it. lastPosition is shared
 * between the buffering listener and the control methods: each control call clears it, and while
 * looping the buffering listener uses it to detect a restart. Lifecycle callbacks pause when the
 * activity is created, unless it asks to keep playing, and release the player on destroy.
 */
package com.example.commonlib.sucai

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class IjkMaterialPlayer(): IMaterialPlayer {
    companion object{
        private const val MSG_UPDATE_PROGRESS = 0
    }
    var lastPosition = 0L
    /**
     * 播放速度
     */
    private var localSpeed = 1.0f
    /**
     * 播放器
     */
    private val ijkMediaPlayer = IjkMediaPlayer()
    /**
     * 播放地址
     */
    private var mPath: String = ""

    /**
     * 播放状态
     */
    private var isPlay = false

    /**
     * 是否循环播放
     */
    private var localLoop = false

    /**
     * 播放监听
     */
    private var listener: IMaterialPlayer.OnMaterialPlayerListener? = null

    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        // Each message reports progress and reposts itself 500 ms later, so one message keeps a
        // chain alive until removeMessages(MSG_UPDATE_PROGRESS) in pause() or release().
        override fun handleMessage(msg: Message) {
            listener?.onMaterialPlayProgress(duration, currentPosition)
            msg.target.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 500)
        }
    }

    private fun setting() {
        ijkMediaPlayer.setOption(4, "soundtouch", 1)
        // With start-on-prepared set to 0 the player stays idle after preparing, and playback
        // begins only when play() calls start().
        ijkMediaPlayer.setOption(4, "start-on-prepared", 0)
        ijkMediaPlayer.setOption(1, "protocol_whitelist", "async,cache,crypto,file,http,https,ijkhttphook,ijkinject,ijklivehook,ijklongurl,ijksegment,ijktcphook,pipe,rtp,tcp,tls,udp,ijkurlhook,data")
        ijkMediaPlayer.setOption(4, "enable-accurate-seek", 1)
        ijkMediaPlayer.setOption(1, "dns_cache_clear", 1)
        ijkMediaPlayer.setOption(1, "dns_cache_timeout", -1);
    }

    init {

        ijkMediaPlayer.setOnPreparedListener {
            listener?.onMaterialPrepared(this)
        }
        ijkMediaPlayer.setOnErrorListener { mp, what, extra ->
            val throwable = Throwable("IjkMaterialPlayer error code1:$what,code2:$extra")
            throwable.printStackTrace()
            listener?.onMaterialError(throwable)
            // While looping, an error sends the player back to 1 ms, and going through seekTo also
            // clears lastPosition.
            if(localLoop) {
                seekTo(1)
            }
            false
        }
        ijkMediaPlayer.setOnInfoListener { mp, what, extra ->
            if(what == IMediaPlayer.MEDIA_INFO_BUFFERING_START && extra == 1 && localLoop) {
                // Only buffering starts with extra 1 while looping get here. Example: a buffering
                // start at 5000 ms stores 5000; a later one at 300 ms is behind it, so the player
                // seeks to 1 ms and lastPosition returns to 0.
                if(lastPosition != 0L && mp.currentPosition < lastPosition) {
                    seekTo(1)
                } else {
                    lastPosition = mp.currentPosition
                }
            }
            false
        }
        // Completion is reported to the listener as a pause.
        ijkMediaPlayer.setOnCompletionListener {
            listener?.onMaterialPause()

        }
    }

    /**
     * 设置视频播放速率
     */
    override var speed: Float
        get() = ijkMediaPlayer.getSpeed(0.1f)
        set(value) {
        // Negative rates are ignored and 0 is passed through; the listener receives the rate read
        // back through the getter, not the raw value.
        if(value < 0) {
            return
        }
        this.localSpeed = value
        ijkMediaPlayer.setSpeed(value)
        listener?.onMaterialSpeedChanged(speed)
    }

    override var loop: Boolean
        get() = ijkMediaPlayer.isLooping
        set(value) {
        // localLoop is kept so prepare() can reapply looping to each new source and the error and
        // buffering listeners can check it.
        localLoop = value
        ijkMediaPlayer.isLooping = value
    }

    override fun setOnMaterialPlayerListener(listener: IMaterialPlayer.OnMaterialPlayerListener) {
        this.listener = listener
    }

    override val duration: Long get() = ijkMediaPlayer.duration

    override val currentPosition: Long get() = ijkMediaPlayer.currentPosition

    override fun seekTo(seek: Long) {
        lastPosition = 0L
        ijkMediaPlayer.seekTo(seek)
    }


    override fun prepare(path: String) {
        // isPlay is cleared even when an empty path makes the method return without touching the
        // player.
        isPlay = false
        if(TextUtils.isEmpty(path)) {
            return
        }
        val player = this.ijkMediaPlayer
        player.stop()
        player.reset()
        // Options and looping are applied after reset() and before setDataSource() and
        // prepareAsync(), so they belong to the new source.
        setting()
        player.seekTo(1)
        player.isLooping = localLoop
        player.setDataSource(path)
        this.mPath = path ?: "";
        // The listener is told 1x here although localSpeed is left unchanged.
        listener?.onMaterialSpeedChanged(1f)
        player.prepareAsync()
    }

    override fun replay() {
        this.isPlay = false
        lastPosition = 0L
        // Does nothing unless the player is playable; otherwise it rewinds to 1 ms and starts
        // through play().
        if(ijkMediaPlayer.isPlayable) {
            ijkMediaPlayer.seekTo(1)
            play()
        }
    }

    override fun playOrPause() {
        lastPosition = 0L
        val player = this.ijkMediaPlayer
        if(player.isPlaying) {
            pause()
        } else {
            play()
        }
    }

    override fun play() {
        lastPosition = 0L
        this.isPlay = true
        ijkMediaPlayer.start()
        listener?.onMaterialPlay()
        // Removing pending messages first keeps a single progress chain when play() is called
        // repeatedly.
        mHandler.removeMessages(MSG_UPDATE_PROGRESS)
        mHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS)
    }

    override fun pause() {
        lastPosition = 0L
        this.isPlay = false
        ijkMediaPlayer.pause()
        listener?.onMaterialPause()
        mHandler.removeMessages(MSG_UPDATE_PROGRESS)
    }

    override fun release() {
        this.isPlay = false
        ijkMediaPlayer.reset()
        ijkMediaPlayer.release()
        ijkMediaPlayer.resetListeners()
        // Stopping the progress messages here keeps the handler from querying the released player;
        // onDestroy reaches this too, after which the instance is not used for playback.
        mHandler.removeMessages(MSG_UPDATE_PROGRESS)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        // A missing isKeepPlay extra counts as false, so the player pauses.
        val keepPlay = activity.intent.getBooleanExtra("isKeepPlay", false)
        if(!keepPlay) {
            pause()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
    }

}
