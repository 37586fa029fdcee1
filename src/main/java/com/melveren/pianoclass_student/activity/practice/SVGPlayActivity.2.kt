package com.melveren.pianoclass_student.activity.practice

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import ysgq.yuehyf.com.androidframework.ScreenUtil

/**
 * 弹唱
 */
class SVGPlayActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(), RTCMidiSendCallBack, onScorllListener
    , OnDecompositionExerciseListener1
    , GuidoLoadStatu,EleCallback
    , OnJiepaiFinishCallbackListener
    , OnJiepaiProgressCallbackListener
    , OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack {
    companion object {
        /**
         * Being in the companion object, this value is shared by all instances and outlives any
         * single activity.
         */
        var changeSudu = 0
    }

    private var isRenSing = false

    private var currentStaff: Int = 1
    private var drawable2: Drawable? = null
    private var drawable3: Drawable? = null
    private var drawable1: Drawable? = null
    private var drawable0: Drawable? = null
    private var drawable4: Drawable? = null
    private var drawable5: Drawable? = null
    private var drawable6: Drawable? = null
    private var speed: Int = 90
    private var drawableRainbow: Drawable? = null
    private var drawable7: Drawable? = null
    private var drawable8: Drawable? = null
    private var drawablePiano: Drawable? = null
    private var drawableLight: Drawable? = null
    private var drawableDisconnect: Drawable? = null
    private var drawable9: Drawable? = null
    private var drawable10: Drawable? = null
    var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var isGenDeng = true
    private var ispad = false
    var myPianoService: MyPianoService? = null
    // Assigned only in initView. Reading it earlier, including from the settings callback, throws
    // UninitializedPropertyAccessException.
    lateinit var stop: ByteArray
        private set
    lateinit var guide: View
    lateinit var tvConnect: TextView
    lateinit var tvListenPiano: TextView
    lateinit var tvPractice: TextView
    lateinit var tvReplay: TextView
    lateinit var tvSpeed: TextView
    lateinit var tvVolume: TextView
    lateinit var tvZhuchan: TextView

    fun notifyButton(isLand: Boolean) {
        if (!ispad) {
            if (isLand) {
                landView()
            } else {
                verticalView()
            }
            notifyCheck()
        } else {

            //精简版平板布局
            tvPractice = binding.tvPractice//跟弹
            tvZhuchan = binding.tvZhuchan//唱谱
            guide = binding.guide//节拍部分
            tvSpeed = binding.tvSpeed//速度
            tvListenPiano = binding.tvListenPiano//视唱
            tvReplay = binding.tvReplay//重新开始
            tvConnect = binding.tvConnect
            tvVolume = binding.tvVolume
            // The sing button only appears for staff 0 while isGenDeng is set.
            tvZhuchan.setVisibility(if (currentStaff==0&&isGenDeng) View.VISIBLE else View.GONE)
        }
    }

    //初始化横屏
    fun landView() {
        binding.horizontal.visibility = View.GONE
        verticalGone(false)
        tvPractice.visibility = if (isGenDeng) View.VISIBLE else View.GONE
        // tvSelect is shown exactly when tvPractice is hidden, so one of the two is always
        // visible.
        binding.tvSelect.visibility = if (!isGenDeng) View.VISIBLE else View.GONE
        tvZhuchan.text = getString(R.string.aizhutan)
        onClick()
    }

    //初始化竖屏
    fun verticalView() {
        binding.horizontal.visibility = View.VISIBLE
        verticalGone(true)
        tvPractice.visibility = if (isGenDeng) View.VISIBLE else View.GONE
        // Same rule as in landView, that tvSelect replaces tvPractice when isGenDeng is false.
        binding.tvSelect.visibility = if (isGenDeng) View.GONE else View.VISIBLE
        tvZhuchan.text = getString(R.string.aizhutan)
        onClick()
    }


    // isGone true means portrait: the references switch to the views with the "1" suffix and the
    // base set is hidden. False means landscape, which uses the base set and shows it.
    fun verticalGone(isGone: Boolean) {
        try {
            // On the first call tvListenPiano is not yet assigned, so reading it throws and the
            // catch skips the copy. Later calls copy its tag to both listen buttons before the
            // reference is switched below, so the highlighted state carries over between
            // orientations.
            binding.tvListenPiano1.tag = tvListenPiano.tag
            binding.tvListenPiano.tag = tvListenPiano.tag
        } catch (e: Exception) {

        }
        tvPractice = if (isGone) binding.tvPractice1 else binding.tvPractice//跟弹
        tvZhuchan = if (isGone) binding.tvZhuchan1 else binding.tvZhuchan//唱谱
        guide = if (isGone) binding.guide1 else binding.guide//节拍部分
        tvZhuchan.setVisibility(if (currentStaff==0&&isGenDeng) View.VISIBLE else View.GONE)
        if (isRenSing) {
            tvZhuchan.setCompoundDrawables(null, drawable4, null, null)
            tvZhuchan.setTextColor(ContextCompat.getColor(BaseApplication.mApplication, R.color.orange))
        } else {
            tvZhuchan.setCompoundDrawables(null, drawable3, null, null)
            tvZhuchan.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.mApplication,
                    R.color.gray_3b
                )
            )
        }
        tvSpeed = if (isGone) binding.tvSpeed1 else binding.tvSpeed//速度
        tvSpeed.visibility = if (isRenSing) View.VISIBLE else View.GONE
        // With the default speed of 90 this reads as the speed label followed by "(90)".
        tvSpeed.text = getString(R.string.speed) + "(" + speed + ")"
        tvListenPiano = if (isGone) binding.tvListenPiano1 else binding.tvListenPiano//视唱
        setTvPractice()
        // A non-null tag marks the listen mode as on, which selects the highlighted icon and
        // colour; null gives the plain look.
        if (tvListenPiano.tag != null) {
            tvListenPiano.setCompoundDrawables(null, drawable6, null, null)
            tvListenPiano.setTextColor(resources.getColor(R.color.yello_f7))
        } else {
            tvListenPiano.setCompoundDrawables(null, drawable5, null, null)
            tvListenPiano.setTextColor(resources.getColor(R.color.gray_3b))
        }
        tvReplay = if (isGone) binding.tvReplay1 else binding.tvReplay//重新开始
        tvConnect = if (isGone) binding.tvConnect1 else binding.tvConnect
        tvVolume = if (isGone) binding.tvVolume1 else binding.tvVolume
        binding.tvPractice.visibility = if (isGone) View.GONE else View.VISIBLE//跟弹
        // The base sing button needs all three conditions: landscape, currentStaff 0 and
        // isGenDeng.
        binding.tvZhuchan.visibility = if (!isGone && currentStaff == 0 && isGenDeng) View.VISIBLE else View.GONE//唱谱
        binding.tvListenPiano.visibility = if (isGone) View.GONE else View.VISIBLE//视唱
        binding.tvReplay.visibility = if (isGone) View.GONE else View.VISIBLE//重新开始
        binding.tvConnect.visibility = if (isGone) View.GONE else View.VISIBLE
        binding.tvVolume.visibility = if (isGone) View.GONE else View.VISIBLE
        // Hidden in portrait and whenever isRenSing is false, matching tvSpeed above.
        binding.tvSpeed.visibility = if (isGone||!isRenSing) View.GONE else View.VISIBLE//速度
    }
    protected fun initView() {
        // MIDI 控制器 120：关闭所有声音
        stop = byteArrayOf(0xB0.toByte(), 0x78.toByte(), 0.toByte(), 0.toByte(), 0.toByte(), 0.toByte(), 0.toByte())
        drawablePiano = ContextCompat.getDrawable(
                BaseApplication.mApplication,
                R.drawable.icon_dev_piano
        )
        // setCompoundDrawables draws with the bounds already set on the drawable, so every icon
        // gets its bounds here. Without them it would draw at zero size.
        var size = ScreenUtil.dip2px(BaseApplication.mApplication, 24f)
        drawablePiano?.let {
            it.setBounds(0, 0, size, size)
        }

        drawableRainbow = ContextCompat.getDrawable(
                BaseApplication.mApplication,
                R.drawable.icon_dev_rainbow
        )
        size = ScreenUtil.dip2px(BaseApplication.mApplication, 24f)
        drawableRainbow?.let {
            it.setBounds(0, 0, size, size)
        }

        drawableLight = ContextCompat.getDrawable(
                BaseApplication.mApplication,
                R.drawable.icon_dev_light
        )
        size = ScreenUtil.dip2px(BaseApplication.mApplication, 24f)
        drawableLight?.let {
            it.setBounds(0, 0, size, size)
        }

        drawableDisconnect = ContextCompat.getDrawable(
                BaseApplication.mApplication,
                R.drawable.icon_disconnection
        )
        size = ScreenUtil.dip2px(BaseApplication.mApplication, 24f)
        drawableDisconnect?.let {
            it.setBounds(0, 0, size, size)
        }

        drawable0 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.icon_hands_click
        )
        // These icons keep their own intrinsic size. The device icons above are forced to 24dp
        // squares.
        drawable0?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        drawable1 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.icon_handr1
        )
        drawable1?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        drawable2 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.icon_handl1
        )
        drawable2?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        drawable3 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.icon_sing
        )
        drawable3?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        drawable4 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.icon_sing_click
        )
        drawable4?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        drawable5 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.icon_practice_classroom
        )
        drawable5?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        drawable6 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.icon_practice_classroom1
        )
        drawable6?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        drawable7 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.yanyin_on
        )
        drawable7?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        drawable8 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.yanyin_off
        )
        drawable8?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        drawable9 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.kai
        )
        // The switch icons get a fixed 33dp by 20dp size whatever their intrinsic size is.
        val drawableHeight = ScreenUtil.dip2px(BaseApplication.mApplication, 20f)
        val drawableWidth = ScreenUtil.dip2px(BaseApplication.mApplication, 33f)
        drawable9?.setBounds(0, 0, drawableWidth, drawableHeight)

        drawable10 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.guan_blue
        )
        val drawableHeight1 = ScreenUtil.dip2px(BaseApplication.mApplication, 20f)
        val drawableWidth1 = ScreenUtil.dip2px(BaseApplication.mApplication, 33f)
        drawable10?.setBounds(0, 0, drawableWidth1, drawableHeight1)
        binding.rlYidiao.visibility = View.GONE
        HelpUtilsComment.helpUtilsComment.initViewPager(this, AISettingsFragment.Companion.ModelType.PLAYSING, object : AISettingsFragment.OnSwitchSettingCallBack {
            override fun onSettingChange(item: AISettingsFragment.Companion.SettingItem) {
                if (AISettingsFragment.Companion.SettingItem.PROTECTOREYEMODE == item) {
                    if (AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.PLAYSING.ordinal, AISettingsFragment.Companion.SettingItem.PROTECTOREYEMODE)) {

                        // The score and the root view get the same colour so that the whole screen
                        // changes together.
                        dianziqupuHelper!!.changeBgColor("#FFF8EB")
                        binding.rootView.setBackgroundColor(Color.parseColor("#FFF8EB"))
                    } else {
                        dianziqupuHelper!!.changeBgColor("#FFFFFF")
                        binding.rootView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    }
                } else if (AISettingsFragment.Companion.SettingItem.RAINBOW == item) {
                    if (AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.BASICS.ordinal, AISettingsFragment.Companion.SettingItem.RAINBOW)) {
                        genDeng()
                    } else {
                        // Turning the rainbow setting off sends the all-sound-off message. Nothing
                        // is sent when no piano service is bound.
                        myPianoService?.sendDatatoPiano(stop)
                    }
                }
            }

        })
        HelpUtilsComment.helpUtilsComment.initIndicator()
        binding.tvHelp.setOnDelayClickListener(500) {
            HelpUtilsComment.helpUtilsComment.drawlayOut.openDrawer(Gravity.END)
        }
    }
}
