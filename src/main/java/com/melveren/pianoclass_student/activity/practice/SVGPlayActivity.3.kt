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
import com.example.commonlib.utils.ScreenUtils
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.example.commonlib.utils.VolUtil
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.FluidUtil
import com.melveren.pianoclass_student.utils.MaterialVolumeToolImp
import com.melveren.pianoclass_student.utils.MediaPlayerHelp
import com.melveren.pianoclass_student.utils.SoundHelper2
import com.melveren.pianoclass_student.utils.SoundHelper3
import com.melveren.pianoclass_student.utils.ToastUtils
import com.almevel.fluidsynth.FluidsynthNative
import fr.dorvelix.android.drawcommand.GmnUtils
import dramebex.ELEMusiceScoreHelper1
import dramebex.EleCallback
import dramebex.IndexTick
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.onScorllListener
import dramebex.SVGMidiKeyList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class SVGPlayActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(), RTCMidiSendCallBack, onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback, OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack {

    companion object {
        /**
         * This lives in the companion, so it is shared by every instance and outlives the
         * activity.
         */
        var changeSudu = 0
    }

    var currentIndex = 0
    private var currentYuejuIndex = 0
    var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var drawable10: Drawable? = null
    private var drawable5: Drawable? = null
    private var drawable9: Drawable? = null
    var eleFile: String? = null
    private var eleFileEazy: String? = null
    private var eleFileTanzou: String? = null
    private var fluid: FluidsynthNative? = null
    private var isEazyXmlExist = false
    private var isExistHTML = false
    var isLeftPass = false
    var isListening = false
    private var isLoadCommonData = false
    private var isLoadFinishAll = false
    private var isPageFinished = false
    var isRenSing = false
    var isSing = false
    private var msoundhelper: SoundHelper3? = null
    private var musicId: String? = null
    private var myPianoService: MyPianoService? = null
    private var playBeanl: MusicMp3ListBean? = null
    private var playerHelp_dizao: MediaPlayerHelp? = null
    private var popUtils: PopUtils? = null
    var singDivideBean: List<SingDivideBean>? = null
    private var soundHelper: SoundHelper2? = null
    var staffVoiceRect: SVGMidiKeyList? = null
    var svgPath: String? = null
    private var svgPathEazy: String? = null
    private var svgPathTanzou: String? = null
    private var volumeToolImp: MaterialVolumeToolImp? = null
    var currentStaff = 1
    var isGenDeng = true
    private var mResloverMidi = ResloverMidi()
    var isFreePractice: Boolean = false
    private var ispad = false
    var isFirstCheck = false

    private fun onKeysleftClick(view: View) {
        // Sends a note-on (0x90) with velocity 0x1e (30) for each key in keysleft. The packet is
        // padded with zeros to 8 bytes.
        for (i in keysleft){
            // 0x90 为 note on
            SendAMidi(byteArrayOf(0x90.toByte(), i.toByte(), 0x1e, 0, 0, 0, 0, 0))
        }
    }

    /**
     * eleFile and svgPath must be set before switchXml runs, because the delayed download reads
     * them. Without the easy files this mode falls back to the performance pair.
     */
    private fun modeChecked(isLoadSuccess: Boolean) {
        if (!isEazyXmlExist) {
            eleFile = eleFileTanzou
            svgPath = svgPathTanzou
        }else{
            eleFile = eleFileEazy
            svgPath = svgPathEazy
        }
        //如果正在加载图片或没有必要资源，都直接切换
        if (!isLoadSuccess && isEazyXmlExist) {
            switchXml(true)
        } else {
            val landScreen = ScreenUtils.isLand(this@SVGPlayActivity)
            isGenDeng = true
            if (!ispad) {
                if (landScreen) {
                    landView()
                } else {
                    verticalView()
                }
            }else{
                //平板先默认隐藏，切换时根据声部显示
                tvZhuchan.visibility =
                    if (currentStaff == 0) View.VISIBLE else View.GONE
            }
            showGuide(true, false)
            GmnUtils.getInstance().setResolvModeType(1)
            popUtils?.dismiss()
            binding.tvMode.tag = "1"
            binding.tvMode.setCompoundDrawables(null, drawable9, null, null)
            binding.tvMode.setTextColor(ContextCompat.getColor(BaseApplication.mApplication, R.color.orange))
            binding.tvMode.text = getString(R.string.mode_jianyi)
            // Phrase clicks reset this to false whenever isGenDeng is false.
            isFreePractice = true
            currentIndex = 0
            currentYuejuIndex = 0
            tvPractice.visibility = View.VISIBLE
            binding.tvSelect.visibility = View.GONE
            tvZhuchan.text = getString(R.string.aizhutan)
            startAtYueju(0, currentStaff)
            setPlayBean()
            setTvPractice()
            shiTing(playBeanl, false)
        }
        // Both branches clear isFirstCheck.
        isFirstCheck = false
    }

    var isModeChecked = false
    /**
     * The performance pair is always used here, whatever isEazyXmlExist is.
     */
    fun modeUnChecked(isLoadSuccess: Boolean) {
        eleFile = eleFileTanzou
        svgPath = svgPathTanzou
        if (!isLoadSuccess && isEazyXmlExist) {
            switchXml(false)
        } else {
            if (!ispad) {
                if (!ScreenUtil.isLandOrientScreen(this@SVGPlayActivity)) {
                    verticalView()
                }
            }
            GmnUtils.getInstance().setResolvModeType(0)
            if (playerHelp_dizao?.isPlaying == true) {
                // The lifecycle coroutine is cancelled when the activity is destroyed, and the
                // blocking preparation runs off the main thread.
                lifecycle.coroutineScope.launch {
                    withContext(Dispatchers.IO) {
                        prepareUncheckedMode(this@SVGPlayActivity)
                    }
                }
            }
            showGuide(false, false)
            binding.tvMode.tag = null
            binding.tvMode.setCompoundDrawables(null, drawable10, null, null)
            binding.tvMode.setTextColor(ContextCompat.getColor(BaseApplication.mApplication, R.color.gray_3b))
            binding.tvMode.text = getString(R.string.mode_yanzou)
            if (tvZhuchan.tag != null) {
                closeZhuchan()
            }
            isLeftPass = false
            isGenDeng = false
            tvPractice.visibility = View.GONE
            binding.tvSelect.visibility = View.VISIBLE
            tvZhuchan.visibility = View.GONE
            tvSpeed.visibility = View.GONE
            currentIndex = 0
            currentYuejuIndex = 0
            startAtYueju(0, currentStaff)
        }
    }



    /**
     * The engine is released and every load flag is reset, so the load callbacks that follow see a
     * fresh load. The download is posted 2000 ms later, and clearing mHandler in that window
     * cancels it.
     */
    fun switchXml(isChecked: Boolean) {
        isModeChecked = isChecked
        PracticeUtil.Companion.clearPhraseInfos()
        GmnUtils.getInstance().Release()
        isExistHTML = false
        isLoadFinishAll = false
        isLoadCommonData = false
        isPageFinished = false
        if (isForeground()){
            showKaKaLoading(true, true)
        }
        mHandler.postDelayed({
            setDisposableObserver(
                PracticeUtil.Companion.downloadMusicXml(
                    eleFile,
                    svgPath,
                    gmnFilePath,
                    this@SVGPlayActivity,
                    dianziqupuHelper
                )
            )
        },2000)

    }

    override protected fun initData() {
        myPianoService = application.getService()
        // FluidSynth is created only once per activity, even if initData runs again.
        if (fluid == null) {
            fluid = FluidUtil.getInstance().initFluid(this)
        }
        GmnUtils.getInstance().isJiePaiPlaying = false
        if (isForeground()){
            showKaKaLoading(true, true)
        }
        PracticeUtil.Companion.showTimer(progressBar)

        musicId = intent.getStringExtra("id")
        GmnUtils.getInstance().setguidoLoadStatuCallback(this@SVGPlayActivity)
        val landScreen = ScreenUtil.isLandOrientScreen(this@SVGPlayActivity)
        if (landScreen) {
            notifyButton(true)
            val layoutParams = binding.llSwitchContent.layoutParams
            layoutParams.width = resources.getDimension(R.dimen.size450).toInt()
            binding.llSwitchContent.layoutParams = layoutParams

        } else {
            notifyButton(false)
            val layoutParams = binding.llSwitchContent.layoutParams
            // In portrait the panel takes 60% of the screen width on a pad and 85% otherwise. A
            // 1080 px phone gives int(918.0) = 918.
            layoutParams.width = (ScreenUtil.getScreenWidth(mContext) * (if (ispad) 0.6 else 0.85)).toInt()
            binding.llSwitchContent.layoutParams = layoutParams
        }

        volumeToolImp = MaterialVolumeToolImp(true)
        // setCompoundDrawables draws nothing unless bounds are set, so every volume icon is given
        // a 24 dp square.
        val px24 = ScreenUtil.dip2px(this, 24f)
        volumeToolImp?.setVolumeChangeListener(object: MaterialVolumeToolImp.VolumeChangeListener{
            override fun onVolumeChanged(volumeStr: String, drawableId: Int, volumeDesc: String) {
                val drawable = ContextCompat.getDrawable(mContext, drawableId)
                if (drawable != null) {
                    drawable.setBounds(0, 0, px24, px24)
                    tvVolume.setCompoundDrawables(null, drawable, null, null)
                }
                VolUtil.Companion.initVolObserver(this@SVGPlayActivity, volumeStr, tvVolume)
            }

        })
        volumeToolImp?.justinitVolumeUI()
        initIntentData()

        getTvListenPiano().text = this@SVGPlayActivity.getString(R.string.audition)
        getTvListenPiano().setCompoundDrawables(null, drawable5, null, null)
        getTvListenPiano().setTextColor(resources.getColor(R.color.gray_3b))
        mResloverMidi.start()

        // A null musicId writes the key "nulllastStayAt".
        Hawk.put("${musicId}lastStayAt", 1)

        msoundhelper = SoundHelper3()
        soundHelper = SoundHelper2(this, R.raw.tick, R.raw.tock)
        PracticeUtil.Companion.initWebView(binding.webView)
        // Script calls arrive on a WebView background thread, so all work is posted to the UI
        // thread. Only methods annotated @JavascriptInterface are visible to the page, under the
        // name register_js.
        binding.webView.addJavascriptInterface(object : JSInterface() {
            @JavascriptInterface
            override fun register(clickId: String?) {
                runOnUiThread {
                    // clickId!! throws on a null id before any state is touched.
                    Log.d("JSInterface", clickId!!)
                    // && binds tighter than ||, so getNeedyubeipai() only matters while isRenSing
                    // is set. Listening or singing alone always ignores the click.
                    if (isListening || isSing || isRenSing && getNeedyubeipai()) {
                        return@runOnUiThread
                    }
                    // 不带下划线时为乐句序号，带下划线时为 节拍_声部
                    if (!clickId.contains("_")) {
                        if (!isGenDeng) {
                            isFreePractice = false
                        }
                        // This drops every pending message on mHandler, including a download still
                        // waiting inside switchXml's 2000 ms delay.
                        mHandler.removeCallbacksAndMessages(null)
                        stoplistenPianoGenDeng()
                        val currentTickIndex: Int
                        if (GlobalUtils.isEnglish)
                            // With the English layout the id starts with the 1-based phrase number
                            // followed by a space, so "12 ..." gives index 11. A non-numeric first
                            // token throws NumberFormatException.
                            currentTickIndex =
                                clickId.split(" ").get(0).toInt() - 1
                        else
                            currentTickIndex =
                                clickId.substring(1, clickId.length - 2).toInt() - 1
                        startAtYueju(currentTickIndex, currentStaff)
                    } else {
                        // The id has the form beat_staff. Both parts go through toInt and throw on
                        // anything else.
                        var beat = clickId.split("_").get(0).toInt()
                        if (isRenSing) {
                            // In this mode ABShadowBean may move the clicked beat, and the
                            // corrected beat is used for everything below.
                            val shadowBean: ABShadowBean = ABShadowBean(beat, 1)
                            if (shadowBean.correctBeat != beat) {
                                beat = shadowBean.correctBeat
                            }
                            isLeftPass = false
                            setStart(true)
                        }
                        val staff = clickId.split("_").get(1).toInt()
                        //点击的声部与当前声部不符
                        if ((currentStaff == 1 &&
                                    staff != currentStaff) ||
                            (currentStaff == 2 && staff == 1)
                        ) {
                            ToastUtils.showToast(
                                mContext,
                                getString(R.string.staff_error)
                            )
                            return@runOnUiThread
                        }
                        val beatCount = PracticeUtil.Companion.getSumBeatCount(beat)
                        val bar: IndexTick = GmnUtils.getInstance()
                            .tickStaffBeatCount(currentStaff, beatCount)
                        // Both checks run before any playback is stopped, so a rejected click
                        // leaves the current state untouched.
                        if (bar.lianYin == 1) {
                            ToastUtils.showToast(
                                mContext,
                                getString(R.string.yanyin_select_error)
                            )
                            return@runOnUiThread
                        }
                        if (bar.index < 0) {
                            ToastUtils.showToast(
                                mContext,
                                getString(R.string.xiuzhi_select_error)
                            )
                            return@runOnUiThread
                        }
                        //根据下标获取乐句起始位置
                        mHandler.removeCallbacksAndMessages(null)
                        stoplistenPianoGenDeng()
                        startAtYueju(
                            PracticeUtil.Companion.getYueJuStartIndex(beat),
                            currentStaff,
                            false,
                            true
                        )
                        staffVoiceRect =
                            GmnUtils.getInstance().svgStaffProgressRect(currentStaff, beat)
                        // Both !! throw if the score rect or singDivideBean is still null, for
                        // example before loading has finished.
                        setCurrentPhraseIndex(
                            PracticeUtil.Companion.getPhraseStartIndex(
                                staffVoiceRect!!.beatCount,
                                singDivideBean!!
                            )
                        )
                        setStaffVoiceRectLast(staffVoiceRect)
                        currentIndex = bar.index
                        if (isRenSing) {
                            // The property is copied into a local so the null check smart-casts.
                            // get() still throws if the phrase index is out of range.
                            val singDivideBean = this@SVGPlayActivity.singDivideBean
                            if (singDivideBean != null) {
                                val phraseInfo =
                                    singDivideBean.get(getCurrentPhraseIndex())
                                if (phraseInfo != null) {
                                    setStartBeat1(phraseInfo.startBeat)
                                }
                            }
                        }
                        genDeng()

                        // The old progress is cleared before drawing from the new rect at offset
                        // 0.
                        dianziqupuHelper?.clearProgress()
                        dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
                        skipDisMiss()
                    }
                }
            }
        }, "register_js")

        checkConnected()

        prepare_dizao()

        onClick()
    }
}
