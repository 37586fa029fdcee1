/*
 * Runs a background service that joins an RTC room for an AI practice session, shows the student
 * or teacher video in a floating window, and turns room callbacks into EventBus events for the UI.
 * The RTC implementation is chosen by serviceType: QNVideoImpleOne2More for 1,
 * JGVideoImpleOne2More for 2. Each remote user's published tracks are kept in RTCTrackInfoMap, and
 * the teacher's tracks are also kept in tearcherTrackInfoList. Room system messages go through
 * onSysMessagereceiver into checkMsg, which switches isVideo, isTalk and inBroadcastVideo and
 * subscribes or unsubscribes tracks to match. A 5-second timer measures time without MIDI input
 * and posts MidiStopEvent, which onMidiStopEvent sends back to the room through setMsg.
 * onStartCommand must run before the room callbacks, because it sets the lateinit fields they
 * read.
 */
package com.melveren.pianoclass_student.activity.aiPractice

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import com.alibaba.fastjson.JSON
import com.example.commonlib.utils.ScreenUtils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.qiniu.droid.rtc.QNSurfaceView
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomEventType
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomMsgTip
import com.melveren.pianoclass_student.activity.aiPractice.event.AllVideoSubscribedEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.AppBackgroundEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.CancelPullEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.CourseOverEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.KickOutEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.MidiStartEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.MidiStopEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.NetworkBadEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.RingEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.RoomResetEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.StudentInRoomEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.StudentLeaveRoomEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.TeacherComeEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.VideoEvent
import com.melveren.pianoclass_student.activity.aiPractice.fee.AiRoomFee
import com.melveren.pianoclass_student.base.MyApplication
import com.melveren.pianoclass_student.bean.EduCourseFeeVo
import com.melveren.pianoclass_student.eventbus.PlayMidiEvent
import com.melveren.pianoclass_student.utils.JsonUtil
import com.melveren.pianoclass_student.utils.ToastUtils
import com.melveren.rtcmodule.callback.RTCVideoCallback
import com.melveren.rtcmodule.impl.JGVideoImpleOne2More
import com.melveren.rtcmodule.impl.QNVideoImpleOne2More
import com.melveren.rtcmodule.intface.RTCOne2MoreBase
import com.melveren.rtcmodule.util.MidiData
import com.melveren.rtcmodule.util.RTCMessageQueue
import com.melveren.rtcmodule.util.RTCTrackInfo

import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ysgq.yuehyf.com.communication.GlobleStaticString
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * Implements RTCVideoCallback so the chosen RTC helper reports room, track, network and message
 * events here. The fields below hold session state shared by those callbacks, the EventBus
 * subscribers and the MIDI timer.
 */
class AIJoinRTCService : Service(), RTCVideoCallback {

    /**
     * Used only by the serviceType 1 join; the serviceType 2 join passes mCourseId as the room
     * instead.
     */
    private lateinit var roomToken: String
    private lateinit var mCourseId: String
    private var videoRTCHelper: RTCOne2MoreBase? = null
    /**
     * True while a teacher video session, one-to-one or broadcast, is on. Together with isTalk it
     * decides whether rtcHandler warns about the network and whether checkMsg resets the MIDI idle
     * time.
     */
    private var isVideo = false
    private var isTalk = false  //是否处于语音状态
    private var isSubscribe = false    //是否订阅tracks
    private var volmue = 100
    /**
     * Ids of remote users seen joining; showTeacherInRoomTip checks it for the teacher.
     */
    private val userList = arrayListOf<String>()
    /**
     * Tracks published by the teacher. subscribeTracks, subscribeAudioTrack, unsubscribeAudioTrack
     * and overVideo read this list, and onRemoteUnpublished removes withdrawn tracks from it.
     */
    private val tearcherTrackInfoList = arrayListOf<RTCTrackInfo>()
    private lateinit var remoteSurfaceView: QNSurfaceView
    private lateinit var teacherUserId: String
    private var timer2: Timer? = null
    /**
     * Works as a flag rather than a count: OnPlayMidiEvent sets it to 1 and the next timer tick
     * clears it.
     */
    private var midicount = 0
    private lateinit var aiRoomFee: AiRoomFee
    /**
     * Seconds without MIDI input. It grows by 5 on each timer tick and goes back to 0 on MIDI
     * playback, on RESET_MIDI_TIME, or in onMidiStopEvent while talk or video is on.
     */
    private var noMidiTime = 0
    private var floatingView: View? = null
    private var localSurfaceView: QNSurfaceView? = null
    /**
     * Allows one automatic resetRoom per run of errors. roomStateChange(0) clears it, so a later
     * error after a good connect retries again.
     */
    private var reTryConn = false    //是否重试过一次。
    /**
     * Makes the next successful connect show the reconnected toast; onError sets it when it issues
     * a reset.
     */
    private var isReconnect = false   //是否是重连会议
    private var llProgress: LinearLayout? = null  //加载进度
    /**
     * Limits the join-room tip to one showing; onStartCommand clears it after a long stay in the
     * background.
     */
    private var isShowOnce = false   //进房提示是否已显示
    /**
     * Besides choosing the unsubscribe path, it makes onRemotePublished subscribe newcomers and
     * makes overVideo post CancelPullEvent.
     */
    private var inBroadcastVideo = false   //是否在视频教室广播模式 影响取消订阅的逻辑
    /**
     * onStartCommand compares this with the current time; while it is 0 the background check is
     * skipped.
     */
    private var goBackgroundTime: Long = 0 //切到后台的时间
    private var goBackgroundTooLong = false
    /**
     * Any value other than 1 or 2 joins no room in onStartCommand.
     */
    private var serviceType = 1   //默认七牛

    companion object {
        val TAG = AIJoinRTCService::class.java.simpleName
        /**
         * Acts as a watchdog: every network status callback pushes it 6 s forward, so it fires
         * only after 6 s with no status callbacks.
         */
        const val NETWORK_DISCONNECTED = 1003
        private const val NETWORK_BAD = 7
        var noTips = false  //是否不需要监测网络
        /**
         * NETWORK_BAD warns only when more than this many poor-network reports arrived in one
         * window, which means at least 4.
         */
        const val MAX_LOST_BAO_NUM = 3
        /**
         * The single tag used for every show, hide and dismiss call, so they all act on the same
         * floating window.
         */
        const val FLOAT_TAG = "aiJoinService"
    }

    /**
     * The Handler is built without a Looper while the service is created on the main thread, so
     * messages and posted runnables run there.
     */
    private val rtcHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The count is read before the reset so the decision uses the window that just ended,
            // while the next window starts from zero.
            val lost = lostPackageNum
            if (msg.what == NETWORK_BAD) lostPackageNum = 0
            // Both warnings are dropped unless a talk or video session is active. The counter
            // reset above still happens.
            if (!isTalk && !isVideo) return
            if (msg.what == NETWORK_DISCONNECTED) { //网速差
                if (!noTips) EventBus.getDefault().post(NetworkBadEvent())
            } else if (msg.what == NETWORK_BAD) { //网络差
                // Example: five reports in one 12-second window gives lost 5 > 3, so
                // NetworkBadEvent is posted; three reports post nothing.
                if (!noTips && lost > MAX_LOST_BAO_NUM) {
                    EventBus.getDefault().post(NetworkBadEvent())
                }
            }
        }
    }
    /**
     * Published tracks per remote user, teacher included. A user's first publish stores the
     * callback's list, and later publishes append to it.
     */
    private val RTCTrackInfoMap = HashMap<String, MutableList<RTCTrackInfo>>()

    override fun onCreate() {
        super.onCreate()
        // Registering also delivers the last sticky MidiStopEvent to onMidiStopEvent. onDestroy
        // unregisters.
        EventBus.getDefault().register(this)//注册eventbus消息处理
    }

    override fun onDestroy() {
        // aiRoomFee is set only late in onStartCommand, and early returns can skip it, so the
        // guard avoids an uninitialized-property exception.
        if (::aiRoomFee.isInitialized) aiRoomFee.reportAiRoomFee()
        // Removes pending network checks and delayed tip or window runnables so they do not run
        // after destroy.
        rtcHandler.removeCallbacksAndMessages(null)
        EasyFloat.dismiss(FLOAT_TAG)
        // Stopping the timer posts MidiStopEvent(2), the same status onTimerEvent posts when the
        // connection drops.
        if (timer2 != null) {
            timer2!!.cancel()
            timer2 = null
            EventBus.getDefault().post(MidiStopEvent(2))
        }
        videoRTCHelper?.leaveRoom()
        EventBus.getDefault().unregister(this)
        RTCMessageQueue.getInstance(null).Destroy()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Handles three kinds of intent in order: a volume change, an immediate leave, and otherwise a
     * join or rejoin that rebuilds the RTC helper and floating window.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) {
            return START_REDELIVER_INTENT
        }
        // -1 means the intent has no volume extra. Without a helper, a volume intent falls through
        // to the join path.
        if (intent.getIntExtra("setVolmue", -1) != -1 && videoRTCHelper != null) {
            videoRTCHelper!!.setPlayVolume(intent.getIntExtra("setVolmue", 1))
            return super.onStartCommand(intent, flags, startId)
        }
        // Leaves the room but keeps the service running.
        if ("LEAVEROOM" == intent.getStringExtra("actionrtc")) {//即刻离开教室
            videoRTCHelper?.leaveRoom()
            return super.onStartCommand(intent, flags, startId)
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Example: with goBackgroundTime 0 nothing happens. If it were set and 45 s had passed,
        // 45000 > 30000 marks a long background stay and re-enables the join tip.
        if (currentTimeMillis - goBackgroundTime > 30 * 1000 && goBackgroundTime > 0) {
            goBackgroundTooLong = true
            isShowOnce = false
        }
        // On a reset intent, the token and ids from the earlier intent are kept; otherwise missing
        // extras become empty strings.
        if (!intent.getBooleanExtra("isResetRoom", false)) {   //判断是否是因为断网重连
            roomToken = intent.getStringExtra("videoRoomToken") ?: ""
            mCourseId = intent.getStringExtra("courseId") ?: ""
            teacherUserId = intent.getStringExtra("teacherUserId") ?: ""
            serviceType = intent.getIntExtra("serviceType", 1)
        }
        // A new window view is inflated on every join intent and replaces the earlier reference.
        floatingView = LayoutInflater.from(this).inflate(R.layout.view_rtc_window, null, false)

        remoteSurfaceView = floatingView!!.findViewById(R.id.remoteSurfaceView)
        remoteSurfaceView.setZOrderMediaOverlay(true) // 设置 SurfaceView 显示到最上方，防止不必要的层级遮挡
        remoteSurfaceView.tag = "aisurface"
        llProgress = floatingView?.findViewById(R.id.ll_progress)

        // Each branch creates a new helper and returns early if this uid is already in the room,
        // which leaves aiRoomFee and the timer unchanged.
        if (serviceType == 1) {
            videoRTCHelper = QNVideoImpleOne2More(this, this)
            if (videoRTCHelper!!.getUserInRoom(GlobalUtils.uid))
                return super.onStartCommand(intent, flags, startId)//qiniu防止一个用户多次加入房间
            videoRTCHelper!!.jionRoom(roomToken, GlobalUtils.uid, GlobalUtils.uid)
        } else if (serviceType == 2) {
            videoRTCHelper = JGVideoImpleOne2More(this, this)
            if (videoRTCHelper!!.getUserInRoom(GlobalUtils.uid))
                return super.onStartCommand(intent, flags, startId)//防止一个用户多次加入房间
            videoRTCHelper!!.jionRoom(mCourseId, GlobalUtils.uid, GlobalUtils.uid)
        }
        // Recreated on every join with the same serviceType, resolution and course id used for the
        // room.
        aiRoomFee = AiRoomFee(serviceType, "640x480", mCourseId, AiRoomCompat(this, AIJoinActivity.isClass));
        videoRTCHelper?.setHight(false)
        // The MIDI idle timer starts only with a Wi-Fi or BLE connection; onTimerEvent starts or
        // stops it when the connection changes.
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle)
            initTime() // 开始计算midi监测
        // showFloatingView binds the teacher to remoteSurfaceView, then the lines below bind the
        // student's own small 640x480 stream to the same surface, so the window shows the student
        // until video starts.
        showFloatingView(false)
        val info = RTCTrackInfo()
        info.type = RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480
        info.user_Id = GlobalUtils.uid
        videoRTCHelper?.setRenderWindow(info, remoteSurfaceView)

        return super.onStartCommand(intent, flags, startId)
    }

    override fun loadmidi(): MidiData? {
        return null
    }

    /**
     * Tells the UI about the kick and reports fees through aiRoomFee.
     */
    override fun onKickedOut(userId: String?) {
        EventBus.getDefault().post(KickOutEvent())
        aiRoomFee.reportAiRoomFee()
    }

    /**
     * A teacher join marks the teacher present, shows the tip and records with aiRoomFee; any
     * other user is announced as a student.
     */
    override fun onRemoteUserJionRoom(useid: String) {
        Log.e(TAG, "$useid 加入房间")
        userList.add(useid)
        if (teacherUserId == useid) {
            GlobalUtils.isTeachCome = true
            EventBus.getDefault().post(TeacherComeEvent(1))
            showTeacherInRoomTip()
            aiRoomFee.record(GlobalUtils.uid, 5)
        } else {
            EventBus.getDefault().post(StudentInRoomEvent(useid))
        }
    }

    override fun onRTCReleaseSuccess() {

    }

    private var lostPackageNum = 0
    private var totalLostPackageNum = 0
    /**
     * Null status updates are ignored. Each other update re-arms the 6 s watchdog, and each update
     * equal to GlobleStaticString.jiaocha adds to the loss counters and opens a 12 s NETWORK_BAD
     * window if none is pending.
     */
    override fun onNetStatueUpate(self: String?, other: String?) {
        if (self == null) return
        rtcHandler.removeMessages(NETWORK_DISCONNECTED)
        rtcHandler.sendEmptyMessageDelayed(NETWORK_DISCONNECTED, 6000)
        if (GlobleStaticString.jiaocha == self) {
            lostPackageNum++
            totalLostPackageNum++
            if (!rtcHandler.hasMessages(NETWORK_BAD))
                rtcHandler.sendEmptyMessageDelayed(NETWORK_BAD, 12000)
        }
    }

    /**
     * unsubscribeTracks runs before the map entry is removed, because it reads that user's tracks
     * to unsubscribe them.
     */
    override fun onRemoteUserLeaveRoom(useid: String) {
        Log.e(TAG, "$useid 离开房间")
        userList.remove(useid)
        unsubscribeTracks(useid)
        RTCTrackInfoMap.remove(useid)
        // The teacher leaving ends video and broadcast mode, marks the teacher absent and reports
        // fees.
        if (teacherUserId == useid) {
            isVideo = false
            inBroadcastVideo = false
            ToastUtils.showToast(this, GlobleStaticString.teacher_leave)
            GlobalUtils.isTeachCome = false
            EventBus.getDefault().post(TeacherComeEvent(0))
            aiRoomFee.reportAiRoomFee()
        }
    }


    override fun onMidireceiver(midi: MidiData) {

    }

    /**
     * Same cleanup as a leave; the teacher's list is trimmed only when the callback supplies the
     * withdrawn tracks.
     */
    override fun onRemoteUnpublished(useId: String, list: MutableList<RTCTrackInfo>?) {
        Log.e(TAG, "$useId 解除发布")
        if (teacherUserId == useId && list != null) tearcherTrackInfoList.removeAll(list)
        userList.remove(useId)
        unsubscribeTracks(useId)
        RTCTrackInfoMap.remove(useId)
    }

    /**
     * A JSON object is split into key plus value strings. For example, {"QiniuVideoEvent":"1"}
     * becomes "QiniuVideoEvent1" for checkMsg. Text that fails to parse goes to checkMsg
     * unchanged.
     */
    override fun onSysMessagereceiver(mesgtype: String, userId: String) {
        Log.e(TAG, "接收到系统消息$mesgtype")
        if (mesgtype.isEmpty()) {
            return
        }
        try {
            val map = JSON.parseObject(mesgtype, MutableMap::class.java)
            for (key in map.keys) {
                checkMsg(key.toString() + map[key])
            }
        } catch (e: Exception) {
            e.printStackTrace()
            checkMsg(mesgtype)
        }
    }

    /**
     * Tracks build up per user. During a video broadcast, a newly published user is subscribed
     * right away and reported to the UI.
     */
    override fun onRemotePublished(useId: String, list: MutableList<RTCTrackInfo>) {
        Log.e("${TAG}onRemotePublished", "多少个${list.size}")
        val tracks = RTCTrackInfoMap[useId]
        if (tracks == null)
            RTCTrackInfoMap[useId] = list
        else
            tracks.addAll(list)
        if (teacherUserId == useId) tearcherTrackInfoList.addAll(list)
        if (inBroadcastVideo) {
            subscribeVideoTracksForUserId(useId)
            sendVideoEvent(useId)
        }
    }

    /**
     * Posts AllVideoSubscribedEvent for the user's first video track 800 ms later on the main
     * thread. Nothing is posted if the user has no video track or no helper exists by then.
     */
    private fun sendVideoEvent(userId: String) {
        val tracks = RTCTrackInfoMap[userId]
        if (tracks != null && tracks.isNotEmpty()) {
            val videoTrack: RTCTrackInfo? = tracks.firstOrNull { it.isVideo }
            rtcHandler.postDelayed({
                if (videoTrack != null) {
                    videoRTCHelper?.let {
                        EventBus.getDefault().post(
                            AllVideoSubscribedEvent(
                                it,
                                videoTrack
                            )
                        )
                    }
                }

            }, 800)
        }
    }

    override fun onSubscribed(useId: String?, list: MutableList<RTCTrackInfo>) {
        Log.e(TAG, "$useId 订阅+${list.size}")
    }

    /**
     * Unsubscribes every known track but keeps the map, so a rejoin can subscribe again.
     */
    override fun onRoomLeft() {
        Log.e(TAG, "onRoomLeft")
        unSubscribeAllTracks()
    }

    /**
     * Only the listed codes are handled; other codes are just logged. The first handled error
     * resets the room once, and another before a successful connect only shows the error toast.
     */
    override fun onError(errorCode: Int, msg: String?) {
        Log.e(TAG, "出现了错误 错误代码：$errorCode/$msg")
        when (errorCode) {
            10001, 10002, 10004, 20100, 20110, 20500 -> {

                GlobalUtils.isTeachCome = false
                EventBus.getDefault().post(TeacherComeEvent(0))
                unSubscribeAllTracks()
                if (reTryConn) {
                    ToastUtils.showLongToast(
                        MyApplication.getContext(), GlobleStaticString.audio_connect_error_plz
                    )
                } else {//重新连接。
                    reTryConn = true
                    isReconnect = true
                    ToastUtils.showLongToast(this, GlobleStaticString.net_error_reconnect)
                    videoRTCHelper?.resetRoom()
                    EventBus.getDefault().post(RoomResetEvent())
                    Log.e(TAG, "发生了错误：离开教室")
                    aiRoomFee.reportAiRoomFee()
                }

            }
        }
    }

    /**
     * Per the existing comment, 0 means connected. The tip is delayed 1 s, and any other state
     * marks the teacher absent.
     */
    override fun roomStateChange(newstat: Int) {
        Log.e(TAG, "stateChange:$newstat")
        if (newstat == 0) { //连接成功
            Log.e(TAG, "加入房间成功")
            if (isReconnect) {
                isReconnect = false
                ToastUtils.showLongToast(
                    MyApplication.getContext(), GlobleStaticString.has_reconnected
                )
            }
            reTryConn = false
            volmue = 100 //重置音量
            rtcHandler.postDelayed({ showTeacherInRoomTip() }, 1000)
        } else {  //未连接
            GlobalUtils.isTeachCome = false
            EventBus.getDefault().post(TeacherComeEvent(0))
        }
    }

    private fun showTeacherInRoomTip() {
        // Shows when the teacher is in userList or the app was away too long, and only once until
        // isShowOnce is cleared.
        if ((userList.contains(teacherUserId) || goBackgroundTooLong) && !isShowOnce) {
            Toast.makeText(
                MyApplication.getContext(), GlobleStaticString.join_practice_room, Toast.LENGTH_SHORT
            ).show()
            goBackgroundTooLong = false
            isShowOnce = true
        }
    }

    /**
     * 订阅tracks 默认订阅老师的
     */
    private fun subscribeTracks(isAll: Boolean = false) {
        Log.e(TAG, "订阅tracks")
        // Nothing is subscribed, shown or recorded until the teacher has published. With isAll,
        // the toast is skipped and the broadcast activity opens instead of the floating window.
        if (tearcherTrackInfoList.isNotEmpty()) {
            videoRTCHelper?.subscribeTracks(*tearcherTrackInfoList.toTypedArray())
            if (!isAll) ToastUtils.showToast(this, GlobleStaticString.teacher_in)
            showFloatingView(isAll)
            aiRoomFee.record(teacherUserId, 3)
        }
        // After the teacher, every other user's tracks are subscribed, and a video event is sent
        // for each user in the map, teacher included.
        if (isAll) {
            subscribeAllVideoTracksExceptTeacher()
            for (key in RTCTrackInfoMap.keys) {
                sendVideoEvent(key)
            }
        }
    }

    /**
     * With isAll, opens VideoBroadcastActivity in a new task and hides the window. Otherwise it
     * unbinds the student's view, binds the teacher to remoteSurfaceView and shows the window
     * after 500 ms if it is not already shown.
     */
    private fun showFloatingView(isAll: Boolean) {
        if (floatingView == null) return
        if (isAll) {
            val intent = Intent(this, VideoBroadcastActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("teacherUserId", teacherUserId)
            intent.putExtra("courseId", mCourseId)
            intent.putExtra("isAipractice", 2)
            intent.putExtra("courseId", mCourseId)
            startActivity(intent)
            dismissFloatingView()
        } else {
            llProgress?.visibility = View.GONE
            var info = RTCTrackInfo()
            info.user_Id = GlobalUtils.uid
            videoRTCHelper?.setRenderWindow(info, null)
            info = RTCTrackInfo()
            info.user_Id = teacherUserId
            info.type = RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480
            videoRTCHelper?.setRenderWindow(info, remoteSurfaceView)
            if (!EasyFloat.isShow(FLOAT_TAG)) {//防止重复创建悬浮窗。
                rtcHandler.postDelayed({
                    EasyFloat.with(this)
                        .setLayout(floatingView!!)
                        .setTag(FLOAT_TAG)
                        .setDragEnable(false)
                        .setShowPattern(ShowPattern.FOREGROUND)
                        .setGravity(
                            Gravity.END, if(Build.MODEL == "CHL-AN00") ScreenUtils.getNavigationBarHeight(this) else 0, resources.getDimensionPixelOffset(R.dimen.size56)
                        )
                        .registerCallback {
                            createResult { isCreated, msg, _ ->
                                Log.e("悬浮窗", "创建成功：$isCreated   msg:$msg")
                            }
                        }.show()
                }, 500)
            }
        }
    }

    /**
     * Hides rather than dismisses, so overVideo and "ShowFloatView" can show the same window
     * again.
     */
    private fun dismissFloatingView() {
        if (floatingView != null && EasyFloat.isShow(FLOAT_TAG)) {
            EasyFloat.hide(FLOAT_TAG)
        }
    }

    /**
     * 取消所有订阅
     */
    private fun unSubscribeAllTracks() {
        // Covers every user in the map, the teacher too.
        for (key in RTCTrackInfoMap.keys) {
            val tracks = RTCTrackInfoMap[key]
            if (tracks != null && tracks.isNotEmpty()) {
                videoRTCHelper?.unSubscribeTracks(*tracks.toTypedArray())
            }
        }
    }

    /**
     *  取消订阅某个学生的视频tracks，视频广播模式下取消该用户所有tracks
     * @param userId 取消订阅的用户id
     */
    private fun unSubscribeStudentVideoTracksForUserId(userId: String) {
        val tracks = RTCTrackInfoMap[userId]
        if (tracks != null && tracks.isNotEmpty()) {
            // Outside broadcast only the user's first video track is dropped, and audio stays
            // subscribed; in broadcast every track is dropped one by one.
            if (!inBroadcastVideo) {
                videoRTCHelper?.unSubscribeTracks(tracks.firstOrNull { it.isVideo })
            } else {
                for (info in tracks) {
                    videoRTCHelper?.unSubscribeTracks(info)
                }
            }
        }
    }


    private fun subscribeAllVideoTracksExceptTeacher() {
        for (key in RTCTrackInfoMap.keys) {
            // The teacher is skipped because subscribeTracks has already subscribed the teacher's
            // tracks.
            if (key == teacherUserId) {
                continue
            }
            subscribeVideoTracksForUserId(key)
        }
    }

    /**
     * 订阅指定用户的所有tracks
     */
    private fun subscribeVideoTracksForUserId(userId: String) {
        val tracks = RTCTrackInfoMap[userId]
        if (tracks != null && tracks.isNotEmpty()) {
            for (track in tracks) {
                videoRTCHelper?.subscribeTracks(track)
            }
        }
    }

    /**
     * 取消订阅其他用户
     */
    private fun unsubscribeTracks(userId: String) {
        Log.e(TAG, "取消订阅tracks")
        // A teacher leaving or unpublishing ends video; a student is unsubscribed and announced as
        // gone.
        if (userId == teacherUserId) {
            overVideo()
        } else {
            unSubscribeStudentVideoTracksForUserId(userId)
            EventBus.getDefault().post(StudentLeaveRoomEvent(userId))
        }
    }

    /**
     * 结束视频：取消订阅并恢复本地画面
     */
    private fun overVideo() {
        // Used when the teacher leaves, when video is switched off, and when audio replaces video.
        // It detaches the teacher's video renders, puts the student's own view back on the surface
        // and shows the window again.
        unSubscribeAllTracks()
        for (rtcTrackInfo in tearcherTrackInfoList) {
            if (rtcTrackInfo.isVideo) {
                videoRTCHelper?.setRenderWindow(rtcTrackInfo, null)
            }
        }
        val studentInfo = RTCTrackInfo()
        studentInfo.user_Id = GlobalUtils.uid
        videoRTCHelper?.setRenderWindow(studentInfo, remoteSurfaceView)
        if (inBroadcastVideo) {  //视频广播模式请求停止拉流
            EventBus.getDefault().post(CancelPullEvent())
        }
        EasyFloat.show(FLOAT_TAG)
    }


    /**
     * The first matching prefix wins. None of the prefixes is a prefix of another, so the order
     * does not change the result.
     */
    private fun checkMsg(mesgtype: String) {
        var content = mesgtype
        when {
            content.startsWith("QiniuShowStudent") -> {
                // A repeated show request during video is ignored; otherwise it starts one-to-one
                // video with the teacher's tracks.
                if(isVideo){
                    return
                }
                isVideo = true
                subscribeTracks()
            }
            "QiniuleaveStudent" == content -> { //老师挂断视频
                isVideo = false
                isTalk = false

                unSubscribeAllTracks()
            }
            content.startsWith("QiniuVideoEvent") -> { //老师开关视频广播
                content = content.replace("QiniuVideoEvent", "")
                // Example: "QiniuVideoEvent1" with no video on sets broadcast mode, then
                // handleVideo starts it. "QiniuVideoEvent0" also sets the flag first, so overVideo
                // posts CancelPullEvent before handleVideo clears it.
                if ("1" != content || !isVideo) inBroadcastVideo = true
                handleVideo(content, true)
            }
            content.startsWith("QiniuOneToOneVideoEvent") -> { //接收到消息 老师开关视频
                content = content.replace("QiniuOneToOneVideoEvent", "")
                handleVideo(content, false)
            }
            content.startsWith("QiniuRingEvent") -> { //老师给学生打电话
                EventBus.getDefault().post(RingEvent())
            }
            content.startsWith("QiniuTalkEvent") -> {  //语音广播
                Log.d(TAG, "全体语音")
                content = content.replace("QiniuTalkEvent", "")
                handleAudio(content)
            }
            content.startsWith("QiniuOneToOneTalkEvent") -> {   //一对一语音模式
                Log.d(TAG, "一对一语音")
                content = content.replace("QiniuOneToOneTalkEvent", "")
                handleAudio(content)
            }
            content.startsWith("QiniuOverCourse") -> {
                EasyFloat.dismiss(FLOAT_TAG, true)
                EventBus.getDefault().post(CourseOverEvent())
            }
            content.startsWith("QiniuRewardEvent") -> {
                EventBus.getDefault().post(AiRoomEvent(AiRoomEventType.REWARD))
            }
            content.startsWith("QiniuDELRewardEvent") -> {
                EventBus.getDefault().post(AiRoomEvent(AiRoomEventType.DELREWARD))
            }
        }
        // Runs after every message, even an unknown one: with neither talk nor video on, the MIDI
        // idle time goes back to 0 through onAiRoomEventReceive.
        if (!isTalk && !isVideo) {
            EventBus.getDefault().post(AiRoomEvent(AiRoomEventType.RESET_MIDI_TIME))
        }
    }

    /**
     * Audio always ends any video first and clears isVideo. "1" subscribes only the teacher's
     * first audio track; any other value unsubscribes all of the teacher's tracks and clears
     * isTalk.
     */
    private fun handleAudio(talkFlg: String) {
        Log.d(TAG, "handleAudio:$talkFlg")
        isTalk = true
        if (isVideo) {
            overVideo()
        }
        isVideo = false
        if ("1" == talkFlg) {
            Log.e(TAG, "老师开启语音广播")
            subscribeAudioTrack()
            EventBus.getDefault().post(VideoEvent())
        } else {
            isTalk = false
            Log.e(TAG, "老师关闭语音广播")
            unsubscribeAudioTrack()
        }
    }

    /**
     * @param talkFlg 1 开始，其他 结束
     * @param isAll   是否全体模式
     */
    private fun handleVideo(talkFlg: String, isAll: Boolean) {
        // A start request during video returns early. A stop always runs overVideo, even when no
        // video was on.
        isTalk = false
        if ("1" == talkFlg) {
            if (isVideo) {
                return
            }
            isVideo = true
            inBroadcastVideo = isAll
            subscribeTracks(isAll)
            EventBus.getDefault().post(VideoEvent())
        } else {
            isVideo = false
            overVideo()
            inBroadcastVideo = false
        }
    }

    private fun subscribeAudioTrack() {
        if (tearcherTrackInfoList.isNotEmpty()) {
            Log.d(TAG, "tearcherTrackInfoList size:${tearcherTrackInfoList.size}")
            tearcherTrackInfoList.firstOrNull { !it.isVideo }?.let {
                Log.d(TAG, "到这里就去订阅了")
                // The spread of a one-element list passes that single track.
                videoRTCHelper?.subscribeTracks(*arrayListOf(it).toTypedArray())
            }
        } else {
            Log.d(TAG, "tearcherTrackInfoList 是空的")
        }
    }

    private fun unsubscribeAudioTrack() {
        if (tearcherTrackInfoList.isNotEmpty()) {
            videoRTCHelper?.unSubscribeTracks(*tearcherTrackInfoList.toTypedArray())
        }
    }

    /**
     * Sticky delivery also hands this handler the last posted status when it registers. Timer idle
     * values are multiples of 5, so only explicit statuses 1, 2 and 3 take the first branch.
     */
    @Subscribe(priority = 0, sticky = true)
    fun onMidiStopEvent(midiStopEvent: MidiStopEvent) {
        if (midiStopEvent.status <= 3) {
            setMsg("QiniuNoMIDI", midiStopEvent.status.toString())
        } else {
            // Example: idle 10 while video is on resets the counter and sends nothing; idle 10
            // with no session sends "QiniuNoMIDI" with "10" to the room.
            if (isTalk || isVideo) {
                noMidiTime = 0
            } else {
                setMsg("QiniuNoMIDI", midiStopEvent.status.toString())
            }
        }
    }

    @Subscribe
    fun onAiMsgTip(event: AiRoomMsgTip) {
        Log.e(TAG, event.toString())
        // The tip is sent as its JSON appended to the "QiniuMessageStreamEvent" key, with an empty
        // value.
        setMsg("QiniuMessageStreamEvent" + JsonUtil.parseBeanToJson(event), "")
    }

    @Subscribe
    fun onAppBackground(event: AppBackgroundEvent) {
        // Stopping the service makes onDestroy report fees, leave the room and remove the window.
        GlobalUtils.isTeachCome = false
        EventBus.getDefault().post(TeacherComeEvent(0))
        stopSelf()
    }

    @Subscribe
    fun onMidiStartEvent(event: MidiStartEvent) {

    }

    /**
     * Sends a one-entry map as JSON through the room's system message channel; nothing is sent
     * while no helper exists.
     */
    private fun setMsg(name: String, value: String) {
        val map = hashMapOf<String, Any>() //定义一个map类型
        map[name] = value
        videoRTCHelper?.sendSystemMessage(
            RetrofitUtils.getJson(map).toString()
        )
    }

    private fun startClassTimeStat() {
        val eduCourseFeeVo = EduCourseFeeVo()
        eduCourseFeeVo.courseId = mCourseId
        eduCourseFeeVo.feeType = "99"
    }

    private fun startAVStat() {
        val eduCourseFeeVo = EduCourseFeeVo()
        eduCourseFeeVo.courseId = mCourseId
        eduCourseFeeVo.feeType = "1"
        eduCourseFeeVo.serviceType = serviceType.toString() + ""
        eduCourseFeeVo.articulation = "2"
        eduCourseFeeVo.ratio = "640x480"
        eduCourseFeeVo.model = "3"

    }

    /**
     * Creates at most one Timer; its task first runs after 5 s and then every 5 s on the timer's
     * own thread. The lock is the service instance, the same lock OnPlayMidiEvent and
     * onAiRoomEventReceive use.
     */
    private fun initTime() {
        if (timer2 == null) {
            timer2 = Timer()
            timer2!!.schedule(object : TimerTask() {
                override fun run() {
                    val idle = synchronized(this@AIJoinRTCService) {
                        // A tick that sees MIDI clears the flag and returns -1; otherwise it adds
                        // 5 s. Example: 15 s of silence posts 5, 10, then 15.
                        if (midicount > 0) {
                            midicount = 0
                            -1
                        } else {
                            noMidiTime += 5
                            noMidiTime
                        }
                    }
                    if (idle < 0) {
                        // && binds tighter than ||, so status 3 needs both AI-piano flags or
                        // either DengTiao flag; otherwise status 1 is posted, as a sticky event.
                        EventBus.getDefault().postSticky(MidiStopEvent(if (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) 3 else 1))
                    } else {
                        EventBus.getDefault().post(MidiStopEvent(idle))
                    }
                }
            }, 5000, 5000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiRoomEventReceive(event: AiRoomEvent){
        if(event.type == AiRoomEventType.RESET_MIDI_TIME){
            // Locked because the timer thread changes noMidiTime too.
            synchronized(this) { noMidiTime = 0 }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerEvent(aitimestring: String) {
        // A connection change starts the timer when Wi-Fi or BLE is up; otherwise it stops a
        // running timer and posts MidiStopEvent(2).
        if ("CONNECTED_CHANGE" == aitimestring) {
            if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
                initTime()
            } else {
                // run executes only when a timer exists, so no stop event is posted if the timer
                // was already stopped.
                timer2?.run {
                    cancel()
                    timer2 = null
                    EventBus.getDefault().post(MidiStopEvent(2))
                }
            }
        } else if ("ShowFloatView" == aitimestring) {   //显示悬浮窗
            EasyFloat.show(FLOAT_TAG)
        } else if ("HideFloatView" == aitimestring) {   //隐藏悬浮窗
            EasyFloat.hide(FLOAT_TAG)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnPlayMidiEvent(playMidiEvent: PlayMidiEvent) {
        // The idle time restarts, and the flag tells the next tick that MIDI arrived.
        synchronized(this) {
            if (noMidiTime > 0) {
                noMidiTime = 0
            }
            midicount = 1
        }
    }
}
