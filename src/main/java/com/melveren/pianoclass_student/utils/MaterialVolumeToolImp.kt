/*
 * Maps a three-step volume level held in GmnUtils.volumejb to a gain string, an icon and a
 * description. It pushes the result to a listener and, for the classical piano, to the app
 * service's setLiduGain. getVolumeSettingData is the single translation point: levels 1 and 2 give
 * "0" and "-40", and any other value gives "-70". The init methods report the level without a
 * toast, stepSettingVolume cycles it with a toast and may play a preview, and reset returns it to
 * level 2 without notifying the listener.
 */
package com.melveren.pianoclass_student.utils

import com.example.commonlib.utils.VolUtil
import com.melveren.di.IMaterialVolume
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.MyApplication

import fr.dorvelix.android.drawcommand.GmnUtils

import ysgq.yuehyf.com.communication.GlobleStaticString
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class MaterialVolumeToolImp(val type: Int = WHITE) :IMaterialVolume {
    private  var fromAi = false

    /**
     * Maps fromAi to a type, so the AI entry uses the BLACK icon set, and it sets the global
     * VolUtil.isWhite to false.
     */
    constructor(fromAi:Boolean):this(if (fromAi) BLACK else WHITE){
        this.fromAi = fromAi
        VolUtil.isWhite = !fromAi
    }

    companion object {
        const val BLACK = 0
        const val WHITE = 1
    }

    var volumeChangeListener: VolumeChangeListener? = null
    var volumeDesc: String? = GlobleStaticString.sucai_volume1

    interface VolumeChangeListener{
        fun onVolumeChanged(volume:String,drawable:Int,volumeDesc:String)
    }

    /**
     * Index order is loudest, middle, quietest, matching level 1, level 2 and any other level in
     * getVolumeSettingData; types other than BLACK get the WHITE set.
     */
    private val drawableResIds =
            when(type){
                BLACK -> arrayOf(R.drawable.vct_volume1_l, R.drawable.vct_volume1_m,R.drawable.vct_volume1_s)
                WHITE -> arrayOf(R.drawable.vct_volume1_l_b, R.drawable.vct_volume1_m_b,R.drawable.vct_volume1_s_b)
                else -> arrayOf(R.drawable.vct_volume1_l_b, R.drawable.vct_volume1_m_b, R.drawable.vct_volume1_s_b)
            }

    override var onVolumeChanged: Function3<String, Int, String, Unit>
        get() = TODO("Not yet implemented")
        set(value) {

        }



    override fun initVolumeSetting() {
        GlobalUtils.isSettingLidu = true
        // Forces level 2 before reading, unlike justinitVolumeUI, which reports whatever level is
        // current.
        GmnUtils.getInstance().volumejb = 2
        getVolumeSettingData(false).let { data ->
            (data[0] as String).let {
                // The casts rely on the element order returned by getVolumeSettingData: gain
                // string, drawable id, description.
                volumeChangeListener?.onVolumeChanged(it, data[1] as Int,data[2] as String)
                if (GlobalUtils.isClassicalPiano) {
                    MyApplication.getContext()?.service?.setLiduGain(it)
                }
            }
        }
    }

    override fun justinitVolumeUI() {
        GlobalUtils.isSettingLidu = true
        getVolumeSettingData(false).let { data ->
            (data[0] as String).let {
                volumeChangeListener?.onVolumeChanged(it, data[1] as Int,data[2] as String)
                if (GlobalUtils.isClassicalPiano) {
                    MyApplication.getContext()?.service?.setLiduGain(it)
                }
            }
        }
    }

    override fun setSettingVolume(volume: Int) {

    }

    fun  stepSettingVolume(){
        val libudefaultindex = GmnUtils.getInstance().volumejb - 1
        // Cycles 3 to 2 to 1 and back to 3: from level 1 the index drops to 0, which is below 1,
        // so it wraps to 3; the gain goes -70, -40, 0, -70.
        GmnUtils.getInstance().volumejb = if (libudefaultindex < 1) 3 else libudefaultindex
        getVolumeSettingData(true).let { data ->
            (data[0] as String).let {
                if (GlobalUtils.isClassicalPiano) {
                    MyApplication.getContext()?.service?.let {service->
                        try {
                            service.setLiduGain(it)
                            // 当前没有在播放时，从AI入口切换音量后播放试听曲
                            val isEnd = (service.sp?.isRunning==false || service.sp==null)
                            if (isEnd &&fromAi) {
                                GmnUtils.getInstance().setMidiPlayMode(true)
                                service.setPrepareFinished(true)
                                service.playMidiStart("http://midi.example/2021/12/25/drmfslx45.midi", 15, true)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                // Runs after the service work, even when that work threw, so the listener receives
                // the new level in either case.
                volumeChangeListener?.onVolumeChanged(it, data[1] as Int,data[2] as String)

            }
        }
    }

    private fun getVolumeSettingData(showToast:Boolean = true):Array<out Any?>{
        var drawableRes = 0
        var volume = "0"
        var desce = ""
        val context = MyApplication.getContext()

        when (GmnUtils.getInstance().volumejb) {

            1 -> {
                drawableRes = drawableResIds[0]
                desce = context.getString(R.string.max)
                context.getResources().getString(R.string.gao)
                volume = "0"
            }

            2 ->{
                drawableRes = drawableResIds[1]
                desce = context.getString(R.string.volume_shizhong)
                context.getResources().getString(R.string.zhong)
                volume = "-40"
            }
            else -> {
                drawableRes = drawableResIds[2]
                desce = context.getString(R.string.volume_zuixiao)
                context.getResources().getString(R.string.xiao)
                volume = "-70"
            }
        }
        // Only stepSettingVolume passes true; both init paths pass false, so initialising shows no
        // toast.
        if (showToast) {
            ToastUtils.showCenterToast(context, "$volumeDesc" + GlobleStaticString.volume_switch + desce)
        }
        // The third element is volumeDesc unchanged, not the level description shown in the toast.
        return arrayOf(volume,drawableRes,"$volumeDesc")
    }

    override fun reset() {
        GmnUtils.getInstance().volumejb = 2
        // Sets the gain directly without checking isClassicalPiano or notifying
        // volumeChangeListener, so a listening UI keeps its previous icon until it is initialised
        // again.
        MyApplication.getContext()?.service?.setLiduGain("-40")
    }
}
