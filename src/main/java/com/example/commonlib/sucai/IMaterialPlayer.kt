package com.example.commonlib.sucai

import androidx.lifecycle.DefaultLifecycleObserver
import com.example.commonlib.DefaultActivityLifecycleCallback
import java.io.IOException

/**
 * 素材播放器接口
 */
interface IMaterialPlayer : DefaultLifecycleObserver, DefaultActivityLifecycleCallback {
    /**
     * 音频时长
     */
    val duration: Long

    /**
     * 当前的进度
     */
    val currentPosition: Long

    /**
     * 是否循环播放
     */
    var loop: Boolean

    /**
     * 播放速度
     */
    var speed: Float

    /**
     * 设置监听
     */
    fun setOnMaterialPlayerListener(listener: OnMaterialPlayerListener)

    /**
     * 准备播放文件
     */
    @Throws(IOException::class)
    fun prepare(path: String)

    /**
     * 播放
     */
    fun play()

    /**
     * 播放或暂停
     */
    fun playOrPause()

    /**
     * 暂停
     */
    fun pause()

    /**
     * 从头开始播放
     */
    fun replay()

    /**
     * 跳转进度
     * @param seek
     */
    fun seekTo(seek: Long)

    /**
     * 释放
     */
    fun release()

    /**
     * 播放状态监听
     */
    interface OnMaterialPlayerListener {
        /**
         * 准备完成，可播放状态。
         */
        fun onMaterialPrepared(player: IMaterialPlayer)
        /**
         * 发生错误
         * @param ex
         */
        fun onMaterialError(ex: Throwable)

        /**
         * 正在播放
         */
        fun onMaterialPlay()

        /**
         * 暂停
         */
        fun onMaterialPause()

        /**
         * 速度改变了
         * @param speed 当前速度
         */
        fun onMaterialSpeedChanged(speed: Float)

        /**
         * 播放进度
         */
        fun onMaterialPlayProgress(duration: Long, current: Long)
    }
}
