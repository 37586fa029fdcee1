package com.melveren.pianoclass_student.activity.practice

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.dou361.ijkplayer.utils.ByteToInputStream
import com.example.commonlib.base.BusEvent
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.utils.ToastUtils
import fr.dorvelix.android.drawcommand.GmnUtils
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.onScorllListener
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

open class SVGPlaySingActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(),
    RTCMidiSendCallBack, onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu,
    EleCallback, OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener,
    OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack {

    override fun SendAMidi(midimsg: ByteArray) {
        try {
            if (isListening && !isGenDeng) { //不在跟弹状态给予跟谈或同场演奏时总是不给于
                return
            }

            if (!isStart) {
                Log.e("", "不好意思，不接受MIDI了")
                return
            }
            if (needSendYanyin) {
                needSendYanyin = false
                Thread {
                    myPianoService!!.sendDatatoPiano(byteArrayOf())
                    Thread.sleep(50)
                    myPianoService!!.sendDatatoPiano(byteArrayOf())
                }.start()
            }
            isScrolling = false
            Log.e("", "SendAMidi ${ByteToInputStream.byteArrayToHexString(midimsg)}")
            if (needUpdataTime.get()&& midimsg[0].compareTo(0x90.toByte()) == 0) {
                startdowntime = System.currentTimeMillis()
                Log.e("", "Get A Midi")
                needUpdataTime.set(false)
            }
            minput.add(midimsg)
            mResloverMidi.startSolve()
        }catch (e:Exception){}

    }

    var nextdelaytick = 0

    private fun startJiepai(playBean: MusicMp3ListBean?) {
        if (playBean === null) {
            return
        }

        object : Thread() {
            override fun run() {
                GmnUtils.getInstance().setJPQspeed(speed)

                delayByUser = Hawk.get("delayTime", 0L)
                delayType = Hawk.get("delayType", 0)

                val needRenSheng = isRenSing && needyubeipai

                if(needRenSheng) {
                    lifecycle.coroutineScope.launch {
                        dianziqupuHelper?.startJiePai(0, (if (isFreePractice || isGenDeng) -1 else GmnUtils.getInstance().endPlayTick), needRenSheng)
                    }
                    return
                }
                dianziqupuHelper!!.startJiePai((if ((isRenSing && needyubeipai)) 0 else GmnUtils.getInstance().startPlayTick), (if (isFreePractice || isGenDeng) -1 else GmnUtils.getInstance().endPlayTick), needRenSheng)
            }
        }.start()
        code = 0
        codeDelay = 0
        codeDelay = 0
    }

    private lateinit var midipath: String
    private var sucaiId: String? = null
    private var jiepaiName = 0
    private var code = 0
    private var codeDelay = 0
    fun play(playBean: MusicMp3ListBean) {

        this.midipath=playBean.filePath
        this.speed=playBean.speed
        val mSingleTime = jiepaiCode.toDouble() - weakBeat * jiepaiName / 128f

        dianziqupuHelper?.setCurrenttick (GmnUtils.getInstance().startPlayTick)


        myPianoService?.setPianoType(playBean.recordPianoType)

        if (!GlobalUtils.isDengTiao && (!isGenDeng || tvListenPiano?.tag !=null)) {
            //跟弹模式下不播放伴奏，左右手模式下只播单侧
            try {
                Thread.sleep(90)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            myPianoService?.apply {
                playMidiRestart(midipath,(60 * 1000 / speed / (jiepaiName / 4f) * mSingleTime).toInt(), 1f, 0)

            }
            var type = if (currentStaff == 2) 0 else if (currentStaff == 1) 1 else 2
            myPianoService?.setHand(type)
            sucaiId=playBean.id ?: ""
            return
        }


        mHandler.postDelayed({
              //跟单、左右手特殊处理  等打节剥发送消息
            EventBus.getDefault ().post(BusEvent ("jiepai", ""))

        }, if (startdowntime != 0L) (getDelayOnePaiforJiepai().toLong() ) else 0)

        return


      }

    fun getDelayOnePaiforMidi(): Double {
        delayByUser = Hawk.get("delayTime", 0L)
        delayType = Hawk.get("delayType", 0)

        val time = System.currentTimeMillis() - (startdowntime - 190)  //计算出从老师播放起到现在经过的时间（毫秒）

        var lll = 0.0

        if(startdowntime != 0L){

            if (tvListenPiano?.tag == null){
                lll = (nextdelaytick * perticktime - time) -30
                if (GlobalUtils.isOtherBluA2DP) {
                    when (delayType) {
                        1 -> {
                            lll -= 150
                        }
                        2 -> {
                            lll -= 210
                        }
                        3 -> {
                            lll -= 210
                        }
                        4 -> {
                            lll -= 75
                        }
                    }
                }

                Log.e("LTZMeidaPlay", "MIDI 下一拍的理论延迟时间：" + nextdelaytick * perticktime + "" + lll + " 用户干预后时间：" + (lll - delayByUser))

            }

        } else {
            lll = 0.0
        }
        return lll - delayByUser
    }

    fun getDelayOnePaiforJiepai(): Double {

        var lll = 0.0
        if(startdowntime != 0L){
            if (tvListenPiano?.tag == null) {
                val time = System.currentTimeMillis() - (startdowntime - 190) //计算出从老师播放起到现在经过的时间（毫秒）
                lll = (nextdelaytick * perticktime - time)

            }
        } else {
            lll = 0.0
        }
        return lll
    }

    fun getDelayOnePaiforRensheng(): Double {

        val nextTime =  (if(currentPhraseIndex >= singDivideBean!!.size - 1 ) singDivideBean!![max(currentPhraseIndex - 2 ,0)].endBeat else singDivideBean!![max(currentPhraseIndex - 1 ,0)].startBeat) * 30
        val time =  perticktime*nextTime + (System.currentTimeMillis()  - (startdowntime - 190))

        var lll = time

        if (GlobalUtils.isOtherBluA2DP) {
            when (delayType) {
                1 -> {
                    lll += 310
                }
                2 -> {
                    lll += 330
                }
                3 -> {
                    lll += 370
                }
                4 -> {
                    lll += 230
                }
            }
        }

        Log.e("LTZMeidaPlay", "人声助唱 -- seek 到 beatcount:" +nextTime + " 不包含时间损耗的理论进度：" + nextTime*perticktime + " seek time is:" + (lll - delayByUser))


        return lll - delayByUser
    }


    protected fun setHand(playBean: MusicMp3ListBean?) {
        dianziqupuHelper?.apply { setCurrenttick (GmnUtils.getInstance().startPlayTick)
        }
        if (playBean == null || TextUtils.isEmpty(playBean.filePath)) {
            ToastUtils.showToast(this,getString(R.string.zhutan_empty))
            isListening = false
            tvListenPiano?.tag = null
            tvListenPiano?.setCompoundDrawables(null, drawable5, null, null)
            tvListenPiano?.setTextColor(resources.getColor(R.color.gray_3b))
            GmnUtils.getInstance().isJiePaiPlaying = false

            return
        }
        if (playBean!!.filePath.contains(".mid")) { //midi 逻辑
            play(playBean)

            //人声+伴奏播放播放器处理
            val needRenSheng = isRenSing && currentPlayBeans != null && !TextUtils.isEmpty (currentPlayBeans!!.filePath) && tvListenPiano?.tag == null

            lifecycleScope.launch {
                async (Dispatchers.IO) {
                    setHandRenSheng(needRenSheng)
                }
                async (Dispatchers.IO) {
                    setHandAccompany()
                }

                if (binding.tvSing.tag == null) {
                    playerHelp_guji?.apply { setVol(0f) }   // 伴奏播放前将调谱提示音提前清空
                }
                playerHelp?.apply { startVolGradient(0.4f , 800) }

            }


            if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                shiTing(playBean, true)
            }

            Log.e("LTZMeidaPlay", "" + speed)

            if(dianziqupuHelper == null){
                GmnUtils.getInstance().isJiePaiPlaying = false
                return
            }
            dianziqupuHelper?.setHand(speed, 2)

            GmnUtils.getInstance().isJiePaiPlaying = false


        } else { //非MIDI
            ToastUtils.showToast(this,getString(R.string.zhutan_empty))
            isListening = false
            tvListenPiano?.tag = null
            tvListenPiano?.setCompoundDrawables(null, drawable5, null, null)
            tvListenPiano?.setTextColor(resources.getColor(R.color.gray_3b))
            GmnUtils.getInstance().isJiePaiPlaying = false
        }
    }


    private fun setHandRenSheng(needRenSheng: Boolean) {
    }

    private fun setHandAccompany() {
    }
}
