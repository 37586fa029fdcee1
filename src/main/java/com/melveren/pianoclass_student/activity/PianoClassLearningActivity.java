package com.melveren.pianoclass_student.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.herewhite.sdk.AbstractRoomCallbacks;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.domain.EventEntry;
import com.herewhite.sdk.domain.EventListener;
import com.qiniu.droid.rtc.QNRemoteAudioTrack;
import com.qiniu.droid.rtc.QNRemoteTrack;
import com.qiniu.droid.rtc.QNRemoteVideoTrack;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.bean.EduCourseFeeVo;
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack;
import com.melveren.pianoclass_student.callback.RTCvedioCallback;
import com.melveren.pianoclass_student.databinding.ActivityPianoclasslearningBinding;
import com.melveren.pianoclass_student.utils.ClassTimeJifeiUtils;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.MidiData;
import com.melveren.pianoclass_student.utils.RTCVideoHelper;
import com.melveren.pianoclass_student.utils.WhiteHelp;
import com.melveren.pianoclass_student.videocallimple.QNVideoCallImple;

import java.util.List;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * 一对一钢琴课堂（学生端）：和老师的视频房间，老师的白板（曲谱），
 * 学生琴上弹的 MIDI 通过白板事件 "onMidi&lt;uid&gt;" 发给老师，老师的 MIDI 在学生琴上弹出。
 * 上课时长按课计费，老师下课后关闭课堂回到课前页。
 */
@Route(path = "/app/PianoClassLearningActivity")
public class PianoClassLearningActivity extends BaseActivity implements WhiteHelp.WhiteLister, RTCvedioCallback, RTCMidiSendCallBack {

    private ActivityPianoclasslearningBinding binding;
    private String courseId;
    private String teacherid;
    private String videoroomtokern;
    private WhiteHelp whiteHelp;
    private Room whiteroom;
    private RTCVideoHelper videoRTCHelper;
    private ClassTimeJifeiUtils jifeimode;
    private SharedPreferences sharedPreferences;
    private long startElapsed;
    private long tearchTime;
    private boolean isSubscribe;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPianoclasslearningBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        courseId = getIntent().getStringExtra("courseId");
        teacherid = getIntent().getStringExtra("teacherid");
        videoroomtokern = getIntent().getStringExtra("videoroomtokern");

        // Time already spent in this course is kept per course, so the clock goes on from it.
        sharedPreferences = getSharedPreferences("chronometer", MODE_PRIVATE);
        tearchTime = sharedPreferences.getLong(courseId, 0);
        startElapsed = SystemClock.elapsedRealtime();
        binding.chronometer.setBase(startElapsed - tearchTime);

        binding.back.setOnClickListener(v -> onBackPressed());
        // The whiteboard and the teacher's large video share the screen; the switch picks one.
        binding.viewSwitch.setOnCheckedChangeListener((v, checked) ->
                binding.rlWhite.setVisibility(checked ? View.INVISIBLE : View.VISIBLE));
        binding.localSurfaceView2.setZOrderMediaOverlay(false);
        binding.remoteSurfaceView2.setZOrderMediaOverlay(true);

        whiteHelp = new WhiteHelp(mContext, binding.white, this, new AbstractRoomCallbacks() {
        });
        jifeimode = new ClassTimeJifeiUtils(this);
        videoRTCHelper = new QNVideoCallImple(this, this);
        videoRTCHelper.setViewLocaltoInit(binding.localSurfaceView2, binding.remoteSurfaceView2);
        videoRTCHelper.jionRoom(videoroomtokern, GlobalUtils.uid, GlobalUtils.uid);
        videoRTCHelper.setAutoSub(false);
        videoRTCHelper.initPubshObjects();
        videoRTCHelper.setMirr(true);
        if (videoRTCHelper.getUserInRoom(teacherid)) {
            subscribeTeacher();
        }
        // The preparation screen fetched the whiteboard room already.
        whiteHelp.joinRoom(getIntent().getStringExtra("whiteuuid"), getIntent().getStringExtra("roomtokern"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.chronometer.start();
        kaishijifei();
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean connected = GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle;
        binding.pianoConnect.setText(connected ? R.string.connected : R.string.not_connected);
        application.getService().setmMidiSenderCallback(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.chronometer.stop();
        sharedPreferences.edit().putLong(courseId, SystemClock.elapsedRealtime() - binding.chronometer.getBase()).apply();
    }

    /**
     * Class time is billed from the start: fee type 2 for the room, and fee type 1 for the
     * teacher's video once it is subscribed.
     */
    public void kaishijifei() {
        EduCourseFeeVo feeVo = new EduCourseFeeVo();
        feeVo.setCourseId(courseId);
        feeVo.setFeeType("2");
        jifeimode.updateInfo(feeVo);
        if (videoRTCHelper.getRoomMemeberNum() > 1 && isSubscribe) {
            EduCourseFeeVo feeVo1 = new EduCourseFeeVo();
            feeVo1.setCourseId(courseId);
            feeVo1.setFeeType("1");
            feeVo1.setServiceType(String.valueOf(getIntent().getIntExtra("serviceType", 2)));
            feeVo1.setArticulation("2");
            feeVo1.setRatio("640x480");
            feeVo1.setModel("3");
            jifeimode.updateInfo(feeVo1);
        }
    }

    private void subscribeTeacher() {
        binding.remoteSurfaceView2.setVisibility(View.VISIBLE);
        videoRTCHelper.subscribeTracks(teacherid);
        isSubscribe = true;
        binding.networktip.setText(getString(R.string.teacher1) + getString(R.string.online));
    }

    private final EventListener whiteeventlistener = new EventListener() {
        @Override
        public void onEvent(EventEntry eventEntry) {
            if (("onMidi" + teacherid).equals(eventEntry.getEventName())) {
                if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
                    return;
                }
                try {
                    MidiData mData = new Gson().fromJson(eventEntry.getPayload().toString(), MidiData.class);
                    application.getService().getMyNetMidiDevice().sendBytes(mData.mdatas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void joinRoomSuccess(Room room) {
        whiteroom = room;
        if (teacherid != null) {
            whiteHelp.addMagixEventListener("onMidi" + teacherid, whiteeventlistener);
        }
        whiteHelp.setRoomModeFollow(true);
        runOnUiThread(() -> binding.pageshow.setText((whiteHelp.getCurrentpage() + 1) + "/" + whiteHelp.getPagecount()));
    }

    @Override
    public void joinRoomFail() {
        runOnUiThread(() -> binding.networktip.setText(getString(R.string.whiteroomreconnect_tip)));
    }

    /**
     * The student's own playing goes to the teacher while someone else is in the room.
     */
    @Override
    public void SendAMidi(byte[] bytes) {
        try {
            if (whiteroom != null && whiteHelp.getRoomMembers() > 1) {
                MidiData mData = new MidiData();
                mData.mdatas = bytes;
                mData.mtimespace = System.currentTimeMillis();
                whiteHelp.dispatchMagixEvent("onMidi" + GlobalUtils.uid, mData);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Room messages of the teacher: the end of the class closes the room and shows the lesson's
     * record; going on stage subscribes the teacher's tracks.
     */
    @Override
    public void onSysMessagereceiver(String content) {
        if ("QiniuOverCourse".equals(content)) {
            mHandler.post(() -> {
                leaveRooms();
                finish();
            });
        } else if (content != null && content.startsWith("QiniuShangtaiEvent")) {
            mHandler.post(this::subscribeTeacher);
        } else if (content != null && content.startsWith("QiniuXiataiEvent")) {
            mHandler.post(() -> {
                videoRTCHelper.unSubscribeTracks(teacherid);
                isSubscribe = false;
            });
        }
    }

    @Override
    public void roomStateChange(int state) {
    }

    @Override
    public void onNetStatueUpate(String videoStatue, String audioStatue) {
        if (videoStatue != null) {
            runOnUiThread(() -> binding.otherNetworktip.setText(getString(R.string.student_network2) + 1 + "：" + videoStatue));
        }
    }

    @Override
    public void onRemoteUserJionRoom(String uid) {
        // Opened without "teacherid" (the preparation screens), the room's other member is the teacher.
        if (teacherid == null && uid != null && !uid.equals(GlobalUtils.uid)) {
            teacherid = uid;
            if (whiteroom != null) {
                whiteHelp.addMagixEventListener("onMidi" + teacherid, whiteeventlistener);
            }
        }
        if (uid != null && uid.equals(teacherid)) {
            runOnUiThread(this::subscribeTeacher);
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String uid) {
        if (uid != null && uid.equals(teacherid)) {
            runOnUiThread(() -> {
                isSubscribe = false;
                binding.networktip.setText(getString(R.string.teacher1) + getString(R.string.offline));
            });
        }
    }

    @Override
    public void onRemotePublished(String uid, List<QNRemoteTrack> tracks) {
        if (uid != null && uid.equals(teacherid)) {
            runOnUiThread(() -> {
                subscribeTeacher();
                kaishijifei();
            });
        }
    }

    @Override
    public void onRemoteUnpublished(String uid, List<QNRemoteTrack> tracks) {
    }

    @Override
    public void onSubscribed(String uid, List<QNRemoteAudioTrack> audioTracks, List<QNRemoteVideoTrack> videoTracks) {
    }

    @Override
    public MidiData loadmidi() {
        return null;
    }

    @Override
    public void onError(int errorCode, String msg) {
    }

    @Override
    public void onRTCReleaseSuccess() {
    }

    @Override
    public void onBackPressed() {
        DialogUtils dialogUtils = new DialogUtils(mContext);
        dialogUtils.initDialog(getString(R.string.sure_leave_course));
        dialogUtils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                finish();
            }

            @Override
            public void cancle() {
            }
        });
    }

    private void leaveRooms() {
        videoRTCHelper.leaveRoom();
        whiteHelp.leaveRoom();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (application.getService() != null) {
            application.getService().setmMidiSenderCallback(null);
        }
        leaveRooms();
        super.onDestroy();
    }
}
