/*
 * Base activity for the AI practice room screens: it reacts to EventBus room events (kick-out,
 * course over, ring, star rewards, bad network, room reset) with dialogs and sounds, keeps the RTC
 * background service running, and turns volume keys into a software gain sent to that service.
 * onCreate builds the sound helpers and mAiRoomCompat only when the activity is AIJoinActivity or
 * was started with a nonzero isAipractice extra, and onResume, the ring and reward handlers and
 * leaveclasslogreport rely on that setup. Course identity and room credentials are read from
 * static fields on AIJoinActivity shared by every screen. Most handlers do nothing while the
 * activity is not resumed, and viewHandler holds delayed dialog dismissals that onDestroy clears.
 */
package com.melveren.pianoclass_student.activity.aiPractice

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.commonlib.URL_AICLASS_REPORT
import com.example.commonlib.setPaddingVH
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.base.GJHHelper
import com.example.commonlib.router.jump
import com.example.commonlib.view.DialogButton
import com.example.commonlib.view.DialogMaker
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomEventType
import com.melveren.pianoclass_student.activity.aiPractice.event.CancelPullEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.CourseOverEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.KickOutEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.NetworkBadEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.RingEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.RoomResetEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.StudentInRoomEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.StudentLeaveRoomEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.VideoEvent
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.utils.DialogUtils
import com.melveren.pianoclass_student.utils.PkgUtil
import com.melveren.pianoclass_student.utils.ServiceUtils
import com.melveren.pianoclass_student.utils.SoundHelper
import com.melveren.pianoclass_student.utils.SystemUtil
import com.melveren.pianoclass_student.utils.ToastUtils
import com.melveren.pianoclass_student.utils.UmengUtils

import org.greenrobot.eventbus.Subscribe

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils

open class RTCBaseActivity : BaseActivity() {

    /**
     * Assigned only in the AI-practice branch of onCreate, so onRing depends on that branch having
     * run.
     */
    private lateinit var ringSoundHelper: SoundHelper
    var alertDialog: AlertDialog? = null
    /**
     * Software gain percentage kept between 100 and 200 in steps of 50 by onKeyDown, saved under
     * "volmue" and sent to the RTC service as "setVolmue".
     */
    private var volmue = 100//音量大小
    /**
     * Read from the intent in onCreate; 0 makes onResume skip all room work, and 2 makes onResume
     * finish the screen when no course id is set.
     */
    var isAipractice = 0
    /**
     * Created with the thread's looper at construction and used only for delayed dialog
     * dismissals.
     */
    private val viewHandler = Handler()
    /**
     * Set only in onCreate's AI-practice branch, which is why leaveclasslogreport checks
     * isInitialized before using it.
     */
    open lateinit var mAiRoomCompat: AiRoomCompat
    /**
     * Kept so showNetDialog can close a dialog that is still showing before building a new one.
     */
    private var netAlertDialog: AlertDialog? = null

    private var soundStar: SoundHelper? = null
    private var soundDelStar: SoundHelper? = null


    /**
     * Empty hook that subclasses may override.
     */
    open fun autoRewardStar() {

    }

    @Subscribe
    fun onKickOut(event: KickOutEvent) {
        // A kick-out received in the background finishes at once with no dialog; in the foreground
        // the dialog's two buttons both finish.
        if (!this.isResume){
            finish()
            return
        }
        var dialogUtils = DialogUtils(mContext)
        // Touching outside cannot close the dialog, so leaving always goes through one of the
        // buttons.
        dialogUtils.initDialog(getString(R.string.is_kicked_out)).setCanceledOnTouchOutside(false)
        dialogUtils.setCallBack(object : DialogUtils.Callback {
            override fun confim() {
                finish()
            }

            override fun cancle() {
                finish()
            }

        })

    }

    @Subscribe
    open fun onCourseOver(event: CourseOverEvent) {
        Log.e("LTZ", "收到老师结束课堂的消息了！！！！！！！！！！！！！！")
        // When not resumed the event is dropped entirely, so the RTC service is not stopped and no
        // dialog is queued for later.
        if (!this.isResume){
            return
        }
        //老师结束课堂，
        stopService(Intent(this, AIJoinRTCService::class.java))

        Log.e("LTZ", "显示弹框，此处需要判断是否有Dialog在上层显示，如果有则需要隐去，它优先级最高")
        //弹框
            DialogMaker(this)
                    .dialog {
                        // Back and outside touches are disabled so the student must choose one of
                        // the two buttons.
                        it.backPressedDismiss = false
                        it.setCanceledOnTouchOutside(false)
                    }
                    .createNormalDialog(getString(R.string.class_finish_continue)) { maker, view ->
                        view.setPaddingVH(BaseApplication.mApplication.resources
                                .getDimensionPixelSize(R.dimen.size36),
                                BaseApplication.mApplication.resources
                                        .getDimensionPixelSize(R.dimen.size43))
                    }
                    .addButton(arrayOf(DialogButton(getString(R.string.check_course_list), textColor = R.color.gray_66),
                            DialogButton(getString(R.string.continue_practice), textColor = R.color.orange_f7))) { maker, index ->
                        when (index) {
                            // "Check course list" clears keepLearn and opens the report through
                            // goAiRoomFeedback, which finishes only if a course id is set.
                            0 -> {
                                //查看课表
                                SharedPreferencesUtils.saveString("keepLearn","")
                                goAiRoomFeedback()
                            }
                            // "Continue practice" stores the current course id under keepLearn and
                            // leaves the activity open.
                            1 -> {
                                //继续练习
                                SharedPreferencesUtils.saveString("keepLearn",AIJoinActivity.mCourseId)
                            }
                        }
                        // Runs after either choice, so the dialog never stays open once a button
                        // is pressed.
                        maker.dismiss()
                    }.show()
        }




    @Subscribe
    open fun onCancelPullEvent(event: CancelPullEvent){}

    @Subscribe
    open fun onStudentInRoomEvent(event: StudentInRoomEvent) {}

    @Subscribe
    open fun onStudentLeaveRoomEvent(event: StudentLeaveRoomEvent) {}

    @Subscribe
    fun onRing(event: RingEvent) {
        if (!this.isResume){
            return
        }

        // The ring dialog is built once and reused, so later rings only show it again.
        if (alertDialog == null) {
            val dialogUtils = DialogUtils(mContext)
            alertDialog = dialogUtils.initDialog(R.layout.dialog_xiangling)
            val img = dialogUtils.getView(R.id.iv_bg) as ImageView
            img.setImageResource(GJHHelper.getLocalDrawableId(this, R.string.language_xiangling_bg))
            Glide.with(mContext)
                    .load(R.drawable.rang)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存解码后的资源
                    .into(dialogUtils.getView(R.id.iv_rang) as ImageView)
        }
        alertDialog?.show()
        // Each ring queues its own dismissal: rings at 0 ms and 1000 ms queue dismissals at 3000
        // ms and 4000 ms, so the second showing closes after only 2000 ms.
        viewHandler.postDelayed(Runnable { alertDialog?.dismiss() }, 3000)
        ringSoundHelper.play()

    }

    @Subscribe
    open fun onVideo(event: VideoEvent) {}

    @Subscribe
    fun onNetworkBad(event:NetworkBadEvent){
        showNetDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isAipractice = intent.getIntExtra("isAipractice",0)
        // Sound helpers and the room helper exist only for AIJoinActivity or a screen launched
        // with a nonzero isAipractice.
        if(this is AIJoinActivity || isAipractice != 0){
            ringSoundHelper = SoundHelper(this, R.raw.rang)
            soundStar = SoundHelper(this, R.raw.star)
            soundDelStar = SoundHelper(this, R.raw.delstar)
            mAiRoomCompat = AiRoomCompat(this,AIJoinActivity.isClass)
        }
    }

    /**
     * 奖励星星变更
     */
    private var tvStars: TextView?=null

    /**
     * Last count returned by getStudentReward; onAiRoomEvent compares against it instead of
     * counting locally.
     */
    open var mStars: Int = 0

    override fun onResume() {
        super.onResume()
        if(isAipractice == 0) return
        // With a course id, course status and the star count are refreshed; with none, value 2
        // finishes, while other nonzero values carry on but the service start below is skipped
        // because it also needs a course id.
        if(!TextUtils.isEmpty(AIJoinActivity.mCourseId)){
            mAiRoomCompat.getAiCourseStatus(AIJoinActivity.mCourseId)
            getRewardCount()
        }else if(isAipractice == 2 && TextUtils.isEmpty(AIJoinActivity.mCourseId)){
            finish()
            return
        }

        // Restarts the RTC service if it stopped, passing course, teacher, room token and service
        // type from AIJoinActivity's statics.
        val rtcRunning = ServiceUtils.isServiceRunning(this, AIJoinRTCService::class.java!!.getName())
        if(!rtcRunning && !TextUtils.isEmpty(AIJoinActivity.mCourseId)){
            // 判断rtc服务没在开启的，启动一下
            val intent = Intent(this, AIJoinRTCService::class.java)
            intent.putExtra("courseId",AIJoinActivity.mCourseId)
            intent.putExtra("teacherUserId", AIJoinActivity.mTeacherUserId)
            intent.putExtra("videoRoomToken", AIJoinActivity.mVideoRoomToken)
            intent.putExtra("serviceType",AIJoinActivity.serviceType)
            startService(intent)
        }

    }

    /**
     * tv_stars is looked up lazily and again on each call while null; 0 stars hides it, 3 shows
     * "x3".
     */
    private fun setStarsView(stars: Int) {
        if (tvStars == null) {
            tvStars = findViewById<TextView>(R.id.tv_stars)
        }
        tvStars?.run {
            visibility = if (stars > 0) View.VISIBLE else View.GONE
            text = "x$stars"
        }
    }


    private fun getRewardCount() {
        if(!TextUtils.isEmpty(AIJoinActivity.mCourseId)){
            // The callback's value replaces mStars and redraws the badge.
            mAiRoomCompat.getStudentReward(AIJoinActivity.mCourseId) { t: Int ->
                mStars = t
                setStarsView(t)
            }
        }
    }

    @Subscribe
    open fun onAiRoomEvent(event: AiRoomEvent) {
        if (!this.isResume){
            return
        }
        when (event.type) {
            AiRoomEventType.REWARD, AiRoomEventType.AUTO_REWARD -> {
                // Rewards stop at 5 stars and removals at 0: with mStars 5 a REWARD plays nothing
                // and refreshes nothing.
                if (mStars >= 5) return
                showRewardDialog()

                getRewardCount()
            }
            AiRoomEventType.DELREWARD -> {
                if (mStars <= 0) return
                showDelRewardDialog()
                getRewardCount()
            }
        }
    }

    private fun showRewardDialog() {
        // Plays the star.json Lottie animation in a dialog and the star sound together.
        DialogUtils(this).showAnimDialog(LottieAnimationView(this).apply { setAnimation("star.json") })
        soundStar?.play()
    }

    private fun showDelRewardDialog() {
        soundDelStar?.play()
        val dialog = DialogUtils(this).initCallDialog(R.layout.gif_animation_dialog)
        dialog.show()

        // The removal animation closes itself after 2000 ms; onDestroy drops the pending dismissal
        // if the screen goes first.
        viewHandler.postDelayed({ dialog.dismiss() }, 2000)
    }

    /**
     * 重置rtc相关的服务
     */
    @Subscribe
    fun onRoomResetEvent(event: RoomResetEvent){
        // Starts the service with only isResetRoom when it is not running; a running service gets
        // no reset intent here.
        val rtcRunning = ServiceUtils.isServiceRunning(this, AIJoinRTCService::class.java!!.getName())
        if(!rtcRunning){
            // 判断rtc服务没在开启的
            val intent = Intent(this, AIJoinRTCService::class.java)
            intent.putExtra("isResetRoom",true)
            startService(intent)
        }
    }

    /**
     * 网络断开提示
     */

    fun showNetDialog() {
        // Skipped when the screen is not resumed or the student ticked the opt-out, which ck_tip
        // writes into AIJoinRTCService.noTips, so it applies to every screen reading it.
        if (!this.isResume){
            return
        }
        if(AIJoinRTCService.noTips)return
        // Closes any dialog still showing so only the newest network prompt stays on screen.
        if(netAlertDialog?.isShowing == true){
            netAlertDialog?.dismiss()
        }
        val utils = DialogUtils(mContext)
        netAlertDialog = utils.initDialog(R.layout.dialog_net_self)
        netAlertDialog!!.setCancelable(true)
         utils.getView<View>(R.id.btn_right).setOnClickListener{
             netAlertDialog!!.dismiss()
         }
        val ckTip = utils.getView(R.id.ck_tip) as CheckBox
        ckTip.setOnCheckedChangeListener{buttonView, isChecked ->
            AIJoinRTCService.noTips = isChecked
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Volume keys are remapped only while the RTC service runs with a course id; otherwise the
        // default key handling applies.
        val rtcRunning = ServiceUtils.isServiceRunning(this, AIJoinRTCService::class.java.getName())
        if (rtcRunning && !TextUtils.isEmpty(AIJoinActivity.mCourseId)) {
            val mAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            var max = 0
            var current = 0
            // This one model reads the music stream, all others read the voice-call stream, to
            // decide whether system volume is already at its maximum.
            if ("BAH-W09" == Build.MODEL)
            {
                max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            } else {
                max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
                current = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
            }
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    // Gain rises only once system volume is at max: 100 to 150 and 150 to 200 each
                    // show a toast, and a further press clamps 250 back to 200 and returns false
                    // without saving or sending.
                    if (current == max) {
                        volmue = volmue + 50
                        if (volmue == 150) {
                            ToastUtils.showToast(mContext, getString(R.string.voince_150))
                        } else if (volmue == 200) {
                            ToastUtils.showToast(mContext, getString(R.string.voince_200))
                        } else if (volmue > 200) {
                            volmue = 200
                            ToastUtils.showToast(mContext, getString(R.string.voince_200))
                            return false
                        }
                        // Saved so the level can be read back later and sent to the service as a
                        // start command.
                        SharedPreferencesUtils.saveInt("volmue", volmue)
                        val intent = Intent(this, AIJoinRTCService::class.java)
                        intent.putExtra("setVolmue", volmue)
                        startService(intent)
                    }
                    UmengUtils.toClick(mContext, "一对多陪练", "音量增大")
                }
                KeyEvent.KEYCODE_VOLUME_DOWN ->{
                   // Above 100 the gain drops by 50 and the key is consumed, so system volume only
                   // starts falling once the gain is back at 100.
                   if(volmue > 100){
                       volmue = volmue - 50
                       SharedPreferencesUtils.saveInt("volmue", volmue)
                       val intent = Intent(this, AIJoinRTCService::class.java)
                       intent.putExtra("setVolmue", volmue)
                       startService(intent)
                       if (volmue == 150) {
                           ToastUtils.showToast(mContext, getString(R.string.voince_150))
                       }
                       return true
                   }
                    UmengUtils.toClick(mContext, "一对多陪练", "音量减少")
               }

            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops the pending dialog dismissals so they cannot run after destruction.
        viewHandler.removeCallbacksAndMessages(null)
    }



    //吧日志传给服务器
    open fun leaveclasslogreport() {
        // Sends a room-exit log only when mAiRoomCompat was built; clientDevice is 1 on a pad and
        // 2 otherwise.
        if (this::mAiRoomCompat.isInitialized){
            val clientdevice = if (PkgUtil.isPad(mContext)) 1 else 2
            val maps: HashMap<String, Any> = HashMap()
            maps["version"] = "4.5.5-129"
            maps["branchId"] = Hawk.get("branchId")
            maps["brand"] = SystemUtil.getDeviceBrand()
            maps["busiId"] = ""
            maps["busiType"] = 2
            maps["clientDevice"] = clientdevice
            maps["clientType"] = 1
            maps["courseId"] =  AIJoinActivity.mCourseId
            maps["model"] = SystemUtil.getDeviceModel()
            maps["remarks"] = "学生退出ai加人练琴房"
            maps["sysVersion"] = SystemUtil.getSystemVersion()
            maps["type"] = 1
            maps["userId"] = GlobalUtils.uid
            mAiRoomCompat.inOutRoomLog(maps, null)

        }

    }

    //用完之后退出啊上课
    fun goAiRoomFeedback() {
        // Does nothing without a course id; otherwise it logs the exit, opens the report page with
        // course, user, branch, language and terminal type in the query, and finishes.
        if(!TextUtils.isEmpty(AIJoinActivity.mCourseId)){
            leaveclasslogreport()
            val bundle = Bundle()
            bundle.putString("url", URL_AICLASS_REPORT + "?courseId=" + AIJoinActivity.mCourseId
                    + "&userId=" + GlobalUtils.uid
                    + "&branchId=" + GlobalUtils.branchId + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=student")
            bundle.putBoolean("isGoHome",true)
            "/app/KeHouDanWebViewActivity".jump(bundle)
            finish()
        }
    }

}
