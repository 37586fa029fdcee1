/*
 * Runs the teaching screen of an offline group class: course-ware pages appear in one ViewPager2,
 * either as images or as a PPT document, above a tool bar for audio/video material, video
 * examples, assist tracks and accompaniment tracks. Three presenters drive the screen through the
 * View callbacks, and each callback is turned into views, popups and tags on the tool buttons.
 * Encrypted media follows one path: initm3u8source fetches a key and decrypts the local path, an
 * EventBus "FDS#" message rewrites the m3u8 file, and then the audio player or a landscape video
 * screen plays it. The shared fields currenttype, currentbussid, currentmidifile and
 * currentmediopath must be set before that message arrives. A per-step timer counts class time,
 * saves unfinished time through the DAO and reports finished time to the server.
 */
package com.melveren.feature_offline_group_course

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.execute
import com.example.commonlib.hide
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.setVisible
import com.example.commonlib.show
import com.example.commonlib.sucai.IMaterialPlayer
import com.example.commonlib.utils.AESDecode
import com.example.commonlib.utils.CommCmdUtils
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.FileM3U8Util
import com.example.commonlib.utils.PopUtils
import com.example.commonlib.utils.ToastUtil
import com.melveren.feature_offline_group_course.adapter.GroupClassPopItemAdapter
import com.melveren.feature_offline_group_course.adapter.IGroupClassMaterialEntity
import com.melveren.feature_offline_group_course.adapter.ImagePagerAdapter
import com.melveren.feature_offline_group_course.adapter.PptPagerAdapter
import com.melveren.feature_offline_group_course.bean.PptInfo
import com.melveren.feature_offline_group_course.contract.CommonToolContract
import com.melveren.feature_offline_group_course.contract.MaterialPresenterContract
import com.melveren.feature_offline_group_course.contract.OfflineGroupClassContract
import com.melveren.feature_offline_group_course.databinding.ActivityOfflineGroupClassTeachingBinding
import com.melveren.feature_offline_group_course.databinding.ViewAvMaterialControlerBinding
import com.melveren.feature_offline_group_course.db.OfflineGroupClassDuration
import com.melveren.feature_offline_group_course.db.OfflineGroupCourseDao
import com.melveren.feature_offline_group_course.db.OfflineGroupCourseDatabase
import com.melveren.feature_offline_group_course.http.GsonCourseWareInfo
import com.melveren.feature_offline_group_course.presenter.CommonToolPresenter
import com.melveren.feature_offline_group_course.presenter.MaterialPresenter
import com.melveren.feature_offline_group_course.presenter.OfflineGroupClassPresenter
import com.melveren.feature_offline_group_course.view.CustomRadioButton
import com.melveren.feature_offline_group_course.view.StepViewPagerGroup

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ysgq.yuehyf.com.communication.bean.GsonSecretKey
import ysgq.yuehyf.com.communication.manager.APIManager
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * 小班教室上课界面
 */
@Route(path = "/groupCourse/OfflineGroupClassTeachingActivity")
open class OfflineGroupClassTeachingActivity : BaseActivity(),CommonToolContract.View,IMaterialPlayer.OnMaterialPlayerListener
,OfflineGroupClassContract.View{

    private val TAG = "OfflineGroupClass"
    // Formats player positions given in milliseconds as minutes and seconds. Because the time zone
    // is UTC, a Date built from a millisecond count reads as elapsed time; for example 125000
    // gives "02:05". Values of an hour or more wrap, so 3725000 also gives "02:05".
    private val simpleDateFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    lateinit var binding: ActivityOfflineGroupClassTeachingBinding
    private var mAudioMaterialPop: PopUtils? = null
    internal var mTeachingVideoPop: PopUtils? = null
    private  var mAudioMaterialPlayer: IMaterialPlayer? = null
    internal var mZhutanPop: PopUtils? = null
    internal  var mBanzouPop: PopUtils? = null
    // Timbre id from the loaded course info. It is passed to inPianoRoom when the piano room
    // button is pressed, and stays null until onLoadCourseWareInfo has run.
    private var yingse: String? = null
    internal var mVideoExamplePop: PopUtils? = null
    // Read from the "feedback" extra. When true, the piano room button is hidden, the presenter is
    // told, and classTimeStatics does no timing.
    private  var isFromFeedBack = false
    private var mCourseId = ""
    private lateinit var mOfflineGroupCourseDao : OfflineGroupCourseDao
    // Handle of the running class-time counter. Disposing it runs the save-or-report step inside
    // classTimeStatics.
    private var durationDisposable: Disposable?=null
    internal lateinit var mOfflineGroupClassPresenter: OfflineGroupClassContract.Presenter
    lateinit var mCommonToolPresenter: CommonToolContract.Presenter
    lateinit var mMaterialPresenter: MaterialPresenterContract.Presenter
    // Collects the key requests started by initm3u8source so they are cancelled in onDestroy.
    private val disposes = CompositeDisposable()

        // The steps run in this order because each one depends on the one before. The extras must
        // be read before setDefaultView and initPresenters, since both use isFromFeedBack. The
        // presenters must exist before the audio player is taken from mMaterialPresenter.
        override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfflineGroupClassTeachingBinding.inflate(layoutInflater)
            hideStatusBar()
        setContentView(binding.root)
            showProgressDialog()
            mCourseId = intent?.getStringExtra("courseId")?:""
            isFromFeedBack = intent?.getBooleanExtra("feedback", false)?:false
            // The DAO is assigned only when the database reports it is initialised.
            // classTimeStatics and reportTimeStatics use it without any further check.
            if(OfflineGroupCourseDatabase.isInit()){
                mOfflineGroupCourseDao = OfflineGroupCourseDatabase.database.getOfflineGroupCourseDao()
            }

            setDefaultView()
            initPresenters()
        // The same player object is registered as a material listener, as a lifecycle observer
        // and, further down, as activity lifecycle callbacks. These casts assume the player
        // implements both interfaces.
        mAudioMaterialPlayer = mMaterialPresenter.getAudioMaterialPlayer()
            mAudioMaterialPlayer?.apply {
                setOnMaterialPlayerListener(this@OfflineGroupClassTeachingActivity)
                lifecycle.addObserver(this as LifecycleObserver)
            }
        // A swipe past the first or last page of the content area moves to the previous or next
        // teaching step.
        binding.vpContentContainer.setScrollOverListener(object : StepViewPagerGroup.OnScrollOverListener{
            override fun onLeftOver() {
                mOfflineGroupClassPresenter.previousStep()
            }

            override fun onRightOver() {
                mOfflineGroupClassPresenter.nextStep()
            }

        })
        setClicks()
            initSeekBar()
            initViewPager()
            initViewPager2()
            // This registration is undone in onDestroy with the same cast object.
            application.registerActivityLifecycleCallbacks(mAudioMaterialPlayer as Application.ActivityLifecycleCallbacks?)

    }

    // Hides every CheckBox in the tool group at start. setToolVisible later decides which tool
    // buttons appear.
    private fun setDefaultView() {
        for (child in binding.rgTools.children) {
            if(child is CheckBox){
                child.hide()
            }
        }

        binding.tvPianoRoom.setVisible(!isFromFeedBack)
        
    }

    override fun onResume() {
        super.onResume()
        hideStatusBar()
    }
    private fun hideStatusBar() {
    }
    internal lateinit var mImagePagerAdapter: ImagePagerAdapter
    private lateinit var mPptPagerAdapter: PptPagerAdapter
    private fun initViewPager() {
        mImagePagerAdapter = ImagePagerAdapter()
        binding.vpContent.apply {

            // Keeps the page counter in step with the visible page, for both the image adapter and
            // the PPT adapter.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(index: Int) {
                    val currentAdapter = binding.vpContent.adapter
                    // Only the PPT adapter rebinds the selected page.
                    if(currentAdapter != null && currentAdapter == mPptPagerAdapter){
                        currentAdapter.notifyItemChanged(index)
                    }
                    // The counter is written 200 ms later and reads the adapter as it is at that
                    // moment. For example, the third of ten pages shows "3/10".
                    postDelayed({
                        binding.tvPage.text = "${index +1}/${binding.vpContent.adapter?.itemCount}"
                    },200)

                }
            })
        }

    }
    private fun initViewPager2() {
        mPptPagerAdapter = PptPagerAdapter()
        mPptPagerAdapter.vpager2 = binding.vpContent
    }
    // The course-ware request is sent here, before initViewPager runs. That is why
    // onLoadCourseWareInfo checks whether the adapters are initialised before using them.
    private fun initPresenters() {
        mCommonToolPresenter = CommonToolPresenter(this)
        mMaterialPresenter = MaterialPresenter()
        mOfflineGroupClassPresenter = OfflineGroupClassPresenter(this,isFromFeedBack)
        mOfflineGroupClassPresenter.getCourseWareInfo(intent)
    }
    private fun ivLeftClick(binding: ActivityOfflineGroupClassTeachingBinding, activity: OfflineGroupClassTeachingActivity): (View) -> Unit {
        return {
            if(binding.ivRight.isSelected){
                mOfflineGroupClassPresenter.previousStep()
            }
        }
    }

    private fun ivRightClick(binding: ActivityOfflineGroupClassTeachingBinding, activity: OfflineGroupClassTeachingActivity): (View) -> Unit {
        return {
            if(binding.ivLeft.isSelected){
                mOfflineGroupClassPresenter.nextStep()
            }
        }
    }

    // The list button of the MIDI panel opens the accompaniment popup while the accompaniment tool
    // is checked, and the assist popup otherwise. The popup is placed above the button and raised
    // by the size10 dimension.
    private fun audioListClick(binding: ActivityOfflineGroupClassTeachingBinding, activity: OfflineGroupClassTeachingActivity): (View) -> Unit {
        return {
            (if (binding.rbBanzouTool.isChecked) activity.mBanzouPop else activity.mZhutanPop)?.showAsAnchor(it, Gravity.TOP, 0, -BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size10))
        }
    }

    private fun mp3AudioListClick(binding: ActivityOfflineGroupClassTeachingBinding, activity: OfflineGroupClassTeachingActivity): (View) -> Unit {
        return {
            activity.mBanzouPop?.showAsAnchor(it, Gravity.TOP, 0, -BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size10))
        }
    }

    private fun setClicks() {
        binding.apply {
            // Each handler is built by calling a function reference that returns a (View) -> Unit
            // lambda.
            ivLeft.setOnDelayClickListener(listener = ::ivLeftClick.invoke(this,this@OfflineGroupClassTeachingActivity))
            ivRight.setOnDelayClickListener(listener = ::ivRightClick.invoke(this,this@OfflineGroupClassTeachingActivity))

            tvBack.setOnDelayClickListener {
                finish()
                Log.i("hkd", "OFFLINE LINE 220 tvback");
            }
            tvConnectPiano.setOnDelayClickListener {
                mCommonToolPresenter.connectPiano()
            }
            // With neither Bluetooth nor Wi-Fi connected, the connection dialog route is opened
            // instead of the piano room.
            tvPianoRoom.setOnDelayClickListener {
                if(!GlobalUtils.isConnetBle && !GlobalUtils.isConnetWifi){
                    "/app/BleConnectDialogActivity".jump()
                }
                else{
                    mCommonToolPresenter.inPianoRoom(yingse)
                }
            }
            tvEndCourse.setOnDelayClickListener {

                showCloseCouserTipDialog()
            }

            viewMidi.tvAudioList.setOnDelayClickListener(listener = ::audioListClick.invoke(this,this@OfflineGroupClassTeachingActivity))
            viewMp3.tvAudioList.setOnDelayClickListener(listener = ::mp3AudioListClick.invoke(this,this@OfflineGroupClassTeachingActivity))

            // Checking the MP3 play button plays the item stored in the tag of whichever of the
            // two tools is checked. The tag must already hold a bean of the matching type, because
            // the cast is not a safe cast.
            viewMp3.tvPlay.setOnCheckedChangeListener { buttonView, isChecked ->
                if(isChecked){
                    if(rbBanzouTool.isChecked){
                        playBanzou(rbBanzouTool.tag as GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAccompanysBean)
                    }
                    else if(rbZhutanTool.isChecked){
                        playZhutan(rbZhutanTool.tag as GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAssistsBean)
                    }
                }
            }
            // All four setters run on every change, with exactly one of them receiving true. This
            // way the newly chosen tool is enabled and every other tool is disabled in the same
            // pass.
            rgTools.setOnCheckedChangeListener { _, checkedId ->
                setEnableAvMaterialTool(checkedId == R.id.rb_av_material_tool)
                setEnableVideoExampleTool(checkedId == R.id.rb_video_example_tool)
                setEnableZhutanTool( checkedId == R.id.rb_zhutan_tool)
                setEnableBanzouTool( checkedId == R.id.rb_banzou_tool)
            }
        }
        setViewAudioControllerClicks()
    }

    /**
     * 设置音视频素材选项的可用不可用
     */
    open fun setEnableAvMaterialTool(enable : Boolean){
        // Disabling the tool pauses the material player before the panel is hidden, so audio does
        // not keep playing behind a hidden panel.
        if(enable){
            binding.viewAv.root.show()
        }
        else{
            mAudioMaterialPlayer?.pause()
            binding.viewAv.root.hide(true)
        }

    }
    // Shows or hides the demonstration frame and its label together.
    open fun setEnableVideoExampleTool(enable : Boolean) : Unit{
        binding.apply {
            if(enable){
                flDemonstration.show()
                tvDemonstration.show()
            }
            else{
                flDemonstration.hide()
                tvDemonstration.hide()
            }
        }
    }

    /**
     * 设置伴奏选项的可用不可用
    */
    open fun setEnableBanzouTool(enable : Boolean){
        // While enabled, the panel is chosen by the file suffix of the tag bean, matched without
        // regard to case. A path ending in "mp3" shows the MP3 panel; any other path, or a missing
        // bean, shows the MIDI panel.
        binding.rbBanzouTool.setCheckNotNotify(enable)
        if(enable){
            // The connection dialog is opened when no piano link exists, but the panel is still
            // set up afterwards.
            if(!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle){
               "/app/BleConnectDialogActivity".jump()
            }
            val eduTextbookCourseAccompanysBean = binding.rbBanzouTool.tag as? GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAccompanysBean
            if( eduTextbookCourseAccompanysBean?.filePath?.endsWith("mp3",true) == true){
                binding.viewMp3.root.show()
            }
            else{
                binding.viewMidi.root.show()
            }

            initBanzou()
        }
        else{
            // Only the MP3 panel is hidden here. The MIDI panel is hidden by
            // setEnableZhutanTool(false), which the group listener calls in the same pass.
            mBanzouPop?.dismiss()
            binding.viewMidi.sbPlay.setProgress(0f)
            binding.viewMp3.sbPlay.progress = 0
            binding.viewMp3.root.hide()
        }
    }

    // Both play hooks are empty in this class and open, so their bodies can be supplied by a
    // subclass.
    open fun playBanzou(banzou  :  GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAccompanysBean)
    {
    }
    open fun playZhutan(zhutan:GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAssistsBean)
    {
    }
    /**
     * 设置助弹选项的可用不可用
     */
    open fun setEnableZhutanTool(enable : Boolean){
        // Follows the same rules as setEnableBanzouTool, using the assist tag and the assist
        // popup. On disable, it resets both progress bars and hides the MIDI panel.
        binding.rbZhutanTool.setCheckNotNotify(enable)
        if(enable){
            if(!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle){
                "/app/BleConnectDialogActivity".jump()
            }
            binding.rbZhutanTool.setChecked(true)
            val eduTextbookCourseAssistsBean = binding.rbZhutanTool.tag as? GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAssistsBean
            if( eduTextbookCourseAssistsBean?.filePath?.endsWith("mp3",true) == true){
                binding.viewMp3.root.show()
            }
            else{
                binding.viewMidi.root.show()
            }

            initZhutan()
        }
        else{
            binding.viewMidi.sbPlay.setProgress(0f)
            binding.viewMp3.sbPlay.progress = 0
            mZhutanPop?.dismiss()
            binding.viewMidi.root.hide()
        }

    }

    // Only releasing the thumb seeks the player. The bar's max is the material duration in
    // milliseconds (set in onMaterialPrepared), so the progress value can be passed straight to
    // seekTo.
    private fun initSeekBar() {
        binding.viewAv.skAudio.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mAudioMaterialPlayer?.seekTo(seekBar?.progress?.toLong()?:0)
            }

        })
    }

    // Swaps the button text and top icon. setBounds is needed because setCompoundDrawables draws
    // nothing for a drawable with empty bounds.
    override fun onConnectPiano(isConnected: Boolean) {
        if(isConnected){
            binding.tvConnectPiano.text = getString(R.string.connected)
            binding.tvConnectPiano.setCompoundDrawables(
                null, ContextCompat.getDrawable(BaseApplication.mApplication, R.drawable.icon_piano_connected)?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }, null, null
            )
        }
        else{
            binding.tvConnectPiano.text = getString(R.string.not_connected)
            binding.tvConnectPiano.setCompoundDrawables(
                null, ContextCompat.getDrawable(BaseApplication.mApplication, R.drawable.icon_piano_disconnected)?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }, null, null
            )
        }


    }

    // On success, "classisFinished" is posted on the EventBus, the main screen route is opened and
    // this screen closes. On failure, only the progress dialog is removed.
    override fun onCourseFinished(success: Boolean) {
       stopProgressDialog()
        if(success){
            EventBus.getDefault().post("classisFinished")
            "/app/MainActivity".jump()
           finish()
        }
    }



    // Disposing durationDisposable here runs its dispose action, which either saves the partial
    // class time or reports it.
    override fun onDestroy() {
        super.onDestroy()
        FileM3U8Util.releaseBroadcast(this)
        durationDisposable?.dispose()
        application.unregisterActivityLifecycleCallbacks(mAudioMaterialPlayer as Application.ActivityLifecycleCallbacks?)
        mCommonToolPresenter.destroy()
        disposes.dispose()

    }

    // Resets the play icon, then sizes the seek bar and shows the total length, both based on the
    // player duration in milliseconds.
    override fun onMaterialPrepared(player: IMaterialPlayer) {
        binding.viewAv.ivPlayOrPause.setImageResource(R.drawable.ic_offline_group_play)
        binding.viewAv.skAudio.max = player.duration.toInt()
        binding.viewAv.tvAudioDuration.text = simpleDateFormat.format(Date(player.duration))
    }
    override fun onAdjustMaterialVolume(lidu : Int){

    }

    override fun onMaterialPlay() {
        binding.viewAv.ivPlayOrPause.setImageResource(R.drawable.ic_offline_group_pause)
    }

    // The progress value and the label use the same millisecond units as the bar's max.
    override fun onMaterialPlayProgress(duration: Long, current: Long) {
        binding.viewAv.skAudio.progress = current.toInt()
        binding.viewAv.tvProgress.text = simpleDateFormat.format(Date(current))
    }

    // The speed is first rounded to two decimals so that values near 1 count as the default.
    // Otherwise it is shown as steps of 0.05 with a sign. For example, 0.8 gives (1-0.8)*20 = 4,
    // shown as "-4", and 1.25 gives -5, shown as "+5".
    override fun onMaterialSpeedChanged(speed : Float){
            val speedValue = BigDecimal(speed.toString()).setScale(2, RoundingMode.HALF_UP).toFloat()
            if(speedValue == 1f){
                binding.viewAv.tvSpeed.text = getString(R.string.speed_defalt)
            }
            else{
                if(speedValue < 1f){
                    binding.viewAv.tvSpeed.text = "-"+formatCurrentSpeedValue(speed)?.let { Math.abs(it.toInt()) }
                }
                else{
                    binding.viewAv.tvSpeed.text = "+"+formatCurrentSpeedValue(speed)?.let { Math.abs(it.toInt()) }
                }
            }

    }

    override fun onMaterialError(ex: Throwable) {
    }

    override fun onMaterialPause() {
        binding.viewAv.ivPlayOrPause.setImageResource(R.drawable.ic_offline_group_play)
    }

    // Puts the screen into its empty state: the page counter, the demonstration views, every tool
    // radio button and all three player panels are hidden.
    override fun onError() {
        stopProgressDialog()
        binding.apply {
            flDemonstration.hide()
            tvDemonstration.hide(true)
            tvPage.hide(true)
            llEmpty.show()
            for (child in rgTools.children) {
                if(child is CustomRadioButton){
                    child.visibility = View.GONE
                }
            }
            viewAv.root.hide(true)
            viewMidi.root.hide(true)
            viewMp3.root.hide(true)
        }
    }

    override fun startLoad() {
        showProgressDialog()
    }

    // Runs once per teaching step. It shows or hides the empty state from the number of detail
    // entries, clears both page adapters, pauses audio, restarts the class timer for this step,
    // and then stores the title and timbre.
    override fun onLoadCourseWareInfo(resultData: GsonCourseWareInfo.ResultDataBean) {
        stopProgressDialog()
        //显示空提示或者是空
        if((resultData.courseWareDetailVos?.size?:0)>0){
            binding.tvPage.show()
            binding.llEmpty.hide(true)
        }
        else{
            showEmpty()
        }
        if(::mImagePagerAdapter.isInitialized){
            mImagePagerAdapter.setNewInstance(mutableListOf())
        }
        if(::mPptPagerAdapter.isInitialized) {
            mPptPagerAdapter.setNewInstance(mutableListOf())
        }
        mAudioMaterialPlayer?.pause()
        // A missing textbook course id becomes an empty string, which is the key used both to read
        // and to write the saved duration.
        classTimeStatics(resultData.textbookCourseId?:"",resultData.duration)
        binding.tvTitle.text = resultData.name
        yingse = resultData.timbreId
    }

    // Counts the seconds still owed for one step. For example, a reported duration of 2700 with
    // 600 already saved gives duration 2100, so the counter emits 0, 1, 2 and so on for up to 2100
    // seconds, and reports once the count reaches 2099.
    private fun classTimeStatics(textbookCourseId: String, durationReport: Int) {
        Log.e("ljx","classTimeStatics:"+textbookCourseId)
        if(isFromFeedBack)
            return
        // Disposing the previous step's counter first runs its save-or-report action for that
        // step.
        durationDisposable?.dispose()
        // If there is no stored row, timing starts from zero. Otherwise the stored seconds are
        // subtracted from the reported total.
        val classTime = mOfflineGroupCourseDao.query(mCourseId,textbookCourseId)
            ?: OfflineGroupClassDuration(mCourseId,textbookCourseId,0)
        val savedDuration = classTime.duration
        // savedDuration is kept apart so it can be added back if this session stops early. For
        // example, stopping after 300 s with 600 saved stores 900.
        val duration = durationReport-classTime.duration
        classTime.duration = duration
        durationDisposable = Observable.interval(0,1,TimeUnit.SECONDS).take(duration.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .doOnDispose {
                // The dispose action runs on the thread that calls dispose, which is the main
                // thread from onDestroy and onLoadCourseWareInfo. If the count reached its end it
                // reports; otherwise it stores the time counted so far, including earlier sessions,
                // so an interrupted class is saved.
                if(classTime.duration>=duration-1){
                    reportTimeStatics(classTime)
                }else{
                    classTime.duration += savedDuration
                    mOfflineGroupCourseDao.insert(classTime)
                    Log.e("ljx","保存")
                }
            }
            .subscribe(
            {
                // Each tick overwrites the counter with the number of seconds elapsed in this
                // session, not the total.
                classTime.duration = it.toInt()
                if(classTime.duration>=duration-1){
                    reportTimeStatics(classTime)
                }
            },
            {
                it.printStackTrace()
            }
        )
    }

    // The request body holds only the course id and the textbook course id; the counted seconds
    // are not sent.
    private fun reportTimeStatics(classTime: OfflineGroupClassDuration) {
        val gsonRequestBody =
            RetrofitUtils.getGsonRequestBody(mutableMapOf<String, Any>("courseId" to classTime.courseId,"textbookCourseId" to classTime.textBookCourseId))
        RetrofitUtils.getInstance().addTextbookCourse(gsonRequestBody).execute(
            {
                // The stored row is deleted on success, kept when the response arrives and
                // isSuccess is false, and stored on request failure so it is reported again later.
                if (it.isSuccess) {
                    mOfflineGroupCourseDao.delete(classTime)
                }
            },
            { _: String, throwable: Throwable ->
                throwable.printStackTrace()
                mOfflineGroupCourseDao.insert(classTime)
            }

        )
    }


    // Switches the pager to the image adapter. It detaches the PPT view from the PPT adapter,
    // updates the empty state and the page counter, then resets the material player to speed 1.0
    // and pauses it.
    override fun onLoadCourseWareImage(images: List<String>) {
        stopProgressDialog()
        mPptPagerAdapter.zegoDocsView = null
        binding.apply {
            vpContent.adapter = mImagePagerAdapter
            mImagePagerAdapter.setList(images)
            if(images.isEmpty()){
                showEmpty()
            }
            else{
                tvPage.show()
                llEmpty.hide(true)
            }
            // Uses the pager's current position, so the first image of five reads "1/5".
            tvPage.text = "${vpContent.currentItem+1}/${images.size}"
            mAudioMaterialPlayer?.apply {
                viewAv.tvSpeed.setText(getString(R.string.speed_defalt))
                speed = 1.0f
                pause()
            }
        }

    }

    // Shows the empty hint and hides the page counter and demonstration views. The binding is
    // returned so the call can be chained.
    private fun showEmpty() : ActivityOfflineGroupClassTeachingBinding{
      return  binding.apply {
            llEmpty.show()
            tvPage.hide(true)
            flDemonstration.hide()
            tvDemonstration.hide(true)

        }
    }

    // A code of 16 shows the document as a single PptInfo page with scroll mode couldscrollh. Any
    // other code opens a dialog: confirming retries the current step, and cancelling leaves the
    // empty state.
    override fun onLoadCourseWarePpt(
        file_Id: String,
        errormsg: String,
        errorcode: Int,
        couldscrollh: Boolean
    ) {

        when(errorcode){
            16 -> {
                binding.apply {
                    tvPage.show()
                    llEmpty.hide(true)
                    mPptPagerAdapter.couldscroolh = couldscrollh
                    mPptPagerAdapter.zegoDocsView = null
                    // The whole document is one pager item, keyed by file_Id.
                    mPptPagerAdapter.setList(listOf(PptInfo(file_Id,1)))
                    vpContent.apply {
                        adapter = mPptPagerAdapter
                        setCurrentItem(0)
                    }
                    mAudioMaterialPlayer?.apply {
                        viewAv.tvSpeed.setText(getString(R.string.speed_defalt))
                        speed = 1.0f
                        pause()
                    }
                }
            }else -> {
            val dialog = DialogUtils(this)
            dialog.setCallBack(object : DialogUtils.Callback{
                override fun confim() {
                    mOfflineGroupClassPresenter.retrycurrentStep()

                }

                override fun cancle() {
                    stopProgressDialog()
                    showEmpty()
                }

            })
            dialog.showDialog(this,getString(R.string.kejian_loading_error))
            // Both adapters are emptied once the pager has an adapter, so no page from an earlier
            // step stays visible behind the dialog.
            if(binding.vpContent.adapter!=null){
                mPptPagerAdapter.setList(listOf())
                mImagePagerAdapter.setList(listOf())
            }
        }
        }

    }

    // Asks for confirmation before ending the class. The course id is read again from the intent,
    // and if it is missing, confirming does nothing. The progress dialog shown here is removed in
    // onCourseFinished.
    open fun showCloseCouserTipDialog() {
        val dialogUtils = DialogUtils(this)
        dialogUtils.setCallBack(object : DialogUtils.Callback {
            override fun confim() {
                intent.getStringExtra("courseId")?.let {
                    showProgressDialog(getString(R.string.wait))
                    mCommonToolPresenter.endCourse(it)
                }

            }

            override fun cancle() {
            }

        })
        dialogUtils.showYellDialog(this, getString(R.string.sure_finish_class),getString(R.string.after_finish_class_fill_feedback))
    }

    // Audio is handled before video, and each handler is told whether the other list is empty. The
    // panel is shown when either list has items.
    override fun onLoadAvMaterial(soundData: MutableList<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.CourseSoundVideos>, teachingVideos: MutableList<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.CourseVideosBean>) {
        handleAudioData(soundData,teachingVideos.size>0)
        handleVideoData(teachingVideos,soundData.size>0)
        binding.rbAvMaterialTool.setChecked(true)
        binding.viewAv.root.setVisible(soundData.size>0 || teachingVideos.size>0)
    }

    // The trigger is the "only video" button when there is no audio, and the teaching-video button
    // otherwise. Item clicks in the popup set the shared current fields and load the selected
    // entry's m3u8 path.
    private fun handleVideoData(teachingVideos: List<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.CourseVideosBean>,hasAudio : Boolean) {
        val triggerView = binding.viewAv.run {
            if(!hasAudio){
                tvOnlyVideo
            }
            else{
                tvOnlyVideo.hide()
                tvTeachingVideo
            }
        }
        // A popup is built whenever there is a video. An empty list hides the trigger view.
        if(teachingVideos.size>0){

            mTeachingVideoPop = showPopWindow(teachingVideos.toMutableList(),binding.viewAv.tvTeachingVideo,
                {
                    currenttype = it.fileFormat!!
                    currentmidifile = it.midiFileName.toString()
                    currentbussid = it.id.toString()
                    it.filePathM3u8?.let {
                        initm3u8source(it)
                    }
                },
                handleVideoDataDismiss(triggerView))
        }
        if(teachingVideos.size<=0)
        {
            triggerView.hide()
        }
        // The click handler reads teachingVideos[0] only when the popup exists, and the popup
        // exists only when the list has items, so an empty list never reaches that index.
        triggerView.setOnDelayClickListener(listener = ::handleVideoDataClick.invoke(teachingVideos,this))
    }

    // Key info from the last successful key request. onEventBusMsg uses it to sign the rewritten
    // key URI, so a key request must have succeeded before an "FDS#" message arrives.
    lateinit var yeqiandecodeinfo: GsonSecretKey

    // Toggles the popup. When opening it, the first video is selected and its m3u8 path is loaded
    // straight away, so playback starts without picking an item.
    private fun handleVideoDataClick(teachingVideos: List<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.CourseVideosBean>, context: Context): (View) -> Unit {
        return {
            mTeachingVideoPop?.apply {
                if (isShowing) {
                    dismiss()
                } else {
                        val teachingVideo = teachingVideos[0]

                        currentmidifile = (teachingVideo.midiFileName?:"")
                        currentbussid = teachingVideo.id?.toString()?:""
                        currenttype = teachingVideo.fileFormat?:1
                        teachingVideo.filePathM3u8?.let {
                            initm3u8source(it)
                        }

                    mTeachingVideoPop?.showAsAnchor(it, Gravity.TOP, 0, -BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size10))

                }
            }
        }

    }

    // Shared state between the popup handlers, initm3u8source and onEventBusMsg. currenttype
    // selects the player: 2 opens the landscape video screen and 1 uses the audio player.
    var m3u8Path =""
    var currentbussid = ""
    var currentmidifile = ""
    var currentmediopath = ""
    var currenttype = 1
    // Unchecks the trigger CheckBox when the popup closes, so its checked look follows the popup.
    private fun handleVideoDataDismiss(triggerView : CheckBox): () -> Unit {
        return {
            triggerView.isChecked = false
        }
    }


    // The audio tag is cleared first. showPopWindow then picks the first entry as the default
    // selection, and that entry's m3u8 path is loaded immediately.
    private fun handleAudioData(soundData: List<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.CourseSoundVideos>,
                                hasVideo : Boolean,
    ) {
        binding.viewAv.apply {
            tvAudioList.setTag(null)
            // With no audio but some video, the player controls give way to the "only video"
            // button.
            if(soundData.size<=0 && hasVideo){
                avPlayerController.hide()
                tvOnlyVideo.show()
            }
            if(!hasVideo){
                tvOnlyVideo.hide()
                tvTeachingVideo.hide()
            }
            if(soundData.size>0){
                avPlayerController.show()
                root.show()
                tvMaterialName.text = soundData[0].name
                tvAudioList.setTag(soundData[0])
                currenttype = soundData[0].fileFormat?:1
                currentbussid = soundData[0].id.toString()
                soundData[0].filePathM3u8?.let {
                    initm3u8source(it)
                }


            }
            // One audio item has no list button. Two or more build a popup, with the current item
            // highlighted.
            if(soundData.size == 1){
                tvAudioList.hide()
            }
            if(soundData.size>1){
                tvAudioList.show()
                mAudioMaterialPop = showPopWindow(soundData.toMutableList(), tvAudioList,
                    audioPopItemClick(this, this@OfflineGroupClassTeachingActivity),
                    audioPopDismiss(this),true
                )
            }
        }



    }

    // Updates the name label only for sound entries, but every entry sets the current type
    // (default 1) and id and loads its m3u8 path.
    private fun audioPopItemClick(viewAv: ViewAvMaterialControlerBinding, activity: OfflineGroupClassTeachingActivity): (IGroupClassMaterialEntity) -> Unit {
        return {
            (it as? GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.CourseSoundVideos)?.let { sound ->
                viewAv.tvMaterialName.text = sound.name
            }
            activity.currenttype = it.fileFormat?:1
            activity.currentbussid = it.id.toString()
            it.filePathM3u8?.let { path ->
                activity.initm3u8source(path)
            }
        }
    }

    // Unchecks the list button when the audio popup closes.
    private fun audioPopDismiss(viewAv: ViewAvMaterialControlerBinding): () -> Unit {
        return {
            viewAv.tvAudioList.isChecked = false
        }
    }

    /**
     * 收到 "FDS#<m3u8路径>" 后改写m3u8中的密钥地址和分片路径，再按当前类型播放
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(IOException::class)
    fun onEventBusMsg(msg: String) {
        // The message is split on "#", so "FDS#/x/a.m3u8" gives the path "/x/a.m3u8" as list[1]. A
        // message with nothing after the prefix is ignored.
        if(msg.startsWith("FDS#")){
            val list = msg.split("#")
            if(list.size>1){
                m3u8Path = list[1]
                val initUrl = APIManager.M3U8_HOST
                // Every line matching "URI=.*" in the m3u8 file is replaced by a key URI built
                // from M3U8_HOST, the current business id, its sign and a timestamp. Slashes and
                // "&" are escaped with backslashes in the replacement text.
                CommCmdUtils.replaceStrFile("URI=.*", false,
                    "URI=\"" + initUrl.replace("/", "\\/") +
                            "\\/music-api\\/mobile\\/fileVideoEncrypt\\/getVideoToken?busiId=" + currentbussid +
                            "\\&sign=" + yeqiandecodeinfo.getmSecretInfo().getSign(currentbussid) +
                            "\\&timestamp=" + yeqiandecodeinfo.getmSecretInfo().timestamp + "\"",
                    list[1])
                // currentmediopath must contain a "/". For example, "/a/b/index.m3u8" gives the
                // directory "/a/b", and each "encfile_" segment name is prefixed with that
                // directory.
                val mediaDir = currentmediopath.substring(0, currentmediopath.lastIndexOf("/"))
                CommCmdUtils.replaceStrFile1("encfile_", false,
                    mediaDir.replace("/", "\\/") + "\\/encfile_", list[1])
                // No player is started for a type other than 1 or 2.
                when(currenttype){
                    2 -> {
                        val bundle = Bundle()
                        bundle.putString("videopath", list[1])
                        bundle.putString("midipath", currentmidifile)
                        bundle.putBoolean("isLoop", true)
                        "/app/PlayVideoActivityLand".jump(bundle)
                    }
                    1 -> {
                        mAudioMaterialPlayer?.prepare(list[1])
                    }
                }
                FileM3U8Util.downloadTs(this, currentmediopath, m3u8Path)
            }
        }
    }

    // Only paths that do not start with "http" are handled. Such a path is decrypted with the AES
    // key and IV from a fresh key request, and the result becomes currentmediopath. A failed
    // request leaves every field unchanged.
    internal fun initm3u8source( mPath:String) {
        if(!mPath.startsWith("http")){
            val disposable = RetrofitUtils.getInstance().issuedSecretKey()
                .execute({
                    yeqiandecodeinfo = it
                    val key_ = AESDecode(it.getmSecretInfo()?.cryptKey, it.getmSecretInfo()?.ivString).decrypt(mPath)
                    currentmediopath = key_
                },
                { _: String, _: Throwable ->
                },
                {
                })
            disposes.add(disposable)

        }

    }

    // Stores the first accompaniment as the button's default tag, and a "has several" flag under
    // the rb_banzou_tool key. initBanzou reads both to fill the panel. A popup is built only for
    // two or more items.
    override fun onLoadBanzou(banzou: MutableList<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAccompanysBean>) {
         if(banzou.size>1){
                    mBanzouPop = showPopWindow(banzou.toMutableList(),binding.viewMp3.tvAudioList,
                        {
                            binding.rbBanzouTool.setTag(it)
                            playBanzou(it as GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAccompanysBean)
                        },
                        onLoadBanzouDismiss())
                }
               if(banzou.size>0){

                    val accompany = banzou[0]

                    binding.rbBanzouTool.setTag(R.id.rb_banzou_tool,banzou.size>1)
                    binding.rbBanzouTool.setTag(accompany)
                    initBanzou()
                }

    }

    private fun onLoadBanzouDismiss(): () -> Unit {
        return {
        }
    }

    // Same scheme as onLoadBanzou, for assist tracks. Picking an item in the popup also shows the
    // MIDI panel.
    override fun onLoadZhutan(zhutan: List<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAssistsBean>) {
        if(zhutan.size>1) {
            mZhutanPop = showPopWindow(zhutan.toMutableList(), binding.viewMidi.tvAudioList,
                {
                    binding.viewMidi.root.show()
                    binding.rbZhutanTool.setTag(it)
                    playZhutan(it as GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAssistsBean)
                },
                onLoadZhutanDismiss())
        }
        if(zhutan.size>0){
            run {
                val assist = zhutan[0]
                binding.rbZhutanTool.setTag(R.id.rb_zhutan_tool,zhutan.size>1)
                binding.rbZhutanTool.setTag(assist)
                initZhutan()
            }
        }
    }

    private fun onLoadZhutanDismiss(): () -> Unit {
        return {
        }
    }

    // Fills whichever panel matches the assist file. The list button is visible only when several
    // items exist. The suffix check here is ".mp3" and is case-sensitive. The MIDI subtitle shows
    // the beat followed by the speed in bpm.
    private fun initZhutan() {
        val hasSeveral = binding.rbZhutanTool.getTag(R.id.rb_zhutan_tool) as? Boolean ?: false
        val assist = binding.rbZhutanTool.tag as? GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAssistsBean
        assist?.apply {
            if(filePath?.endsWith(".mp3") == true){
                binding.viewMp3.tvAudioList.setVisible(hasSeveral)
                binding.viewMp3.tvName.setText(name)
            }
            else{
                binding.viewMidi.tvAudioList.setVisible(hasSeveral)
                binding.viewMidi.tvName.setText(name)
                binding.viewMidi.tvSubtitle.setText(beat.toString()+"   "+speed.toString()+"bpm")
            }

        }

    }
    // Accompaniment counterpart of initZhutan, reading the tags set by onLoadBanzou.
    private fun initBanzou() {
        val hasSeveral = binding.rbBanzouTool.getTag(R.id.rb_banzou_tool) as? Boolean ?: false
        val accompany = binding.rbBanzouTool.tag as? GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAccompanysBean
        accompany?.apply {
            if(filePath?.endsWith(".mp3") == true){
                binding.viewMp3.tvAudioList.setVisible(hasSeveral)
                binding.viewMp3.tvName.setText(name)
            }
            else{
                binding.viewMidi.tvAudioList.setVisible(hasSeveral)
                binding.viewMidi.tvName.setText(name)
                binding.viewMidi.tvSubtitle.setText(beat.toString()+"   "+speed.toString()+"bpm")
            }

        }
    }

    // Rebinds the demonstration button each time example videos are loaded.
    override fun onLoadVideoExample(caseVideo: MutableList<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.CourseCaseVideo>) {
        binding.tvDemonstration.setOnDelayClickListener(listener = ::videoExampleClick.invoke(caseVideo,this))
    }

    // Only the first example video is used. An empty list makes the click do nothing.
    private fun videoExampleClick(caseVideo: List<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.CourseCaseVideo>, activity: OfflineGroupClassTeachingActivity): (View) -> Unit {
        return {
            (caseVideo.firstOrNull() as? IGroupClassMaterialEntity)?.let { video ->
                activity.currenttype = video.fileFormat?:1
                activity.currentmidifile = video.midiFileName.toString()
                activity.currentbussid = video.id.toString()
                video.filePathM3u8?.let { path ->
                    activity.initm3u8source(path)
                }
            }
        }
    }



    // First sets each tool button's visibility, then checks the first visible child. If exactly
    // one child is visible, it is hidden, so the bar disappears when there is nothing to choose.
    override fun setToolVisible(videoExample : Boolean, zhutan: Boolean, banzou: Boolean, avAudio: Boolean, vidoeTeaching: Boolean) {
        binding.rbAvMaterialTool.setVisible(avAudio||vidoeTeaching)
        binding.rbVideoExampleTool.setVisible(videoExample)
        binding.rbZhutanTool.setVisible(zhutan)
        binding.rbBanzouTool.setVisible(banzou)
        var firstChild : View? = null
        var showChildCount = 0
        binding.rgTools.children.forEach {
            if(it.visibility == View.VISIBLE){
                if(firstChild == null){firstChild = it}
                showChildCount++
            }
        }
        if(firstChild is CustomRadioButton)
            (firstChild as CustomRadioButton).isChecked = true
        binding.rgTools.children.forEach {
            if(it.visibility == View.VISIBLE && showChildCount == 1){
                it.visibility = View.GONE
            }

        }
    }

    // Builds a popup list of material entries anchored to tagView. tagView's tag holds the
    // selected entity, and adapter.id marks which row is highlighted.
    internal fun showPopWindow(entitys : List<IGroupClassMaterialEntity>,
                               tagView : View,
                               onItemClick: (IGroupClassMaterialEntity) -> Unit,
                               onDismiss: (() -> Unit)? = null,
                               defaultSelect : Boolean? = false
    ): PopUtils {
        return PopUtils(this, R.layout.pop_recycleview).apply {
            setOnDismissListener { onDismiss?.invoke() }
            val rv_video = getView(R.id.pop_rv) as RecyclerView
            rv_video.setLayoutManager(LinearLayoutManager(this@OfflineGroupClassTeachingActivity, LinearLayoutManager.VERTICAL, false))

            val adapter = GroupClassPopItemAdapter()
            val tag = tagView.tag
            // With defaultSelect, an empty tag takes the first entity and highlights it. A tag
            // that already holds an entity keeps its own highlight.
            if(defaultSelect == true){
                if(tag == null){
                    if( entitys.size>=1){
                        tagView.tag = entitys[0]
                        adapter.id = entitys[0].id?:""
                    }
                }
                else if(tag  is IGroupClassMaterialEntity){
                    adapter.id = tag.id?:""
                }
            }
            rv_video.setAdapter(adapter)
            // Only the old row and the new row are redrawn. For example, moving the selection from
            // row 0 to row 2 refreshes rows 0 and 2. If the old id is not found, only the new row
            // is refreshed.
            adapter.setOnItemClickListener { _, _, position ->
                val entity = adapter.getItem(position) as IGroupClassMaterialEntity
                val previousIndex = adapter.data.indexOfFirst { it.id == adapter.id }
                adapter.id = entity.id?:""
                tagView.tag = entity
                onItemClick(entity)
                if(previousIndex >=0){
                    adapter.notifyItemChanged(previousIndex)
                }
                adapter.notifyItemChanged(position)

            }
            adapter.setNewInstance(entitys.toMutableList())
        }
    }

    // Binds the material player's controls. Speed changes in steps of 0.05 within the limits
    // checked below.
    private fun setViewAudioControllerClicks() : ActivityOfflineGroupClassTeachingBinding {
        return binding.apply {
            viewAv.tvUp.setOnDelayClickListener {
                mAudioMaterialPlayer?.let {

                    var currentSpeedValue = formatCurrentSpeedValue(it.speed)?.toFloat() ?: 0f
                    Log.e("big","tvUp:$currentSpeedValue")
                    // A faster speed gives a lower step value. From 1.0 (0 steps), presses are
                    // allowed while the value is at least -11, which means 1.55, so the top speed
                    // is 1.60.
                    if(currentSpeedValue >= -11.0f){
                        it.speed = it.speed+0.05f
                    }else{
                        ToastUtil.showToast(getString(R.string.is_fast_speed))
                    }
                }
            }
            viewAv.tvDown.setOnDelayClickListener {
                mAudioMaterialPlayer?.let {
                    var currentSpeedValue = formatCurrentSpeedValue(it.speed)?.toFloat() ?: 0f
                    Log.e("big","tvDown:$currentSpeedValue")
                    // Slowing is allowed while the step value is at most 11, which means 0.45, so
                    // the lowest speed is 0.40.
                    if(currentSpeedValue <= 11.0f){
                        it.speed = it.speed-0.05f
                    }
                    else{
                        ToastUtil.showToast(getString(R.string.is_min_speed))
                    }
                }
            }
            viewAv.tvReplay.setOnDelayClickListener {
                mAudioMaterialPlayer?.replay()
            }
            viewAv.cbLoop.setOnCheckedChangeListener { _, isChecked ->
                mAudioMaterialPlayer?.loop = isChecked
            }
            viewAv.ivPlayOrPause.setOnClickListener {
                mAudioMaterialPlayer?.playOrPause()
            }
            viewAv.tvAudioList.setOnDelayClickListener {
                mAudioMaterialPop?.showAsAnchor(it,Gravity.TOP, 0, -BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size10))
            }
            viewAv.tvTeachingVideo.setOnDelayClickListener {
                mTeachingVideoPop?.showAsAnchor(it,Gravity.TOP, 0, -BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size10))
            }
        }

    }
    // Converts a speed into the number of 0.05 steps below 1.0. Rounding to two decimals removes
    // float noise: 0.8f gives 3.9999998, which becomes 4.00.
    private fun formatCurrentSpeedValue(speed: Float): BigDecimal? {

        val steps = ((1.0f - speed) * 20).toString()
        return BigDecimal(steps).setScale(2, RoundingMode.HALF_UP)
    }
}
