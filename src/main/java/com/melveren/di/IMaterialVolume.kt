/*
 * Contract for a page's volume controls: syncing settings, setting volume, change callbacks, and
 * reset.
 */
package com.melveren.di

interface IMaterialVolume {
    /** 同步设置到页面音量控制栏 */
    fun initVolumeSetting()

    fun justinitVolumeUI()

    /** 设置音量 */
    fun setSettingVolume(volume: Int)

    /** 音量变化回调 */
    var onVolumeChanged: (key: String, type: Int, value: String) -> Unit

    /** 重置 */
    fun reset()
}
