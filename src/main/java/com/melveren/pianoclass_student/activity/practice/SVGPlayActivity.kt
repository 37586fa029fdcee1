package com.melveren.pianoclass_student.activity.practice

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.example.commonlib.utils.ScreenUtils
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.practice.adapter.PhraseAdapter1
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.CountDownTimer
import com.melveren.pianoclass_student.utils.MaterialVolumeToolImp
import com.melveren.pianoclass_student.utils.PianoUtilSet
import com.melveren.pianoclass_student.utils.PkgUtil
import dramebex.ELEMusiceScoreHelper1
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.onScorllListener
import dramebex.SVGMidiKeyList
import dramebex.guidoscorebase
import java.io.File
import java.nio.ByteBuffer
import java.util.ArrayList
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo

open class SVGPlayActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(), RTCMidiSendCallBack,
    onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback,
    OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener,
    TanchangandTanzouUseTimeCountUtils.CallBack {
     val pianoUtilSet: PianoUtilSet = PianoUtilSet()
     var dialogTimer: CountDownTimer? = null
     var jiepaiName: Int = 0
     var jiepaiCode: Int = 0

     // Reacts to Wi-Fi state changes
     private val mNetWorkReceiver = object : BroadcastReceiver() {
         override fun onReceive(context: Context, intent: Intent) {
         }
     }

     private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
 /**
  * Fixed capacity of 1024 bytes. It is allocated once per activity and never grows.
  */
 val  buffer:ByteBuffer = ByteBuffer.allocate(1024)
  var playBean: MusicMp3ListBean?=null
    var playBeans: MusicMp3ListBean?=null
     var playBeanr: MusicMp3ListBean?=null
     var  playBeanGenyin: MusicMp3ListBean?=null
     var mOptionsItems2: List<Int> = ArrayList()

     open var enableStatistic=false

     open var mStatisticsPageStr :String = ""

     var sucaiId :String = ""
     var mp3File: File?=null
     var Renmp3File: File?=null
    var singDivideBean: List<SingDivideBean> ?= null
     var isFreePractice = false
     var staffVoiceRect: SVGMidiKeyList? = null
     var staffVoiceRectLast :  SVGMidiKeyList? = null
     var midistarttick = 0
     var midiendtick = 0
     var perticktime = 0.0
     var singlePhraseTick = 0
     var startdowntime: Long = 0

     open var hasListening = false

     open var hasmidi=false;
     /**
      * Message code that mHandler treats as a request to stop playback. Anything posted with this
      * what value ends it.
      */
     val STOPPLAY_HANDMSG =0

     open var happenplayerror=false;
    var drawableDisconnect: Drawable? = null
    var drawablePiano: Drawable? = null
    var drawableLight: Drawable? = null
    var drawableRainbow: Drawable? = null
    var drawable0: Drawable? = null
    var drawable1: Drawable? = null
    var drawable2: Drawable? = null
    var drawable3: Drawable? = null
    var drawable4: Drawable? = null
    var drawable5: Drawable? = null
    var drawable6: Drawable? = null
    var drawable7: Drawable? = null
    var drawable8: Drawable? = null
    var drawable9: Drawable? = null
    var drawable10: Drawable? = null

     var myPianoService: MyPianoService? = null
     private var startTime: Long = 0

     var adapter: PhraseAdapter1? = null

     var volumeToolImp: MaterialVolumeToolImp? = null
     var phraseInfo: MusicPhraseInfo? = null

     /**
      * Runs on the main looper, so the stop call touches views safely. Returning false lets
      * Handler.handleMessage run as well, which a plain Handler leaves empty.
      */
     val mHandler: Handler = Handler(Looper.getMainLooper()) { message ->
         if (message.what ==STOPPLAY_HANDMSG) {
             Log.e("333lll", "user delay to play,so stop it!")
             stoplistenPianoGenDeng()
         }
         false
     }
    private var currentStaff = 1
    private var isThreadLoop = true

     var ispad = false

     lateinit var guide: View
     lateinit var tvZhuchan: TextView
     lateinit var tvSpeed: TextView
     lateinit var tvListenPiano: TextView
     lateinit var tvReplay: TextView
     lateinit var tvConnect: TextView
     lateinit var tvVolume: TextView
     lateinit var tvPractice: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       ispad = PkgUtil.isPad(this)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The bottom UI is hidden only when no navigation bar is detected.
        if(! ScreenUtils.isNavigationBarPresent(this)){
            // 需要隐藏导航栏
              hideBottomUIMenu();
        }
        initView()
        initData()
        // These are assigned through the class name, so they are shared. The activity whose
        // onCreate ran last receives every callback.
        guidoscorebase.jplistener= this@SVGPlayActivity
        guidoscorebase.jpProgresslistener = this@SVGPlayActivity
        guidoscorebase.jpFinishlistener = this@SVGPlayActivity
        guidoscorebase.ailistener=this@SVGPlayActivity


        // Marks when this screen was created. The value is reset on every onCreate.
        startTime = System.currentTimeMillis()
        this.isThreadLoop = true
        //注册广播接收系统网络状态改变
        val filter = IntentFilter()
        filter.addAction("android.net.wifi.STATE_CHANGE")
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        registerReceiver(mNetWorkReceiver, filter)
        // The device type is sent as 2 for a pad and 1 for any other device.
        TanchangandTanzouUseTimeCountUtils.getInstance().initDeviceInfo(
            this, Build.MANUFACTURER,
            Build.MODEL, if (ispad) 2 else 1,
            Build.VERSION.RELEASE
        )



    }

     @SuppressLint("WrongConstant")
     override fun onConfigurationChanged(newConfig: Configuration) { //这就是切换横竖屏执行的个函数
         super.onConfigurationChanged(newConfig)
         if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
             notifyButton(true)
             // Assigning layoutParams back to the view requests a new layout. Changing the width
             // on the object alone would not redraw.
             val layoutParams: ViewGroup.LayoutParams = binding.llSwitchContent.layoutParams
             layoutParams.width =
                 resources.getDimension(R.dimen.size450).toInt()
             binding.llSwitchContent.layoutParams = layoutParams
         } else {
             notifyButton(false)
             val layoutParams: ViewGroup.LayoutParams = binding.llSwitchContent.layoutParams
             // Portrait width is a share of the screen: 60% on a pad, 85% otherwise. For example,
             // a 1080 px phone gives 918 px.
             layoutParams.width = ( ScreenUtil.getScreenWidth(mContext) *
                     (if (ispad) 0.6 else 0.85)).toInt()
             binding.llSwitchContent.layoutParams = layoutParams
         }


         // The score helper is given the width after rotation, then the current staff is redrawn.
         // When either the helper or staffVoiceRect is still null, this step does nothing.
         dianziqupuHelper?.setScreenWidth( ScreenUtil.getScreenWidth(mContext).toFloat())
         staffVoiceRect?.let {
             dianziqupuHelper?.updataProgress(it, currentStaff)
         }



     }


}
