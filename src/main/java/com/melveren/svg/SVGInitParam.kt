/*
 * Holds the state of one score session: music id, local score file, mode, tempo, audio tracks,
 * helpers and the webview. Setting any of the three track beans also derives the time signature
 * from its beat string, so num and denum follow whichever track was set last. Setting
 * smartFileList sorts its beans by hand into those tracks.
 */
package com.melveren.svg

import android.webkit.WebView
import com.example.commonlib.audio.MediaPlayerHelp
import com.example.commonlib.view.JiepaiDialog
import dramebex.ELEMusiceScoreHelper1
import ysgq.yuehyf.com.communication.bean.SingMusicFile
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo

data class SVGInitParam(
    // 音乐 Id
    var musicId: String?,
    // 电子琴 曲谱 local 路径
    var eleFile:String?
) {
    // 弹奏、弹唱 耳返 midipath
    var midipath: String? = null

    var currentMode:Int = 0// 当前模式

    var isStart = false // 开始播放
    var isPause1 = false // 暂停
    var speed = 90 // 速度

    var isRegister = false // 是否注册
    var isSing = false // 是否是弹唱

    var playBean: MusicMp3ListBean? =null // 播放 mp3 详情

    var playBeanl :MusicMp3ListBean? = null // 左音轨
    set(value) {
        // Parses the beat before the field is stored; setting null resets num and denum to 0.
        getDenumAndNum(value)
        field = value
    }

    var playBeanr :MusicMp3ListBean? = null // 右音轨
    set(value) {
        getDenumAndNum(value)
        field = value
    }

    var playBeans :MusicMp3ListBean? = null // hand 为 2 的音轨
    set(value) {
        // Forces hand to 2 on the incoming bean itself, so the caller's object is changed too.
        value?.hand=2
        getDenumAndNum(value)
        field = value
    }

    var smartFileList: List<MusicMp3ListBean>? = null // 按 hand 分配到各音轨
        set(value) {
            // A null or empty list assigns no tracks, so earlier tracks are kept. If several beans
            // share a hand value, the last one in the list wins.
            if (value?.isNotEmpty() == true){
                value.forEach {
                    when(it.hand){
                        2 -> {
                            playBeans = it
                        }
                        1 -> {
                            playBeanr = it
                        }
                        else -> {
                            playBeanl = it
                        }
                    }
                }
            }
            field = value
        }

    var webView: WebView? = null // svg webview

    var denum = 0 // 拍号分母

    var num = 0 // 拍号分子

    var singMusicBean:SingMusicFile? = null // 跟唱 数据bean

    var playerHelp:MediaPlayerHelp? = null // 播放 mp3 mediaplayer help

    var mJiepaiView: JiepaiDialog? = null // 节拍器 dialog

    var dianziqupuHelper: ELEMusiceScoreHelper1? = null // 电子琴 曲谱 解析工具类

    var phraseInfo: MusicPhraseInfo? = null // 乐句 信息

    /**
     * Example: beat "3/4" gives num 3 and denum 4; a null bean or null beat gives 0 for both.
     */
    private fun getDenumAndNum(value: MusicMp3ListBean?){
        val beatParts = value?.beat?.split("/")?.toTypedArray()
        num = beatParts?.get(0)?.toInt()?:0
        denum = beatParts?.get(1)?.toInt()?:0
    }
}
