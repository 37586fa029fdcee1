package com.melveren.pianoclass_student.activity.practice

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.service.MyPianoService
import dramebex.ELEMusiceScoreHelper1
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.onScorllListener
import dramebex.SVGMidiKeyList
import ysgq.yuehyf.com.androidframework.ScreenUtil

open class SVGPlaySingActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(), RTCMidiSendCallBack, onScorllListener,
    OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback, OnJiepaiFinishCallbackListener,
    OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack {

    var myPianoService: MyPianoService? = null

    private var drawablePiano: Drawable? = null
    private var drawableRainbow: Drawable? = null
    private var drawableLight: Drawable? = null
    private var drawableDisconnect: Drawable? = null
    private var drawable1: Drawable? = null
    private var drawable2: Drawable? = null
    private var drawable3: Drawable? = null
    private var drawable4: Drawable? = null
    private var drawable5: Drawable? = null
    private var drawable6: Drawable? = null
    private var drawable7: Drawable? = null
    private var drawable8: Drawable? = null
    private var drawable9: Drawable? = null
    private var drawable10: Drawable? = null
    var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var staffVoiceRect: SVGMidiKeyList? = null
    private var currentStaff = 2

    private var isGenDeng = false

    private var ispad = false

    lateinit var stop: ByteArray


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val mainLand = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        notifyButton(mainLand)
        val screenWidth = ScreenUtil.getScreenWidth(mContext)
        val screenHeight = ScreenUtil.getScreenHeight(mContext)
        if (mainLand) { //横屏
            //底部内容
            var layoutParams = binding.llSwitchContent.layoutParams
            layoutParams.width = resources.getDimension(R.dimen.size450).toInt()
            binding.llSwitchContent.layoutParams = layoutParams
            //乐谱
            dianziqupuHelper?.setScreenWidth((14.0 * screenHeight / 9).toFloat())
            layoutParams = binding.webView.layoutParams
            layoutParams.width = 14 * screenHeight / 9
            binding.webView.layoutParams = layoutParams
        } else {
            /*竖屏，改变乐谱的大小*/   //底部内容
            var layoutParams = binding.llSwitchContent.layoutParams
            layoutParams.width = (screenWidth * (if (!ispad) 0.85 else 0.6)).toInt()
            binding.llSwitchContent.layoutParams = layoutParams
            layoutParams = binding.webView.layoutParams
            layoutParams.width = screenWidth
            binding.webView.layoutParams = layoutParams
            dianziqupuHelper?.setScreenWidth(screenWidth)
        }
        if (staffVoiceRect != null) {
            dianziqupuHelper?.updataProgress(staffVoiceRect, currentStaff)
        }
    }

    lateinit var tvZhuchan:TextView
    lateinit var tvListenPiano:TextView
    lateinit var tvReplay:TextView
    lateinit var tvConnect:TextView
    lateinit var tvVolume:TextView

    fun notifyButton(isLand: Boolean) {
        if (!ispad) {
            if (!isLand && !isGenDeng) {
                verticalView()
            } else {
                landView()
            }
        } else {
            tvZhuchan = binding.tvZhuchan
            tvListenPiano = binding.tvListenPiano
            tvReplay = binding.tvReplay
            tvConnect = binding.tvConnect
            tvVolume = binding.tvVolume
        }
    }

    fun landView() {
        binding.horizontal.visibility = View.GONE
        verticalGone(false)
        tvZhuchan.visibility = if (isGenDeng) View.VISIBLE else View.GONE
        onClick()
    }

    fun verticalView() {
        binding.horizontal.visibility = View.VISIBLE
        verticalGone(true)
        tvZhuchan.visibility = if (!isGenDeng) View.GONE else View.VISIBLE
        onClick()

    }

    /**
     * 切换控制按钮
     * @param isGone true 使用带1后缀的按钮并隐藏原按钮， false 使用原按钮并显示
     */
    fun verticalGone(isGone: Boolean){
        tvZhuchan = if(isGone) binding.tvZhuchan1 else binding.tvZhuchan
        tvListenPiano = if(isGone) binding.tvListenPiano1 else binding.tvListenPiano
        tvReplay = if(isGone) binding.tvReplay1 else binding.tvReplay
        tvConnect = if(isGone) binding.tvConnect1 else binding.tvConnect
        tvVolume = if(isGone) binding.tvVolume1 else binding.tvVolume
        binding.tvZhuchan.visibility = if(isGone) View.GONE else View.VISIBLE
        binding.tvListenPiano.visibility = if(isGone) View.GONE else View.VISIBLE
        binding.tvReplay.visibility = if(isGone) View.GONE else View.VISIBLE
        binding.tvConnect.visibility = if(isGone) View.GONE else View.VISIBLE
        binding.tvVolume.visibility = if(isGone) View.GONE else View.VISIBLE


    }

    protected fun initView() {

        stop = byteArrayOf()
        var drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.icon_dev_piano)
        var padding = ScreenUtil.dip2px(BaseApplication.mApplication,24f)
        drawable?.setBounds(0,0,padding,padding)
        drawablePiano = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.icon_dev_rainbow)
        padding = ScreenUtil.dip2px(BaseApplication.mApplication,24f)
        drawable?.setBounds(0,0,padding,padding)
        drawableRainbow = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.icon_dev_light)
        padding = ScreenUtil.dip2px(BaseApplication.mApplication,24f)
        drawable?.setBounds(0,0,padding,padding)
        drawableLight = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.icon_disconnection)
        padding = ScreenUtil.dip2px(BaseApplication.mApplication,24f)
        drawable?.setBounds(0,0,padding,padding)
        drawableDisconnect = drawable

        /*节拍器打开关闭*/
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.drum0)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable1 = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.drum1)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable2 = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.icon_sing)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable3 = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.icon_sing_click)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable4 = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.icon_practice_classroom)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable5 = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.icon_practice_classroom1)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable6 = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.yanyin_on)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable7 = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.yanyin_off)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable8 = drawable
        //开关按钮
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.kai)
        val height = ScreenUtil.dip2px(BaseApplication.mApplication,20f)
        val width = ScreenUtil.dip2px(BaseApplication.mApplication,33f)
        drawable?.setBounds(0,0, width,height)
        drawable9 = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.guan_blue)
        val height2 = ScreenUtil.dip2px(BaseApplication.mApplication,20f)
        val width2 = ScreenUtil.dip2px(BaseApplication.mApplication,33f)
        drawable?.setBounds(0,0, width2,height2)
        drawable10 = drawable


        HelpUtilsComment.helpUtilsComment.initViewPager(this, AISettingsFragment.Companion.ModelType.PLAYSING)
            { item ->
                when (item) {

                    //护眼
                    AISettingsFragment.Companion.SettingItem.PROTECTOREYEMODE -> {
                        if (AISettingsFragment.getSetting(
                                AISettingsFragment.Companion.ModelType.PLAYSING.ordinal,
                                AISettingsFragment.Companion.SettingItem.PROTECTOREYEMODE
                            )
                        ) {
                            //选中
                            dianziqupuHelper!!.changeBgColor("")
                            binding.rootView.setBackgroundColor(Color.parseColor(""))
                        } else {
                            //没选中
                            dianziqupuHelper!!.changeBgColor("")
                            binding.rootView.setBackgroundColor(Color.parseColor(""))
                        }
                    }
                    //彩灯
                    AISettingsFragment.Companion.SettingItem.RAINBOW -> {
                        if (AISettingsFragment.getSetting(
                                AISettingsFragment.Companion.ModelType.BASICS.ordinal,
                                AISettingsFragment.Companion.SettingItem.RAINBOW
                            )
                        ) {
                            genDeng()
                        } else {
                            myPianoService?.sendDatatoPiano(stop)
                        }
                    }
                    else -> {
                    }
                }
            }

        HelpUtilsComment.helpUtilsComment.initIndicator()
        binding.tvHelp.setOnDelayClickListener(500L) {
            HelpUtilsComment.helpUtilsComment.drawlayOut.openDrawer(GravityCompat.END)
        }

    }

    companion object {
        var changeSudu: Int = 4

    }
}
