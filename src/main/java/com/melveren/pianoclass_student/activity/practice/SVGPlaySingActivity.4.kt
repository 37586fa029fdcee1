package com.melveren.pianoclass_student.activity.practice

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.utils.PopUtils
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.example.commonlib.utils.VolUtil
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.base.MyApplication
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.midi.FluidMidiPlayer
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.FluidUtil
import com.melveren.pianoclass_student.utils.MaterialVolumeToolImp
import com.melveren.pianoclass_student.utils.MediaPlayerHelp
import com.melveren.pianoclass_student.utils.SoundHelper2
import com.melveren.pianoclass_student.utils.SoundHelper3
import com.melveren.pianoclass_student.utils.ToastUtils
import com.almevel.fluidsynth.FluidsynthNative
import download.db.DbHolder
import fr.dorvelix.android.drawcommand.GmnUtils
import dramebex.ELEMusiceScoreHelper1
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.onScorllListener
import dramebex.JsUtils
import dramebex.SVGMidiKeyList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.entry.DrumAudio
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

open class SVGPlaySingActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(),
    RTCMidiSendCallBack, onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu,
    EleCallback, OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener,
    OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack{
    private var musicId: String? = null
    private var svgPath: String? = null
    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var popUtils: PopUtils?=null
    private var playBean : MusicMp3ListBean?= null
    var audioAccompanyFileList : List<MusicMp3ListBean>?= null
    private var drawable5 : Drawable? = null
    private var drumAudio: DrumAudio? = null
    private var isListening: Boolean = false
    private var isRenSing: Boolean = false
    private var isGenDeng: Boolean = false
    private var currentIndex = 0
    private var currentYuejuIndex = 0
    private var currentStaff = 2
    private var singDivideBean: List<SingDivideBean>? = null
    private var fluidplayer : FluidMidiPlayer ?= null
    private var mResloverMidi = ResloverMidi()
    private var msoundhelper: SoundHelper3? = null
    private var geciHightLightRunnable: Runnable? = null
    private var isFreePractice = false//是否可以自由练习
    private var drawable9: Drawable? = null
    private var drawable10: Drawable? = null
    private var playerHelp_dizao: MediaPlayerHelp? = null
    private var fluid: FluidsynthNative? = null
    private var myPianoService: MyPianoService? = null
    private var soundHelper: SoundHelper2? = null
    private var ispad = false
    private var lastid : String ?= null
    private var volumeToolImp: MaterialVolumeToolImp? = null
    private var staffVoiceRect: SVGMidiKeyList? = null
    companion object{
        /**
         * Lives in the companion object, so every instance shares it.
         */
        var changeSudu = 0
    }
    //模式切换
    private fun modeChecked() {
        //模式切换直接横屏
        if (!ispad){
            landView()
        }
        // The sing button shows whenever drumAudio exists and its path is not known to be empty,
        // so a null filePath still shows it.
        if (drumAudio != null && drumAudio?.filePath?.isEmpty() != true) {
            binding.tvSing?.visibility = View.VISIBLE
        } else {
            binding.tvSing?.visibility = View.GONE
        }
        GmnUtils.getInstance().setResolvModeType(1)
        popUtils?.dismiss()
        binding.tvMode?.tag = "1"
        binding.tvMode.setCompoundDrawables(null, drawable9, null, null)
        binding.tvMode.setTextColor(ContextCompat.getColor(BaseApplication.mApplication,R.color.orange))
        binding.tvMode.text = getString(R.string.mode_jianyi)
        isGenDeng = true
        lastid = ""
        isFreePractice = true
        currentIndex = 0
        currentYuejuIndex = 0
        tvZhuchan.visibility = View.VISIBLE
        binding.tvSelect.visibility = View.GONE
        // Entering this mode always starts at phrase 0 on staff 2, whatever currentStaff is.
        startAtYueju(0,2)
        setPlayBean()
        shiTing(playBean,false);
    }

    fun modeUnChecked() {
        if (!ispad && !ScreenUtil.isLandOrientScreen(this)) {
            verticalView()
        }
        binding.tvSing?.visibility = View.GONE
        GmnUtils.getInstance().setResolvModeType(0)
        //在IO线程停止播放
        if (playerHelp_dizao?.isPlaying() == true) {
            lifecycle.coroutineScope.launch {
                withContext(Dispatchers.IO){
                    playerHelp_dizao?.stop()
                }
            }
        }
        binding.tvMode.tag = null
        binding.tvMode.setCompoundDrawables(null, drawable10, null, null)
        binding.tvMode.setTextColor(ContextCompat.getColor(BaseApplication.mApplication,R.color.gray_3b))
        binding.tvMode.text = getString(R.string.mode_yanzou)
        closeZhuchan()
        isGenDeng = false
        showGuide(false,false)
        binding.tvSelect?.visibility = View.VISIBLE
        tvZhuchan.visibility = View.GONE
        currentIndex = 0
        currentYuejuIndex = 0
        startAtYueju(0,currentStaff)
        genDeng()
        // The pending lyric highlight is removed before the lyric box is cleared so it cannot
        // redraw it.
        geciHightLightRunnable?.let { binding.webView.removeCallbacks(it) }
        JsUtils.clearLyricKuang(binding.webView)
    }
    override fun initData() {
        setDbHolder(DbHolder(this))
        myPianoService = application.getService()
        if(fluid == null) {
            fluid = FluidUtil.getInstance().initFluid(this)
        }
        // fluidplayer must be assigned before initData runs, otherwise this throws.
        fluidplayer!!.setFluid(fluid)
        GmnUtils.getInstance().isJiePaiPlaying= false
        // The loading view is shown only while the activity is in the foreground.
        if (isForeground()) {
            showKaKaLoading(true, true)
        }
        PracticeUtil.showTimer(progressBar)
        musicId = intent.getStringExtra("id")
        // A missing "id" extra puts the text "null" into the file name.
        svgPath = "${MyApplication.getContext().svgPathDir}/$musicId.html"
        GmnUtils.getInstance().setguidoLoadStatuCallback(this)
        if (ScreenUtil.isLandOrientScreen(this)){
            notifyButton(true)
            binding.llSwitchContent.layoutParams = binding.llSwitchContent.layoutParams.also {
                it.width = resources.getDimension(R.dimen.size450).toInt()
            }
        }else{
            notifyButton(false)
            binding.llSwitchContent.layoutParams = binding.llSwitchContent.layoutParams.also {
                // Portrait width is 85% of the screen on phones and 60% on pads. A 1080 px screen
                // gives 918 px or 648 px.
                it.width = (ScreenUtil.getScreenWidth(mContext) * if (!ispad) 0.85 else 0.60).toInt()
            }
        }
        volumeToolImp = MaterialVolumeToolImp(true)
        val px24 = ScreenUtil.dip2px(this, 24f)
        volumeToolImp?.setVolumeChangeListener(object: MaterialVolumeToolImp.VolumeChangeListener {
            override fun onVolumeChanged(volumeStr: String, drawableId: Int, volumeDesc: String) {
                val drawable: Drawable? = ContextCompat.getDrawable(mContext,drawableId)
                 if (drawable != null){
                     // setCompoundDrawables draws nothing unless bounds are set. A 24 dp square is
                     // 72 px at density 3.
                     drawable.setBounds(0, 0, px24,px24)
                     tvVolume.setCompoundDrawables(null, drawable, null, null)
                 }
                 VolUtil.initVolObserver(this@SVGPlaySingActivity,volumeStr,tvVolume)
            }
        })
        volumeToolImp?.justinitVolumeUI()
        initIntentData()
        tvListenPiano?.text = getString(R.string.audition)
        tvListenPiano?.setCompoundDrawables(null, drawable5, null, null)
        tvListenPiano?.setTextColor(resources.getColor(R.color.gray_3b))
        mResloverMidi.start()
        // Stored per piece under the id followed by "lastStayAt".
        Hawk.put(musicId + "lastStayAt", 1)
        msoundhelper = SoundHelper3()
        soundHelper = SoundHelper2(this, R.raw.tick, R.raw.tock)
        PracticeUtil.initWebView(binding.webView)
        //暴露给html调用
        binding.webView.addJavascriptInterface(object : JSInterface() {
            @JavascriptInterface
            override fun register(clickId: String?) {
                runOnUiThread {
                    // WebView calls JavascriptInterface methods off the main thread, so all work
                    // is posted to the UI thread. Clicks are dropped while listening or while
                    // needyubeipai is set.
                    if (isListening || needyubeipai) return@runOnUiThread
                    val TAG = "JSInterface"
                    Log.d(TAG, clickId!!)
                    // An id without "_" selects a phrase by its label. An id with "_" is
                    // "beat_staff" and selects a single beat.
                    if (!clickId.contains("_")) {
                        isFreePractice = false
                        mHandler.removeCallbacksAndMessages(null)
                        stoplistenPianoGenDeng()
                        if (GlobalUtils.isEnglish) {
                            // In English the label's first space-separated token is the 1-based
                            // number.
                            startAtYueju(clickId.split(" ").toTypedArray()[0].toInt() - 1, currentStaff);
                        } else {
                            // The label's first character and last two characters are dropped, and
                            // the 1-based number left over becomes 0-based. For a 5-character id,
                            // only characters 1 and 2 are parsed.
                            startAtYueju(Integer.valueOf(clickId.subSequence(1, (clickId.length - 2)).toString()) - 1, currentStaff)
                        }
                    } else {
                        // Both parts must be integers. toInt throws on anything else, and a
                        // missing second part throws on index 1.
                        var beatDatas: Array<String?>? = clickId.split("_").toTypedArray()
                        var startBeat = beatDatas!![0]!!.toInt()
                        var staff = beatDatas[1]!!.toInt()
                        if (isGenDeng) {
                            // 当前播放的是ABshadow/停顿，重新获取startBeat
                            var beatBean = ABShadowBean(startBeat, 1)
                            if (beatBean.correctBeat != startBeat){
                                startBeat = beatBean.correctBeat
                            }
                            setStart(true)
                        }
                        // On staff 1 only staff-1 clicks are accepted, and on staff 2 staff-1
                        // clicks are rejected. Any other currentStaff value accepts every staff.
                        if (currentStaff == 1 && staff != currentStaff || currentStaff == 2 && staff == 1) {
                            ToastUtils.showToast(mContext,getString(R.string.staff_error))
                            return@runOnUiThread

                        }
                        var findBeatCount = PracticeUtil.getSumBeatCount(startBeat);
                        val tick = GmnUtils.getInstance().tickStaffBeatCount(currentStaff, findBeatCount)
                        // The checks run before anything is stopped, so a rejected tie (lianYin ==
                        // 1) or negative index leaves playback untouched.
                        if (tick.lianYin == 1) {
                            ToastUtils.showToast(mContext,getString(R.string.yanyin_select_error))
                            return@runOnUiThread
                        }
                        if (tick.index < 0) {
                            ToastUtils.showToast(mContext,getString(R.string.xiuzhi_select_error))
                            return@runOnUiThread
                        }
                        // Pending handler messages are cleared first so queued callbacks from the
                        // old position do not fire after the jump.
                        mHandler.removeCallbacksAndMessages(null)
                        stoplistenPianoGenDeng()
                        startAtYueju(PracticeUtil.getYueJuStartIndex(startBeat), currentStaff,false,true)
                        staffVoiceRect = GmnUtils.getInstance().svgStaffProgressRect(currentStaff, startBeat)
                        // Throws if staffVoiceRect or singDivideBean is null.
                        val phraseStartIndex = PracticeUtil.getPhraseStartIndex(staffVoiceRect?.beatCount!!, singDivideBean!!);
                        currentPhraseIndex = phraseStartIndex                        //设置上句高亮音符数据信息
                        // The previous highlight starts equal to the current one, so no earlier
                        // note is highlighted after the jump.
                        staffVoiceRectLast = staffVoiceRect
                        currentIndex = tick.index
                        if (isRenSing){
                            singDivideBean?.get(currentPhraseIndex)?.let { startBeat1 = it.startBeat }
                        }
                        genDeng()
                        //设置当前高亮哪个节拍，更新UI显示
                        ((dianziqupuHelper))?.clearProgress()
                        ((dianziqupuHelper))?.updataProgress(staffVoiceRect, 0)
                        skipDisMiss();
                    }
                }
            }
        }, "register_js")
        checkConnected()
        prepare_dizao()
        onClick()
    }

}
