/*
 * Runs a student's screen in a live piano lesson with one teacher and other students. It joins an
 * RTC video room and a shared whiteboard room, switches the layout between whiteboard and video
 * when the teacher sends commands, and relays MIDI in both directions between a connected piano
 * and the room. Notes from the local piano arrive through SendAMidi, are cut into 8-byte packets
 * by ResloverMidi, merged by SendThread and broadcast as whiteboard events. Notes from the teacher
 * arrive as whiteboard events and are replayed to the piano by SendToPianoThread. The three worker
 * threads share buffer, minput, bytes, playbytes, whiteroom and currenttimestamp, and are woken by
 * notifyAll through their startSolve methods. mHandler's integer message codes drive delayed UI
 * changes, network-status watchdogs and whiteboard rejoining.
 */
package com.melveren.pianoclass_student.activity;

import com.melveren.pianoclass_student.activity.dialog.WifiConnectDialogActivity;
import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dou361.ijkplayer.utils.ByteToInputStream;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.herewhite.sdk.AbstractRoomCallbacks;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.WhiteboardView;
import com.herewhite.sdk.domain.EventEntry;
import com.herewhite.sdk.domain.EventListener;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.qiniu.droid.rtc.QNRemoteAudioTrack;
import com.qiniu.droid.rtc.QNRemoteTrack;
import com.qiniu.droid.rtc.QNRemoteVideoTrack;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.bean.EduCourseFeeVo;
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack;
import com.melveren.pianoclass_student.callback.RTCvedioCallback;
import com.melveren.pianoclass_student.utils.ClassTimeJifeiUtils;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.MidiData;
import com.melveren.pianoclass_student.utils.MyNetMidiDevice;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.PermissionChecker;
import com.melveren.pianoclass_student.utils.PkgUtil;
import com.melveren.pianoclass_student.utils.RTCVideoHelper;
import com.melveren.pianoclass_student.utils.SoundHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.WhiteHelp;
import com.melveren.pianoclass_student.videocallimple.QNVideoCallImple;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.HttpUrl;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.EduCourseLogVo;
import ysgq.yuehyf.com.communication.bean.GsonAddressBean;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import com.melveren.pianoclass_student.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_student.activity.dialog.WifiConnectDialogActivity;
import ysgq.yuehyf.com.communication.bean.GsonWhiteBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Registered under a routing path. The class implements three roles: whiteboard room listener
 * (joinRoomSuccess/joinRoomFail), RTC video callback (user join/leave, publish, system messages,
 * network status) and MIDI sender callback (SendAMidi), so each SDK or service reports back to
 * this one activity.
 */
@Route(path = "/app/MoreClassLearnRoomActivity")
public class MoreStudentPeilianActivity extends BaseActivity implements WhiteHelp.WhiteLister, RTCvedioCallback, RTCMidiSendCallBack {
    private final String TAG = "MoreStudentPeilianActivity";
    @BindView(R.id.local_surface_view2)
    QNSurfaceView localSurfaceView2;
    @BindView(R.id.remote_surface_view2)
    QNSurfaceView remoteSurfaceView2;
    @BindView(R.id.bt_yunyin)
    Button bt_yunyin;
    @BindView(R.id.bt_yunyin2)
    Button bt_yunyin2;
    @BindView(R.id.networktip)
    TextView tvTearcherNetwork;
    @BindView(R.id.other_networktip)
    TextView tvStudentNetwork;
    @BindView(R.id.white)
    WhiteboardView white;
    private WhiteHelp whiteHelp;
    boolean isfinish;
    private String courseId;
    private String pCourseId;
    private SharedPreferences sharedPreferences;
    /**
     * Milliseconds already spent in this course, read in initData from the "chronometer"
     * preferences keyed by courseId; nowTime marks when this instance was created, and onStop
     * stores the sum of the two spans.
     */
    private long tearchTime;
    private long nowTime;
    private RTCVideoHelper videoRTCHelper;
    /**
     * Set in joinRoomSuccess and cleared when the whiteboard room reports disconnected; SendThread
     * and SendToPianoThread do nothing after a wake-up while it is null, so MIDI is neither
     * broadcast nor replayed during a reconnect.
     */
    private Room whiteroom;
    private int pagecount = 1;
    private int currentpage = 0;
    private final int currentservertype = 1;
    boolean isotherleave = false;
    private long starttime = 0;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.iv_hand)
    CheckBox ivHand;
    @BindView(R.id.tv_hand)
    CheckBox tvHand;
    @BindView(R.id.ll_showqupu)
    View btnQupu;
    @BindView(R.id.rl_white)
    RelativeLayout rlWhite;
    @BindView(R.id.piano_connect)
    ImageButton pianoConnect;
    @BindView(R.id.tv_piano_connection)
    TextView tvConnect;
    @BindView(R.id.netword_bad)
    Button networdBad;
    /**
     * Time the first teacher MIDI event of a burst arrived, or 0 when idle; the whiteboard
     * listener sets it only when it is 0 and SendToPianoThread resets it after draining playbytes,
     * so each burst is held back 200 ms from its first note.
     */
    private long currenttimestamp = 0;
    /**
     * Running minimum of the gap between a MIDI event's mtimespace and its replay time; starting
     * at 60 s means the first real gap replaces it, after which later events are judged against
     * the best gap seen.
     */
    private long lastmintime = 60 * 1000;
    private AlertDialog netDialog;
    private ClassTimeJifeiUtils jifeimode;
    @BindView(R.id.pageshow)
    TextView pageshow;
    @BindView(R.id.showzan)
    GifImageView showzan;
    private SoundHelper msoundhelper;
    /**
     * Whiteboard token and room uuid kept from the token response so that message 8 can rejoin the
     * same room after a disconnect or failed join.
     */
    private String roomtokern;
    private String videoroomtokern;
    private String uuid;
    /**
     * True while the local voice is muted because teacher MIDI is playing; SendToPianoThread sets
     * it and message 1 clears it, so the mute call is made once per burst rather than once per
     * note.
     */
    private boolean isMuteLocal = false;
    private String teacherid;
    /**
     * Cleared in every onStart and set once the piano has been sent its configuration and start
     * message, so that step runs again after the activity returns to the foreground.
     */
    private boolean isinitPiano = false;
    private boolean reConned2;
    /**
     * True from a QiniuShowStudent message naming this user until the matching QiniuleaveStudent;
     * while true, onHandClicked refuses to raise the hand.
     */
    private boolean isTearcherIn;
    /**
     * Set when another student's QiniuShangtaiEvent or a type-2 switch message arrives, and
     * cleared by leave or QiniuXiataiEvent messages; it decides whether a QiniuleaveStudent for
     * someone else must also restore the teacher's video.
     */
    private boolean isShangTai;

    /**
     * Views are bound before initData because initData configures the surface views and
     * whiteboard. getToken then asks for the whiteboard token, whose answer in OnSuccess joins the
     * board, and the permission check runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_student);
        ButterKnife.bind(this);
        initData();
        studentJoinCourseComplex();
        getToken();
        checkPermission();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isinitPiano = false;
        chronometer.start();
        // Thread.start throws IllegalThreadStateException when a thread was already started, which
        // happens on every onStart after the first; the catch absorbs it and the threads keep
        // running from the first start until onDestroy interrupts them.
        try {
            mSendThread.start();
            mResloverMidi.start();
            mSendToPianoThread.start();
        } catch (Exception e) {
        }
        videoRTCHelper.startPreview();
        // Registers this activity so the service delivers local piano bytes to SendAMidi; onStop
        // unregisters, and message 2020, posted from onResume, registers again one second later.
        try {
            application.getService().setmMidiSenderCallback(this);
        } catch (Exception e) {
        }
        kaishijifei();
        // Posts an entry log record on a background thread with busiType 1; onStop posts the
        // matching exit record with busiType 2. Both responses and failures are ignored.
        new Thread() {
            @Override
            public void run() {

                final EduCourseLogVo logVo = new EduCourseLogVo();
                logVo.setClientDevice(PkgUtil.isPad(mContext) ? "1" : "2");
                logVo.setVersion("3.9.8-106");
                logVo.setUserId(GlobalUtils.uid);
                logVo.setCourseId(courseId);
                logVo.setRemarks("学生进入一对多课堂");
                Map<String, Object> map = new HashMap<>();
                map.put("brand", logVo.getBrand());
                map.put("clientDevice", logVo.getClientDevice());
                map.put("clientType", logVo.getClientType());
                map.put("version", logVo.getVersion());
                map.put("model", logVo.getModel());
                map.put("remarks", logVo.getRemarks());
                map.put("sysVersion", logVo.getSysVersion());
                map.put("userId", logVo.getUserId());
                map.put("courseId", logVo.getCourseId());
                map.put("busiType", 1);
                RetrofitUtils.getInstance().insertCourseLog(RetrofitUtils.getJsonRequestBody(map)).enqueue(new Callback<GsonSimpleBean>() {
                    @Override
                    public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {


                    }

                    @Override
                    public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

                    }
                });

            }
        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHandler.sendEmptyMessageDelayed(2020, 1000);
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
            getAddress();
            pianoConnect.setImageResource(R.drawable.gq_yilianjie);
            tvConnect.setText(R.string.connected);
        } else {
            pianoConnect.setImageResource(R.drawable.gq_weilianjie);
            tvConnect.setText(R.string.not_connected);
        }
    }

    /**
     * Splits raw byte chunks from the local piano into 8-byte packets and groups them into
     * MidiData objects for SendThread. SendAMidi adds chunks to minput and wakes it through
     * startSolve. It stops when interrupted while waiting.
     */
    private class ResloverMidi extends Thread {

        /**
         * Wakes run() if it is blocked in wait(); the caller must already have added its chunk to
         * minput.
         */
        public void startSolve() {
            synchronized (this) {
                this.notifyAll();
            }
        }

        @Override
        public void run() {
            // Declared outside the loops so a group that is still incomplete survives both the
            // wait and a break for more input, letting one MidiData span several chunks.
            MidiData cache = null;
            while (true) {
                synchronized (this) {
                    try {
                        // Waits only while minput is empty, so input queued by a startSolve()
                        // that arrived while the loop was busy is picked up on the next pass. The
                        // inner loop below drains minput completely before waiting again.
                        if (minput.isEmpty()) {
                            this.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }

                while (true) {
                    synchronized (buffer) {
                        // The condition holds only when fewer than 8 bytes remain. Those leftover
                        // bytes are a partial packet, so the next chunk is appended behind them
                        // before parsing resumes; with an empty minput the inner loop ends and the
                        // thread waits.
                        if (buffer.remaining() <= 8 && buffer.remaining() != 8) {
                            if (minput.isEmpty()) {
                                break;
                            }
                            // compact moves the unread partial packet to the start and switches
                            // the buffer to write mode; put appends the chunk and flip returns to
                            // read mode. For example, 4 leftover bytes plus a 12-byte chunk give
                            // 16 readable bytes, which makes two packets.
                            buffer.compact();
                            buffer.put(minput.poll());
                            buffer.flip();
                            Log.e("LTZ", "buffer remine:" + buffer.remaining());
                            continue;
                        }

                        // each 8-byte packet: 4 bytes, one skipped byte, 3 bytes
                        if (buffer.remaining() > 8) {
                            // With more than 8 bytes left, this packet opens or extends a group
                            // that is not queued yet. The group is only handed to SendThread when
                            // a packet ends exactly at the end of the buffered data, so packets
                            // that arrive together travel as one MidiData.
                            if (cache == null) {
                                Log.e("LTZ", "一组独立新消息");
                                cache = new MidiData();
                                cache.mtimespace = System.currentTimeMillis();
                            }
                            byte[] datas = new byte[7];
                            datas[0] = buffer.get();
                            datas[1] = buffer.get();
                            datas[2] = buffer.get();
                            datas[3] = buffer.get();
                            // The fifth byte of every packet is read and thrown away, so each
                            // 8-byte packet yields 7 stored bytes.
                            buffer.get();
                            datas[4] = buffer.get();
                            datas[5] = buffer.get();
                            datas[6] = buffer.get();
                            if (cache.mdatas == null) {
                                cache.mdatas = datas;
                            } else {
                                cache.appendMidi(datas);
                            }
                            Log.e("LTZ", "buffer remine:" + buffer.remaining());
                        } else if (buffer.remaining() == 8) {
                            if (cache == null) {
                                Log.e("LTZ", "一个独立新消息");
                                cache = new MidiData();
                                cache.mtimespace = System.currentTimeMillis();

                            }
                            byte[] datas = new byte[7];
                            datas[0] = buffer.get();
                            datas[1] = buffer.get();
                            datas[2] = buffer.get();
                            datas[3] = buffer.get();
                            buffer.get();
                            datas[4] = buffer.get();
                            datas[5] = buffer.get();
                            datas[6] = buffer.get();
                            if (cache.mdatas == null) {
                                cache.mdatas = datas;
                            } else {
                                cache.appendMidi(datas);
                            }
                            Log.e("LTZ", "buffer remine:" + buffer.remaining());
                            synchronized (bytes) {
                                bytes.add(cache);
                            }
                            mSendThread.startSolve();
                            cache = null;
                        }

                    }

                }

            }

            // Reached only after an interrupt during wait, which store() causes from onDestroy;
            // pending raw input is discarded.
            buffer.clear();
            minput.clear();
        }
    }

    private void initData() {
        // Writing one byte, flipping and reading it back leaves the buffer in read mode with
        // position 1, limit 1 and nothing remaining. That is the state ResloverMidi expects before
        // its first compact/put/flip cycle.
        buffer.put(new byte[]{1});
        buffer.flip();
        buffer.get();
        courseId = getIntent().getStringExtra("courseId");
        pCourseId = getIntent().getStringExtra("pCourseId");
        teacherid = getIntent().getStringExtra("teacherUserId");
        videoroomtokern = getIntent().getStringExtra("videoroomtokern");
        sharedPreferences = mContext.getSharedPreferences("chronometer", MODE_PRIVATE);
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // 当设置为 true 时可使用软解 for live / 当设置为 false 时可使用硬解 for record playback
        editor.putBoolean("use-sw-codec", true);
        editor.apply();
        // Restores the elapsed lesson time. For example, with 120000 ms stored for this course,
        // the chronometer base is set 120000 ms in the past and it starts showing 02:00.
        tearchTime = sharedPreferences.getLong(courseId, 0);
        nowTime = System.currentTimeMillis();
        chronometer.setBase(SystemClock.elapsedRealtime() - tearchTime);
        Log.d(TAG, "videoroomtokern ======" + (videoroomtokern != null ? "<set>" : "null"));
        msoundhelper = new SoundHelper(this, R.raw.hecai);
        // The remote view gets media-overlay z-order and the local one does not, so the remote
        // video is drawn over the local preview where they overlap.
        localSurfaceView2.setZOrderMediaOverlay(false);
        remoteSurfaceView2.setZOrderMediaOverlay(true);
        whiteHelp = new WhiteHelp(mContext, white, this, addRoomCallbacks());
        jifeimode = new ClassTimeJifeiUtils(this);
        videoRTCHelper = new QNVideoCallImple(this, this);
        videoRTCHelper.setViewLocaltoInit(localSurfaceView2, remoteSurfaceView2);

        // The video room is joined immediately with the token passed in the intent, using the user
        // id for both identifiers. The whiteboard is joined later, once its token arrives.
        videoRTCHelper.jionRoom(videoroomtokern, GlobalUtils.uid, GlobalUtils.uid);
        // Automatic subscription is turned off, so remote tracks play only when this class
        // subscribes to them, as in subscribeTracks and the system-message handlers.
        videoRTCHelper.setAutoSub(false);
        videoRTCHelper.initPubshObjects();
        // The initial layout depends on whether the teacher is already in the room: true selects
        // VIDEOSHOW.STU, false selects VIDEOSHOW.TECH.
        changeLocal2(videoRTCHelper.getUserInRoom(teacherid));
        videoRTCHelper.setMirr(true);
        lost_midi = 0;
        // Every 30 s, after a first delay of 30 s, a non-zero lost_midi count triggers message
        // 1012, which reports the count as a course fault and resets it. onDestroy cancels the
        // timer.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (lost_midi > 0) {
                    mHandler.sendEmptyMessage(1012);
                }
            }
        }, 30 * 1000, 30 * 1000);
    }

    /**
     * Count of teacher MIDI events dropped for lateness. It is static, so it is shared by every
     * instance of this activity.
     */
    private static int lost_midi;
    private Timer timer;
    /**
     * Teacher MIDI waiting to be played on the piano; PlayMidi adds to it and SendToPianoThread
     * sorts and drains it.
     */
    private List<MidiData> playbytes = Collections
            .synchronizedList(new LinkedList<MidiData>());
    /**
     * Grouped local MIDI from ResloverMidi waiting for SendThread; the code also locks on it while
     * adding and polling.
     */
    private ConcurrentLinkedQueue<MidiData> bytes = new ConcurrentLinkedQueue<>();
    private final SendToPianoThread mSendToPianoThread = new SendToPianoThread();
    private final ResloverMidi mResloverMidi = new ResloverMidi();

    /**
     * Staging area for ResloverMidi; it holds leftover bytes of a partial packet plus the next
     * chunk, 128 bytes in total.
     */
    private final ByteBuffer buffer = ByteBuffer.allocate(128);
    /**
     * Raw byte chunks from SendAMidi, in arrival order, waiting for ResloverMidi.
     */
    private final ConcurrentLinkedQueue<byte[]> minput = new ConcurrentLinkedQueue<>();

    /**
     * Always submits a fee record of type "2" for this course. A second record of type "1",
     * carrying the intent's serviceType and fixed video settings, is added only when the video
     * room has more than one member and the teacher's tracks are subscribed. onRemotePublished
     * calls this again after subscribing, so the second record can appear then.
     */
    public void kaishijifei() {
        final EduCourseFeeVo feeVo = new EduCourseFeeVo();
        feeVo.setCourseId(courseId);
        feeVo.setFeeType("2");
        jifeimode.updateInfo(feeVo);
        if (videoRTCHelper.getRoomMemeberNum() > 1 && isSubscribe) {
            final EduCourseFeeVo feeVo1 = new EduCourseFeeVo();
            feeVo1.setCourseId(courseId);
            feeVo1.setFeeType("1");
            feeVo1.setServiceType(String.valueOf(getIntent().getIntExtra("serviceType", 0)));
            feeVo1.setArticulation("2");
            feeVo1.setRatio("640x480");
            feeVo1.setModel("3");
            jifeimode.updateInfo(feeVo1);
        }
    }

    /**
     * Collects each missing permission into one prompt. The dialog is shown only when something is
     * missing and the activity is resumed; confirming opens the app's settings screen and finishes
     * this activity, and cancelling leaves it running.
     */
    private void checkPermission() {
        boolean isBlock = false;
        String permissionTip = "需要访问您的";
        if (PkgUtil.lacksPermission(mContext, Manifest.permission.CAMERA)) {
            isBlock = true;
            permissionTip += "摄像头，";
        }
        if (PkgUtil.lacksPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
            isBlock = true;
            permissionTip += "语音，";
        }
        if (PkgUtil.lacksPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            isBlock = true;
            permissionTip += "存储，";
        }
        if (PkgUtil.lacksPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            isBlock = true;
            permissionTip += "位置信息，";
        }
        permissionTip += getString(R.string.open_auth_setting);
        if (isBlock && isResume) {
            final DialogUtils dialogUtils = new DialogUtils(mContext);
            dialogUtils.setCallBack(new DialogUtils.Callback() {
                @Override
                public void confim() {
                    PermissionChecker.getAppDetailSettingIntent(mContext);
                    finish();
                }

                @Override
                public void cancle() {

                }
            });
            dialogUtils.initDialog(permissionTip, getString(R.string.go_setting));
        }
    }

    /**
     * Replays teacher MIDI on the connected piano. PlayMidi wakes it; it stops when interrupted
     * and clears playbytes.
     */
    private class SendToPianoThread extends Thread {

        public void startSolve() {
            synchronized (this) {
                this.notifyAll();
            }
        }

        @Override
        public void run() {
            synchronized (this) {
                while (true) {
                    try {
                        this.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        playbytes.clear();
                        return;
                    }
                    // No whiteboard room means no replay. Entries stay in playbytes until a later
                    // wake-up finds the room joined again.
                    if (whiteroom != null) {
                        while (!playbytes.isEmpty()) {
                            // Holds playback until 200 ms after the first note of the burst
                            // arrived, polling every 10 ms, so notes arriving in that window can
                            // be sorted into order before any is played.
                            if (currenttimestamp + 200 > System.currentTimeMillis()) {
                                try {
                                    Thread.sleep(10);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    playbytes.clear();
                                    return;
                                }
                            } else {
                                // Sorts in MidiData's natural order before taking the head, so the
                                // earliest entry by that order plays first.
                                Collections.sort(playbytes);
                                MidiData mData = playbytes.remove(0);
                                long timespace = System.currentTimeMillis() - mData.mtimespace;
                                // Example: if the smallest gap so far is 300 ms, an event arriving
                                // with a 2900 ms gap plays, but one with 2801 ms or more over 300
                                // + 2500 is dropped. The drop adds to lost_midi, hides the hint
                                // (message 3) and unmutes (message 1).
                                if (lastmintime > timespace) {
                                    lastmintime = timespace;
                                }
                                if (timespace > (lastmintime + 2500)) {
                                    Log.e("LTZMIDI", "白板有延迟：" + mData.mtimespace + " 最小差值:" + lastmintime + " 时间差值：" + timespace);
                                    lost_midi++;
                                    mHandler.sendEmptyMessage(3);
                                    mHandler.sendEmptyMessage(1);
                                    continue;
                                }
                                // The first note that is not from a file mutes the local voice and
                                // shows a hint. Message 1 undoes both once playback has been quiet
                                // for 1200 ms.
                                if (!mData.isFile&&!isMuteLocal) {
                                    isMuteLocal = true;
                                    videoRTCHelper.mountVoice(true, true);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            bt_yunyin2.setText(getResources().getText(R.string.play_novoicetip));
                                            bt_yunyin2.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                                try {
                                    // Failures from the service or device are ignored, so one bad
                                    // send does not stop the thread.
                                    application.getService().getMyNetMidiDevice().sendBytes(mData.mdatas);
                                } catch (Exception e) {
                                }
                            }
                        }

                        // Marks the burst as finished so the next teacher note starts a new 200 ms
                        // hold. Message 1 unmutes after 1200 ms unless the whiteboard listener
                        // removes it because more MIDI arrived.
                        currenttimestamp = 0;
                        mHandler.sendEmptyMessageDelayed(1, 1200);
                    }
                }
            }
        }
    }

    /**
     * Called from the whiteboard listener for each teacher MIDI event; the entry is queued before
     * the wake-up so the thread finds it.
     */
    public void PlayMidi(MidiData mdatas) {
        playbytes.add(mdatas);
        mSendToPianoThread.startSolve();
    }

    /**
     * Tracks the selected camera; onclickChangeCamera flips it and passes the new value to
     * switchCamera.
     */
    private boolean isfront = true;

    /**
     * Maps a flag to the helper's local view mode. Callers pass true when the teacher is present
     * or the whiteboard is shown, and false when the video layout is shown.
     */
    private void changeLocal2(boolean isteacher) {

        if (isteacher) {
            videoRTCHelper.setRoleLocalViewMode(RTCVideoHelper.VIDEOSHOW.STU);
        } else {
            videoRTCHelper.setRoleLocalViewMode(RTCVideoHelper.VIDEOSHOW.TECH);
        }
    }


    /**
     * Ignored when onBaseClicked() returns false; otherwise switches camera and shows the btnQupu
     * control for another 10 s.
     */
    @OnClick(R.id.ll_changecamera)
    public void onclickChangeCamera() {
        if (!onBaseClicked()) {
            return;
        }
        isfront = !isfront;
        videoRTCHelper.switchCamera(isfront);
        showQupuView();

    }

    /**
     * The back button goes through onBackPressed and its confirmation dialog. The piano button
     * opens the Bluetooth dialog when Bluetooth is the active link, and the Wi-Fi dialog
     * otherwise.
     */
    @OnClick({R.id.back, R.id.piano_connect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.piano_connect:
                if (GlobalUtils.isConnetBle){
                    startActivity(new Intent(this,BleConnectDialogActivity.class));
                }else {
                    startActivity(new Intent(this,WifiConnectDialogActivity.class));
                }
                break;
        }
    }


    /**
     * Refuses to raise a hand when the teacher is absent or already connected to this student.
     * Otherwise it toggles by the current checked state: checked sends QiniuHandEvent0 and clears
     * both boxes, unchecked sends QiniuHandEvent1 and checks both, so the two boxes always end in
     * the same state.
     */
    @OnClick(R.id.iv_hand)
    public void onHandClicked() {
        if (!videoRTCHelper.getUserInRoom(teacherid)) {
            ToastUtils.showToast(mContext, getString(R.string.teacher_not_in));
            return;
        }
        if (isTearcherIn) {
            ivHand.setChecked(false);
            tvHand.setChecked(false);
            ToastUtils.showToast(mContext, mContext.getString(R.string.teacher_question));
            return;
        }
        if (ivHand.isChecked()) {
            videoRTCHelper.sendSystemMessage("QiniuHandEvent" + 0, teacherid);
            ivHand.setChecked(false);
            tvHand.setChecked(false);
            ToastUtils.showToast(mContext, getString(R.string.has_cancle_hands));
        } else {
            videoRTCHelper.sendSystemMessage("QiniuHandEvent" + 1, teacherid);
            ivHand.setChecked(true);
            tvHand.setChecked(true);
            ToastUtils.showToast(mContext, getString(R.string.put_hands1));
        }
    }

    /**
     * Starts true to match setMirr(true) in initData; each tap flips the mirroring.
     */
    private boolean fanzhuan = true;

    @OnClick(R.id.iv_fanzhuan)
    public void onclickFanzhuan() {
        if (!onBaseClicked()) {
            return;
        }
        fanzhuan = !fanzhuan;
        videoRTCHelper.setMirr(fanzhuan);
        showQupuView();
    }

    /**
     * Only acts when someone else is in the video room. It hides btnQupu (and cancels its
     * auto-hide) if visible; otherwise it shows it for 10 s.
     */
    @OnClick(R.id.ll_local)
    public void onclickLocal() {
        if (!onBaseClicked()) {
            return;
        }
        if (videoRTCHelper.getRoomMemeberNum() > 1) {
            if (btnQupu.getVisibility() == View.VISIBLE) {
                mHandler.removeMessages(2005);
                btnQupu.setVisibility(View.INVISIBLE);
            } else {
                showQupuView();
            }
        }
    }

    /**
     * Removing message 2005 before posting it restarts the 10 s auto-hide on each call instead of
     * stacking timers.
     */
    private void showQupuView() {
        btnQupu.setVisibility(View.VISIBLE);
        mHandler.removeMessages(2005);
        mHandler.sendEmptyMessageDelayed(2005, 10 * 1000);
    }

    /**
     * Handles teacher commands sent as RTC system messages by matching string prefixes in order;
     * empty content is ignored. Most branches either show the whiteboard (rlWhite visible, local
     * view hidden, changeLocal2(true)) or the video layout, and some change which users' tracks
     * are subscribed.
     */
    @Override
    public void onSysMessagereceiver(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (content.startsWith("QiniuSwitechSPEvent")) {
            // Format is prefix/type/oper[/uid]. For example, "QiniuSwitechSPEvent/1/3/42" gives
            // type0 "1", oper "3" and uid "42". With only three parts uid stays null, and fewer
            // than three parts are ignored.
            String[] contents = content.split("/");
            if (contents.length > 2) {
                String type0 = contents[1];
                String oper = contents[2];
                String uid = null;
                if (contents.length > 3) {
                    uid = contents[3];
                }
                // Type "0" only changes the layout: oper "1" shows the whiteboard, and "2" or "3"
                // show video.
                if ("0".equals(type0)) {
                    if ("1".equals(oper)) {
                        //老师白板
                        changeLocal2(true);
                        rlWhite.setVisibility(View.VISIBLE);
                        localSurfaceView2.setVisibility(View.INVISIBLE);
                        btnQupu.setVisibility(View.INVISIBLE);
                    } else if ("2".equals(oper) || "3".equals(oper)) {
                        //老师视频和我自己
                        if (rlWhite.getVisibility() == View.VISIBLE) {
                            rlWhite.setVisibility(View.INVISIBLE);
                            localSurfaceView2.setVisibility(View.VISIBLE);
                        }
                        changeLocal2(false);
                    }
                } else {
                    if ("1".equals(type0)) {
                        // Type "1" first subscribes to uid's audio, which may be null with three
                        // parts. Then, unlike type "0", oper "3" shows video with
                        // changeLocal2(true).
                        videoRTCHelper.subscribeTracksAudio(uid);
                        if ("1".equals(oper)) {
                            changeLocal2(true);
                            rlWhite.setVisibility(View.VISIBLE);
                            localSurfaceView2.setVisibility(View.INVISIBLE);
                            btnQupu.setVisibility(View.INVISIBLE);
                        } else if ("2".equals(oper)) {
                            if (rlWhite.getVisibility() == View.VISIBLE) {
                                rlWhite.setVisibility(View.INVISIBLE);
                                localSurfaceView2.setVisibility(View.VISIBLE);
                            }
                            changeLocal2(false);
                        } else if ("3".equals(oper)) {
                            if (rlWhite.getVisibility() == View.VISIBLE) {
                                rlWhite.setVisibility(View.INVISIBLE);
                                localSurfaceView2.setVisibility(View.VISIBLE);
                            }
                            changeLocal2(true);
                        }
                    } else if ("2".equals(type0)) {
                        //上台路演
                        isShangTai = true;
                        // A type "2" for another student swaps the teacher's video for that
                        // student's tracks: unsubscribe now, subscribe the student and the
                        // teacher's audio after 1 s, and switch to the video layout after 2 s. The
                        // oper value is not checked here.
                        if (!GlobalUtils.uid.equals(uid)) {
                            videoRTCHelper.unSubscribeTracks(teacherid);
                            final String finalUid = uid;
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    videoRTCHelper.subscribeTracks(finalUid);
                                    videoRTCHelper.subscribeTracksAudio(teacherid);
                                }
                            }, 1000L);

                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rlWhite.getVisibility() == View.VISIBLE) {
                                        rlWhite.setVisibility(View.INVISIBLE);
                                        localSurfaceView2.setVisibility(View.VISIBLE);
                                    }
                                    changeLocal2(false);
                                }
                            }, 1000 * 2L);
                        }
                    }

                }
            }
        } else if (content.startsWith("QiniuShowStudent")) {
            //老师连线
            changeLocal2(true);
            rlWhite.setVisibility(View.VISIBLE);
            localSurfaceView2.setVisibility(View.INVISIBLE);
            btnQupu.setVisibility(View.INVISIBLE);
            // A substring match on this user's id decides whether the teacher is connecting to
            // this student. Otherwise the id after the prefix is subscribed for audio so the class
            // hears that student.
            if (content.contains(GlobalUtils.uid)) {
                isTearcherIn = true;
                ToastUtils.showToast(mContext, "老师正在和你连线");
                ivHand.setChecked(false);
                tvHand.setChecked(false);
            } else {
                videoRTCHelper.subscribeTracksAudio(content.replace("QiniuShowStudent", ""));
            }
        } else if (content.startsWith("QiniuleaveStudent")) {
            //老师取消连线
            if (content.contains(GlobalUtils.uid)) {
                isTearcherIn = false;
                isShangTai = false;
                ToastUtils.showToast(mContext, "老师退出和你连线");
            } else {
                if (isShangTai) {
                    isShangTai = false;
                    ToastUtils.showToast(mContext, "表演结束，已经返回课堂");
                    // An empty user id is passed to drop subscriptions. After a performance, the
                    // teacher's video is subscribed again 500 ms later.
                    videoRTCHelper.unSubscribeTracksAudio("");
                    videoRTCHelper.unSubscribeTracks("");
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            videoRTCHelper.subscribeTracks(teacherid);
                        }
                    }, 500L);
                } else {
                    videoRTCHelper.unSubscribeTracksAudio("");
                }
            }
            // Every leave message ends with the whiteboard layout.
            rlWhite.setVisibility(View.VISIBLE);
            localSurfaceView2.setVisibility(View.INVISIBLE);
            changeLocal2(true);
            btnQupu.setVisibility(View.INVISIBLE);
        } else if (content.startsWith("QiniuShangtaiEvent")) {
            rlWhite.setVisibility(View.INVISIBLE);
            localSurfaceView2.setVisibility(View.VISIBLE);
            //上台路演
            if (content.contains(GlobalUtils.uid)) {
                changeLocal2(true);
                ToastUtils.showToast(mContext, "即将上台表演，加油");
            } else {
                isShangTai = true;
                videoRTCHelper.unSubscribeTracks(teacherid);
                ToastUtils.showToast(mContext, "有同学开始表演");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        videoRTCHelper.subscribeTracks(content.replace("QiniuShangtaiEvent", ""));
                        videoRTCHelper.subscribeTracksAudio(teacherid);
                        changeLocal2(false);
                    }
                }, 500L);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeLocal2(false);
                    }
                }, 1000L);
            }
        } else if (content.startsWith("QiniuXiataiEvent")) {
            rlWhite.setVisibility(View.VISIBLE);
            localSurfaceView2.setVisibility(View.INVISIBLE);
            btnQupu.setVisibility(View.INVISIBLE);
            changeLocal2(true);
            if (content.contains(GlobalUtils.uid)) {

                ToastUtils.showToast(mContext, "表演结束，已经返回课堂");
            } else {
                isShangTai = false;
                ToastUtils.showToast(mContext, "表演结束，已经返回课堂");
                videoRTCHelper.unSubscribeTracks(content.replace("QiniuXiataiEvent", ""));
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videoRTCHelper.subscribeTracks(teacherid);
                        videoRTCHelper.subscribeTracksAudio(content.replace("QiniuXiataiEvent", ""));
                    }
                }, 500L);
            }
        } else if ("QiniuOverCourse".equals(content)) {
            //下课了
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoRTCHelper.leaveRoom();
                    whiteHelp.leaveRoom();
                }
            }, 500L);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = getIntent();
                    intent.setClass(mContext, One2MorePeilianActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 1000);
        } else if (content.startsWith("OnlineTechingSwitechSPEvent2")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (rlWhite.getVisibility() == View.VISIBLE) {
                        rlWhite.setVisibility(View.INVISIBLE);
                        localSurfaceView2.setVisibility(View.VISIBLE);
                    }
                    changeLocal2(!"1".equals(content.replace("OnlineTechingSwitechSPEvent2","")));
                }
            });


        } else if (content.startsWith("OnlineTechingShowQupuEvent")) {
            //老师白板
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    changeLocal2(true);
                    rlWhite.setVisibility(View.VISIBLE);
                    localSurfaceView2.setVisibility(View.INVISIBLE);
                    btnQupu.setVisibility(View.INVISIBLE);
                }
            });


        }
    }

    /**
     * Message 9, ten seconds later, rechecks whether the teacher is in the room and updates the
     * label. isSubscribe lets kaishijifei add its second fee record and clears any raised hand.
     */
    private void subscribeTracks(String uid) {
        mHandler.sendEmptyMessageDelayed(9, 10 * 1000);

        remoteSurfaceView2.setVisibility(View.VISIBLE);
        videoRTCHelper.subscribeTracks(uid);
        ivHand.setChecked(false);
        tvHand.setChecked(false);
        isSubscribe = true;
    }

    /**
     * Drops all remote video with an empty user id, switches to TECH mode and hides btnQupu.
     * Called when the teacher leaves.
     */
    private void unsubscribeTracks() {
        videoRTCHelper.unSubscribeTracks("");
        changeLocal2(false);
        isSubscribe = false;
        btnQupu.setVisibility(View.INVISIBLE);
    }

    private boolean isSubscribe;

    /**
     * The response arrives in OnSuccess as a GsonWhiteBean and is used to join the whiteboard.
     */
    private void getToken() {
        RetrofitUtils.getInstance().room(courseId)
                .enqueue(mcallpolicy.getCallbackInstance(this));
    }

    /**
     * With no network, a toast is shown but the request is still queued.
     */
    private void getAddress() {
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
        }
        RetrofitUtils.getInstance()
                .getTcpAddress()
                .enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl httpUrl, Object resultBean) {
        super.OnSuccess(httpUrl, resultBean);
        if (resultBean instanceof GsonWhiteBean) {
            GsonWhiteBean white = (GsonWhiteBean) resultBean;
            roomtokern = white.getResultData().getRoomToken();
            uuid = ((GsonWhiteBean) resultBean).getResultData().getUuid();
            whiteHelp.joinRoom(uuid, roomtokern);
        } else if (resultBean instanceof GsonAddressBean) {
            try {
                GsonAddressBean addressBean = (GsonAddressBean) resultBean;
                GsonAddressBean.ResultDataBean dataBean = addressBean.getResultData();
                MyNetMidiDevice myNetMidiDevice = application.getService().getMyNetMidiDevice();
                synchronized (myNetMidiDevice) {
                    if (myNetMidiDevice != null) {
                        myNetMidiDevice.sendStop();
                        Thread.sleep(50);
                        myNetMidiDevice.setAddress(dataBean.getIp(), dataBean.getPort());
                        Thread.sleep(50);
                        myNetMidiDevice.writeConfigMsg((byte) 0xf0, (byte) 0x09, (byte) 0x01);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void OnFailed(int code, String msg) {
        super.OnFailed(code, msg);
    }

    /**
     * Builds the whiteboard SDK callbacks passed to WhiteHelp in initData.
     */
    private AbstractRoomCallbacks addRoomCallbacks() {
        return new AbstractRoomCallbacks() {

            @Override
            public void onPhaseChanged(final RoomPhase phase) {
                // On disconnect, clearing whiteroom pauses both MIDI relay threads, and message 8
                // rejoins after 500 ms. joinRoomSuccess cancels any rejoin still pending.
                if (phase == RoomPhase.disconnected) {
                    if (white != null && whiteHelp.getWhiteroom() != null) {
                        whiteroom = null;
                        ToastUtils.showToast(MoreStudentPeilianActivity.this, getString(R.string.whiteroomreconnect_tip));
                        mHandler.sendEmptyMessageDelayed(8, 500);
                    }
                } else if (phase == RoomPhase.reconnecting) {
                    ToastUtils.showToast(MoreStudentPeilianActivity.this, getString(R.string.whiteroomreconnect_tip));
                }
            }

            @Override
            public void onDisconnectWithError(Exception e) {
                saveCourseFault(1, "白板断线重连 onDisconnectWithError:" + e.getMessage(), 4);
            }

            @Override
            public void onKickedWithReason(String reason) {
                Log.e("whiteSdk", "onKickedWithReason:" + reason);
            }

            @Override
            public void onRoomStateChanged(RoomState state) {
                Log.e("whiteSdk", "onRoomStateChanged:" + state);
                setIvLeftRight();

            }

            // AbstractRoomCallbacks does not declare this method, so it has no @Override.
            public void onCatchErrorWhenAppendFrame(long userId, Exception error) {
                Log.e("whiteSdk", "onCatchErrorWhenAppendFrame:" + error.getMessage());
                saveCourseFault(1, "白板断线重连 onCatchErrorWhenAppendFrame:" + error.getMessage(), 4);
            }
        };
    }

    //保存课程故障
    private void saveCourseFault(int courseFault, String reason, int faultType) {
        Map<String, Object> map = new HashMap<>();
        map.put("teacherId", GlobalUtils.uid);
        map.put("branchId", "");
        map.put("courseFault", courseFault);
        map.put("reason", reason);
        map.put("versionNum", "3.9.8");
        map.put("type", 0);
        map.put("courseId", courseId);
        map.put("faultType", faultType);
        RetrofitUtils.getInstance().saveCourseFault(RetrofitUtils.getJsonRequestBody(map)).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                Log.e("aaa", "成功");
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                Log.e("aaa", "错误");
            }
        });
    }

    @Override
    public void roomStateChange(int state) {
        if (state == 0) {
            isotherleave = true;
            mHandler.sendEmptyMessageDelayed(1002, 2000);
            starttime = System.currentTimeMillis();
            reConned2 = true;
        }
    }

    @Override
    public void onRemoteUserJionRoom(String userID) {
        if (teacherid.equals(userID)) {
            if (PkgUtil.isPad(mContext)) {
                tvTearcherNetwork.setText(getString(R.string.teacher1) + getString(R.string.online));
            } else {
                tvTearcherNetwork.setText(getString(R.string.teacher_network1) + getString(R.string.online));
            }
            changeLocal2(true);
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String userID) {
        if (teacherid.equals(userID)) {
            ivHand.setChecked(false);
            tvHand.setChecked(false);
            unsubscribeTracks();
            if (PkgUtil.isPad(mContext)) {
                tvTearcherNetwork.setText(getString(R.string.teacher1) + getString(R.string.offline));
            } else {
                tvTearcherNetwork.setText(getString(R.string.teacher_network1) + getString(R.string.offline));
            }
        }
    }

    @Override
    public void onRemotePublished(final String userID, List<QNRemoteTrack> tracks) {
        if (userID.equals(teacherid)) {
            subscribeTracks(teacherid);
            kaishijifei();
        }

    }

    @Override
    public void onSubscribed(final String userID, List<QNRemoteAudioTrack> audioTracks, List<QNRemoteVideoTrack> videoTracks) {

    }

    @Override
    public void onRemoteUnpublished(String userID, List<QNRemoteTrack> info) {

    }

    @Override
    public void onRTCReleaseSuccess() {

    }

    @Override
    public void onError(int errorCode, String msg) {

    }

    @Override
    public void onLocalSurfaceWifiShowtip(RTCVideoHelper.VIDEOSHOW videoshow, boolean show) {

    }

    @Override
    public void onMidireceiver(MidiData data) {

    }

    @Override
    public void onNetStatueUpate(String videoStatue, String audioStatue) {
        if (videoStatue != null) {
            tvStudentNetwork.setText(getString(R.string.student_network2) + 1 + "：" + videoStatue);
            mHandler.removeMessages(7);
            if (!getString(R.string.offline1).equals(videoStatue)) {
                mHandler.removeMessages(2008);
            }
            mHandler.sendEmptyMessageDelayed(7, 4000L);
        } else if (audioStatue != null) {
            tvTearcherNetwork.setText(getString(R.string.teacher_network2) + 1 + "：" + audioStatue);
            mHandler.removeMessages(9);
            mHandler.sendEmptyMessageDelayed(1007, 500);
            mHandler.sendEmptyMessageDelayed(9, 4000L);

        }

    }

    @Override
    public void videoShowChanged(RTCVideoHelper.VIDEOSHOW videoshow) {
    }

    @Override
    public void remotewificameraNotify(boolean open) {

    }

    @Override
    public void joinRoomSuccess(Room room) {
        bt_yunyin.setVisibility(View.GONE);
        mHandler.removeMessages(8);
        whiteroom = room;
        whiteHelp.addMagixEventListener("OnlineTechingSwitechSPEvent", whiteeventlistener);
        whiteHelp.addMagixEventListener("OnlineTechingSwitechSPEvent2", whiteeventlistener);
        whiteHelp.addMagixEventListener("OnlineTechingShowQupuEvent", whiteeventlistener);
        whiteHelp.addMagixEventListener("OnlineTechingZanEvent", whiteeventlistener);
        whiteHelp.addMagixEventListener("OnlineTechingInitlizedEvent", whiteeventlistener);
        whiteHelp.addMagixEventListener("OnlineTechingPhoneCameraSwitchEvent", whiteeventlistener);
        if (!TextUtils.isEmpty(teacherid)) {
            whiteHelp.addMagixEventListener("onMidi" + teacherid, whiteeventlistener);
            whiteHelp.addMagixEventListener("OnlineTechingInitlizedEvent" + teacherid, whiteeventlistener);
            whiteHelp.setRoomModeFollow(true);
        } else {
            ToastUtils.showToast(mContext, "teacherid=null");
            return;
        }
        pagecount = whiteHelp.getPagecount();
        setIvLeftRight();
    }

    /**
     * Shows the page as one-based. For example, currentpage 0 of 5 shows "1/5", and a page count
     * of 0 shows "1/1". Failures from the whiteboard helper are ignored.
     */
    private void setIvLeftRight() {
        try {
            this.currentpage = whiteHelp.getCurrentpage();
            this.pagecount = whiteHelp.getPagecount();
            if (pagecount > 0) {
                pageshow.setText((currentpage + 1) + "/" + pagecount);
            } else {
                pageshow.setText("1/1");
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void joinRoomFail() {

        saveCourseFault(1, "joinRoomFail:加入房间失败", 4);
        if (mHandler.hasMessages(8)) {
            return;
        }
        ToastUtils.showToast(MoreStudentPeilianActivity.this, getString(R.string.whiteroomreconnect_tip));
        mHandler.sendEmptyMessageDelayed(8, 500);
    }


    @Override
    protected void onStop() {
        super.onStop();
        videoRTCHelper.stopPreview();
        // Stores the previous total plus the time since onCreate. For example, 120000 ms stored
        // and 60000 ms since creation saves 180000 ms, which initData turns back into the
        // chronometer base.
        sharedPreferences.edit().putLong(courseId, tearchTime + (System.currentTimeMillis() - nowTime)).commit();
        chronometer.stop();
        mHandler.removeMessages(1002);
        mHandler.removeMessages(1001);
        mHandler.removeMessages(1005);
        mHandler.removeMessages(1013);
        mHandler.removeMessages(2008);
        mHandler.removeMessages(2020);
        mHandler.removeMessages(7);
        jifeimode.submitclasswhitefeiyongtime();

        new Thread() {
            @Override
            public void run() {

                EduCourseLogVo logVo = new EduCourseLogVo();
                logVo.setClientDevice(PkgUtil.isPad(mContext) ? "1" : "2");
                logVo.setVersion("3.9.8-106");
                logVo.setUserId(GlobalUtils.uid);
                logVo.setCourseId(courseId);
                logVo.setRemarks("学生退出一对多课堂");
                Map<String, Object> map = new HashMap<>();
                map.put("brand", logVo.getBrand());
                map.put("clientDevice", logVo.getClientDevice());
                map.put("clientType", logVo.getClientType());
                map.put("version", logVo.getVersion());
                map.put("model", logVo.getModel());
                map.put("remarks", logVo.getRemarks());
                map.put("sysVersion", logVo.getSysVersion());
                map.put("userId", logVo.getUserId());
                map.put("courseId", logVo.getCourseId());
                map.put("busiType", 2);
                RetrofitUtils.getInstance().insertCourseLog(RetrofitUtils.getJsonRequestBody(map)).enqueue(new Callback<GsonSimpleBean>() {
                    @Override
                    public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {


                    }

                    @Override
                    public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

                    }
                });

            }
        }.start();
        try {
            application.getService().setmMidiSenderCallback(null);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        store();
        if (whiteroom != null) {
            whiteHelp.leaveRoom();
        }
        white.destroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * Interrupting makes each worker's wait() throw, so it clears its queue and ends; ResloverMidi
     * also clears buffer and minput.
     */
    private void store() {
        try {
            mSendThread.interrupt();
            mResloverMidi.interrupt();
            mSendToPianoThread.interrupt();
        } catch (Exception e) {
        }
        starttime = 0;
        videoRTCHelper.leaveRoom();
    }

    @Override
    public void onBackPressed() {
        if (!isResume) {
            return;
        }
        DialogUtils dialogUtils = new DialogUtils(mContext);
        dialogUtils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                isfinish = true;
                whiteHelp.leaveRoom();
                finish();
            }

            @Override
            public void cancle() {

            }
        });
        dialogUtils.initDialog(getString(R.string.sure_leave_course));
    }

    /**
     * At most one network dialog at a time, and none while finishing or not resumed. The flag
     * selects the image for a bad local network or a bad remote network.
     */
    private void showNetDialog(boolean isNetBad) {
        if ((netDialog != null && netDialog.isShowing()) || mContext.isFinishing() || !isResume) {
            return;
        }
        DialogUtils dialogUtils = new DialogUtils(mContext);
        netDialog = dialogUtils.initDialog(R.layout.dialog_close_course_2);
        dialogUtils.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                netDialog.dismiss();
            }
        });
        ImageView bg = (ImageView) dialogUtils.getView(R.id.iv_bg);
        if (isNetBad) {
            bg.setImageResource(R.drawable.nidewangluo);
        } else {
            bg.setImageResource(R.drawable.duifangwangluo);
        }
    }

    private void studentJoinCourseComplex() {
    }

    /**
     * Created during activity construction, so it runs on the main thread. Codes used here: 1
     * unmute, 2 hide bad-network button, 3 hide hint, 4–7 student network labels, 9 teacher
     * status, 8 whiteboard rejoin, 1002 token request, 1007 teacher presence check, 1012 lost-MIDI
     * report, 2005/2009 auto-hide, 2008 network dialog, 2020 MIDI callback registration.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ends a MIDI burst: unmutes the local voice, hides the hint and keeps the
            // teacher-left notice while fewer than two members are in the room.
            if (msg.what == 1) {
                isMuteLocal = false;
                videoRTCHelper.mountVoice(false, false);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (videoRTCHelper.getRoomMemeberNum() < 2) {
                            bt_yunyin.setText(getResources().getText(R.string.teacher_lefttip));
                        } else {
                            bt_yunyin.setVisibility(View.INVISIBLE);
                        }
                        bt_yunyin2.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (msg.what == 2) {
                networdBad.setVisibility(View.INVISIBLE);
            } else if (msg.what == 3) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        bt_yunyin2.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (msg.what == 4) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (PkgUtil.isPad(mContext)) {
                            tvStudentNetwork.setText(getString(R.string.student1) + getString(R.string.lianghao));
                        } else {
                            tvStudentNetwork.setText(getString(R.string.student_network1) + getString(R.string.lianghao));
                        }
                    }
                });
            } else if (msg.what == 5) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (PkgUtil.isPad(mContext)) {
                            tvStudentNetwork.setText(getString(R.string.student1) + getString(R.string.yiban));
                        } else {
                            tvStudentNetwork.setText(getString(R.string.student_network1) + getString(R.string.yiban));
                        }
                    }
                });
            } else if (msg.what == 6) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (PkgUtil.isPad(mContext)) {
                            tvStudentNetwork.setText(getString(R.string.student1) + getString(R.string.jiaocha));
                        } else {
                            tvStudentNetwork.setText(getString(R.string.student_network1) + getString(R.string.jiaocha));
                        }
                    }
                });
            } else if (msg.what == 7) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (PkgUtil.isPad(mContext)) {
                            tvStudentNetwork.setText(getString(R.string.student1) + getString(R.string.offline));
                        } else {
                            tvStudentNetwork.setText(getString(R.string.student_network1) + getString(R.string.offline));
                        }

                        removeMessages(2008);
                        sendEmptyMessageDelayed(2008, 4000L);
                        try {
                            application.getService().getMyNetMidiDevice().sendStop();
                        } catch (Exception e) {
                        }
                    }
                });

            } else if (msg.what == 9) {
                //老师断线
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (PkgUtil.isPad(mContext)) {
                            if (videoRTCHelper.getUserInRoom(teacherid)) {
                                tvTearcherNetwork.setText(getString(R.string.teacher1) + getString(R.string.online));
                            } else {
                                tvTearcherNetwork.setText(getString(R.string.teacher1) + getString(R.string.offline));
                            }
                        } else {
                            if (videoRTCHelper.getUserInRoom(teacherid)) {
                                tvTearcherNetwork.setText(getString(R.string.teacher_network1) + getString(R.string.online));
                            } else {
                                tvTearcherNetwork.setText(getString(R.string.teacher_network1) + getString(R.string.offline));
                            }
                        }
                        if (!videoRTCHelper.getUserInRoom(teacherid)) {
                            jifeimode.submitclassyspfeiyongtime();
                            rlWhite.setVisibility(View.VISIBLE);
                            btnQupu.setVisibility(View.INVISIBLE);
                            localSurfaceView2.setVisibility(View.INVISIBLE);
                        }
                        try {
                            application.getService().getMyNetMidiDevice().sendStop();
                        } catch (Exception e) {
                        }
                    }
                });


            } else if (msg.what == 8) {
                mHandler.removeMessages(8);
                whiteHelp.joinRoom(uuid, roomtokern);
            } else if (msg.what == 1002) {
                RetrofitUtils.getInstance()
                        .getRoomTokenVsServiceType(application.getUserInfoData().getUserId(), courseId)
                        .enqueue(mcallpolicy.getCallbackInstance(MoreStudentPeilianActivity.this));
            } else if (msg.what == 1007) {
                if (!videoRTCHelper.getUserInRoom(teacherid)) {
                    onRemoteUserLeaveRoom(teacherid);
                }
            } else if (msg.what == 1012) {

                saveCourseFault(lost_midi, "midi同步丢音" + lost_midi + "次", 5);
                lost_midi = 0;
            } else if (msg.what == 2005) {

                btnQupu.setVisibility(View.GONE);
            } else if (msg.what == 2008) {
                showNetDialog(true);
            } else if (msg.what == 2009) {
                showzan.setVisibility(View.GONE);
            } else if (msg.what == 2020) {
                try {
                    application.getService().setmMidiSenderCallback(MoreStudentPeilianActivity.this);
                } catch (Exception e) {
                }
            }
        }
    };
    /**
     * Dispatches whiteboard events. Teacher MIDI goes to the piano; other events drive praise
     * animations and the layout.
     */
    private EventListener whiteeventlistener = new EventListener() {

        @Override
        public void onEvent(EventEntry eventEntry) {
            Log.e(TAG, eventEntry.getEventName());
            // Teacher MIDI is ignored when no piano is connected. Removing message 1 keeps the
            // voice muted while notes keep arriving.
            if (("onMidi" + teacherid).equals(eventEntry.getEventName())) {

                Log.e(TAG, "WhiteMidiData ");
                if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
                    Log.e(TAG, "如果未连接 ");
                    return;
                }
                mHandler.removeMessages(1);
                // The one-time piano setup runs on its own thread because it sleeps between the
                // configuration and start messages; a failure leaves isinitPiano false so the next
                // event tries again.
                new Thread() {
                    public void run() {
                        if (!isinitPiano && (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle)) {
                            try {
                                application.getService().getMyNetMidiDevice().writeConfigMsg((byte) 0xf0, (byte) 0x09, (byte) 0x01);
                                Thread.sleep(20);
                                application.getService().getMyNetMidiDevice().sendMsg("enjoy",100);
                                isinitPiano = true;
                            } catch (Exception e) {
                                isinitPiano = false;
                            }
                        }
                    }
                }.start();
                try {
                    // The payload is rebuilt into a MidiData with Gson. The first event of a burst
                    // stamps currenttimestamp, which starts the 200 ms hold in SendToPianoThread.
                    // Any parse failure drops the event silently.
                    MidiData mData = new Gson().fromJson(eventEntry.getPayload().toString(), MidiData.class);
                    if (currenttimestamp == 0) {
                        currenttimestamp = System.currentTimeMillis();
                    }
                    PlayMidi(mData);
                    Log.e(TAG, "收到midi " + ByteToInputStream.byteArrayToHexString(mData.mdatas));

                } catch (Exception ignored) {
                }
            } else {

                // Non-MIDI payloads are read as a map; it may be null, which the handlers below
                // check.
                final LinkedTreeMap map = (LinkedTreeMap) eventEntry.getPayload();
                if ("OnlineTechingZanEvent".equals(eventEntry.getEventName())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // A missing map or type shows animation 0; otherwise type is parsed as
                            // an integer, so "2" selects the third animation.
                            if (map == null) {
                                dianZan(0);
                            } else {
                                String type = (String) map.get("type");
                                if (TextUtils.isEmpty(type)) {
                                    dianZan(0);
                                } else {
                                    dianZan(Integer.valueOf(type));

                                }
                            }
                        }
                    });

                } else if ("OnlineTechingSwitechSPEvent2".equals(eventEntry.getEventName())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (rlWhite.getVisibility() == View.VISIBLE) {
                                bt_yunyin2.setVisibility(View.VISIBLE);
                                bt_yunyin2.setText(R.string.view_same_as_teacher);
                                rlWhite.setVisibility(View.INVISIBLE);
                                localSurfaceView2.setVisibility(View.VISIBLE);
                                mHandler.sendEmptyMessageDelayed(3, 5000);
                            }
                            // A type of "1" selects changeLocal2(false); a null map or any other
                            // type selects true.
                            changeLocal2(map == null || !"1".equals(map.get("type")));
                        }
                    });
                } else if ("OnlineTechingShowQupuEvent".equals(eventEntry.getEventName())) {
                    //老师白板
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bt_yunyin2.setVisibility(View.VISIBLE);
                            mHandler.sendEmptyMessageDelayed(3, 5000);
                            changeLocal2(true);
                            rlWhite.setVisibility(View.VISIBLE);
                            localSurfaceView2.setVisibility(View.INVISIBLE);
                            bt_yunyin2.setText(R.string.teacher_check_qupu);
                            btnQupu.setVisibility(View.INVISIBLE);
                        }
                    });


                } else if ("OnlineTechingInitlizedEvent".equals(eventEntry.getEventName())) {
                    //客户端初始化完成
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                } else if (("OnlineTechingInitlizedEvent" + teacherid).equals(eventEntry.getEventName())) {
                    //老师端启动播放
                    MidiData mData = new Gson().fromJson(eventEntry.getPayload().toString(), MidiData.class);
                    Log.e("LTZ", "get miditime:" + mData.mtimespace);
                }
            }
        }

    };

    @Override
    public void SendAMidi(byte[] datas) {
        try {
            if (whiteHelp.getRoomMembers() > 1) {
                Log.e(TAG, "SendAMidi " + ByteToInputStream.byteArrayToHexString(datas));
                minput.add(datas);
                mResloverMidi.startSolve();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Broadcasts grouped local MIDI as whiteboard events named "onMidi" plus this user's id.
     * ResloverMidi wakes it; it stops when interrupted and clears bytes.
     */
    private class SendThread extends Thread {

        public void startSolve() {
            synchronized (this) {
                this.notifyAll();
            }
        }

        @Override
        public void run() {

            synchronized (this) {
                while (true) {
                    try {
                        this.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        bytes.clear();
                        return;
                    }
                    // Skipped while the whiteboard is disconnected, so queued groups wait for a
                    // later wake-up. Removing message 3 keeps the hint visible while sending.
                    if (whiteroom != null) {
                        mHandler.removeMessages(3);
                        if (!bytes.isEmpty()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    bt_yunyin2.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                        // Example: with six queued groups, groups 1–4 are merged and sent when
                        // count passes 3, and groups 5–6 are left in mData and sent after the
                        // loop.
                        int count = 0;
                        MidiData mData = null;
                        // merge up to four queued messages into one event
                        while (!bytes.isEmpty()) {
                            synchronized (bytes) {
                                MidiData m = bytes.poll();
                                if (mData == null) {
                                    mData = m;
                                } else {
                                    mData.appendMidi(m.mdatas);
                                }
                                count++;
                                if (count > 3) {
                                    Log.e("LTZ", "发送了一个MIDI消息:onMidi" + GlobalUtils.uid + "....." + Arrays.toString(mData.mdatas));
                                    // An event whose first timestamp is more than 3 s old is
                                    // stamped with the current time before sending, so the
                                    // receiver's lateness check does not measure local queueing.
                                    if (System.currentTimeMillis() - mData.mtimespace > 3 * 1000) {
                                        mData.mtimespace = System.currentTimeMillis();
                                    }
                                    whiteHelp.dispatchMagixEvent("onMidi" + GlobalUtils.uid, mData);
                                    mData = null;
                                    count = 0;
                                }
                            }
                        }
                        // Hides the sending hint 700 ms after the batch unless another batch
                        // starts first.
                        mHandler.sendEmptyMessageDelayed(3, 700);
                        if (mData != null) {
                            Log.e("LTZ", "发送了一个MIDI消息:onMidi" + GlobalUtils.uid + "....." + Arrays.toString(mData.mdatas));
                            if (System.currentTimeMillis() - mData.mtimespace > 3 * 1000) {
                                mData.mtimespace = System.currentTimeMillis();
                            }
                            whiteHelp.dispatchMagixEvent("onMidi" + GlobalUtils.uid, mData);
                        }
                    }
                }
            }
        }
    }

    private final SendThread mSendThread = new SendThread();

    /**
     * Plays the sound and shows one of four animations for types 0–3; any other type keeps the
     * previous background. Message 2009 hides it after 2 s, and removing it first restarts that
     * delay on repeated praise.
     */
    private void dianZan(int type) {
        msoundhelper.play();
        switch (type) {
            case 0:
                showzan.setBackgroundResource(R.drawable.dianzangif);
                break;
            case 1:
                showzan.setBackgroundResource(R.drawable.jiayougif);
                break;
            case 2:
                showzan.setBackgroundResource(R.drawable.guzhanggif);
                break;
            case 3:
                showzan.setBackgroundResource(R.drawable.bixingif);
        }
        showzan.setVisibility(View.VISIBLE);
        mHandler.removeMessages(2009);
        mHandler.sendEmptyMessageDelayed(2009, 2000);
        Log.e(TAG, "getRoomMembers：" + whiteHelp.getRoomMembers());
    }


    @Override
    public MidiData loadmidi() {
        return null;
    }
}
