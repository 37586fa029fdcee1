/*
 * Camera-calibration screen shown before entering the AI practice room. It opens a local video
 * preview through an RTC helper chosen by a stored service type, fades out an example picture and
 * plays a guidance sound. On confirmation it forwards the course data held in the companion to
 * AIJoinActivity. startActivity must fill the companion fields before launch, and isPaused,
 * pendingPreview and isResume coordinate the delayed first preview with onPause and onResume.
 */
package com.melveren.pianoclass_student.activity.aiPractice

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.view.View
import com.example.commonlib.setOnDelayClickListener
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.databinding.ActivityVideoAdjustBinding
import com.melveren.pianoclass_student.databinding.ViewAiRoomFaceBinding
import com.melveren.pianoclass_student.utils.PkgUtil
import com.melveren.pianoclass_student.utils.UmengUtils
import com.melveren.rtcmodule.callback.RTCVideoCallback
import com.melveren.rtcmodule.util.MidiData
import com.melveren.rtcmodule.impl.JGVideoImpleOne2More
import com.melveren.rtcmodule.impl.QNVideoImpleOne2More
import com.melveren.rtcmodule.intface.RTCOne2MoreBase
import com.melveren.rtcmodule.util.RTCMessageQueue
import com.melveren.rtcmodule.util.RTCTrackInfo
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.entry.MainCourseBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class VideoAdjustActivity : BaseActivity(),RTCVideoCallback{
    /**
     * Set once the activity has been paused at least once, so onResume then restarts the preview
     * without passing a view.
     */
    private var isResume = false
    private var isPaused = false
    /**
     * True when the delayed first preview fired while paused, so onResume starts it with the local
     * surface instead.
     */
    private var pendingPreview = false
    private lateinit var bindingReal: ViewAiRoomFaceBinding
    private lateinit var videoRTCVideoHelper: RTCOne2MoreBase
    /**
     * Allows up to two simultaneous streams; on first access the lazy block loads the English or
     * Chinese guidance clip, chosen by GlobalUtils.isEnglish.
     */
    private val mSoundPool by lazy {
        SoundPool(2, AudioManager.STREAM_MUSIC, 0)
            .apply {//加载要播放的的资源
                load(this@VideoAdjustActivity,if (GlobalUtils.isEnglish)R.raw.adjust_audio_en else R.raw.adjust_audio, 1)
            }
    }
    companion object {
        var isClass: Boolean = false
        /**
         * Passes data through static fields instead of Intent extras, so a later launch overwrites
         * them; a null roomToken keeps the previous token, which starts as an empty string.
         */
        fun startActivity(context: Context, bean: MainCourseBean,roomToken: String?,servicetype: Int) {
            val intent = Intent(context, VideoAdjustActivity::class.java)
            this.bean = bean
            roomToken?.let { this.roomToken = it }
            servertype = servicetype
            context.startActivity(intent)
        }
        var bean: MainCourseBean? = null
        var roomToken = ""
        var servertype = 1
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GlobalUtils.goLandscape = true
        val binding = ActivityVideoAdjustBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isResume = false
        binding.ivBack.setOnDelayClickListener{
            finish()
        }
        binding.root.setBackgroundColor(Color.WHITE)
        bindingReal = ViewAiRoomFaceBinding.bind(binding.root)
        //适配平板

        initView()
        initAnim()
        // Value 1 selects the QN helper and 2 the JG helper; the same value decides the camera
        // switch below.
        val serviceType: Int = SharedPreferencesUtils.getInt("onetomoreservicetype", 1)
        when(serviceType){
            1-> videoRTCVideoHelper = QNVideoImpleOne2More(this, this)
            2->videoRTCVideoHelper = JGVideoImpleOne2More(this, this)
        }
        val isFirstInAiRoom = SharedPreferencesUtils.getBoolean("isFirstInAiRoom", false)
        // On the first visit the example picture stays for 5000 ms before the preview starts;
        // later visits hide it and use 0 ms.
        var delay = 5000L
        //如果不是第一次进入
        if (isFirstInAiRoom) {
            bindingReal.ivExample.visibility = View.INVISIBLE
            delay = 0L
        }
        //将直播升级成视频通话，默认打开前置摄像头，极光则需要手动切换
        if (serviceType == 2) {
            videoRTCVideoHelper.switchCamera(true)
        }
        bindingReal.apply {
            // Preview, the confirm button and the fade all wait for this delay, so the user cannot
            // proceed while the example is shown.
            ivExample.postDelayed({
                if (isPaused) pendingPreview = true else videoRTCVideoHelper.startPreview(bindingReal.svLocal)
                // The 2000 ms argument throttles repeated taps; with no course bean, a tap only
                // records the analytics event.
                tvGoAiRoom.setOnDelayClickListener(2000L) {
                    UmengUtils.toClick(this@VideoAdjustActivity, "视频校准", "已调整")
                    bean?.let {
                        AIJoinActivity.startActivity(
                            this@VideoAdjustActivity,
                            it.teacherUserId,
                            it.courseId,
                            roomToken,
                            servertype,
                            it.teacherHeadPic,
                            isClass,
                            it.startTime
                        )
                        finish()
                    }
                }
                animatorOfPic.start()
            }, delay)
        }
        // Saved after the check above, so only the very first entry shows the example.
        SharedPreferencesUtils.saveBoolean("isFirstInAiRoom", true)
        mSoundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            if (status == 0) {
                // Plays the clip 1500 ms after a successful load (status 0); if the root has no
                // handler yet, the sound is skipped.
                binding.root.handler?.postDelayed({
                    soundPool?.play(sampleId, 1f, 1f, 1, 0, 1f)
                }, 1500)
            }
        }
    }
    //设置宽高
    private fun initView() {
        bindingReal.flContainer.run {
            layoutParams = layoutParams?.apply {
                //平板逻辑
                if (PkgUtil.isPad(this@VideoAdjustActivity)) {
                    // Fixed tablet size in pixels, 400 by 533, roughly a 3:4 frame; on phones the
                    // layout's own size is kept.
                    width = 400
                    height = 533
                }
            }
        }
    }
    private lateinit var animatorOfPic: ObjectAnimator
    private fun initAnim() {
        bindingReal.run {
            animatorOfPic = ObjectAnimator.ofFloat(ivExample, "alpha", 1f, 0f)
            animatorOfPic.duration = 300

            // If onPause interrupts the fade, the picture is hidden at once; onResume still
            // resumes the animator.
            animatorOfPic.addPauseListener(object : Animator.AnimatorPauseListener {
                override fun onAnimationPause(animation: Animator) {
                    bindingReal.ivExample.visibility = View.INVISIBLE
                }

                override fun onAnimationResume(animation: Animator) {

                }
            })
        }
    }
    override fun onResume() {
        super.onResume()
        //恢复动画
        if (animatorOfPic.isPaused) {
            animatorOfPic.resume()
        }
        isPaused = false
        if (pendingPreview) {
            pendingPreview = false
            videoRTCVideoHelper.startPreview(bindingReal.svLocal)
        } else if (isResume)
            // Restarts the preview after returning from the background; on the first resume
            // isResume is false, so nothing happens here and the delayed task starts the preview.
            videoRTCVideoHelper.startPreview()
    }
    override fun onPause() {
        super.onPause()
        isResume = true
        isPaused = true
        if (animatorOfPic.isRunning) {
            // 暂停动画
            animatorOfPic.pause()
        }
        // Since every pause leaves the room, each resume must start the preview again.
        videoRTCVideoHelper.stopPreview()
        videoRTCVideoHelper.leaveRoom()

    }

    override fun onDestroy() {
        super.onDestroy()
        mSoundPool.release()
        // Tears down the shared RTC message queue singleton when this screen goes away.
        RTCMessageQueue.getInstance(null).Destroy()
    }

    /**
     * No MIDI data is used during video calibration.
     */
    override fun loadmidi(): MidiData? {
        return null
    }

    override fun remotewificameraNotify(isconneced: Boolean) {
    }

    override fun onError(code: Int, desc: String) {}
    /**
     * 房间状态变化
     */
    override fun roomStateChange(newstat: Int) {}
    override fun onLocalSurfaceWifiShowtip(
        videoshow: RTCVideoCallback.VIDEOSHOW,
        online: Boolean
    ) {
        TODO("Not yet implemented")
    }

    override fun onRTCReleaseSuccess() {}
    /**
     * 远端用户网络状态实时更新
     */
    override fun onNetStatueUpate(self: String?, other: String?) {}

    override fun onSysMessagereceiver(mesgtype: String?) {}
    /**
     * 被踢出房间时的通知
     */
    override fun onKickedOut(userId: String?) {}
    /**
     * 远端用户加入房间通知
     */
    override fun onRemoteUserJionRoom(useid: String?) {}
    /**
     * 远端用户离开房间通知
     */
    override fun onRemoteUserLeaveRoom(useid: String?) {}
    /**
     * 远端流发布
     */
    override fun onRemotePublished(useId: String?, trackinfo: MutableList<RTCTrackInfo>?) {
        TODO("Not yet implemented")
    }

    override fun onRemoteUnpublished(useId: String?, audioflag: MutableList<RTCTrackInfo>?) {
        TODO("Not yet implemented")
    }

    override fun onSubscribed(useId: String?, trackinfo: MutableList<RTCTrackInfo>?) {
        TODO("Not yet implemented")
    }
}
