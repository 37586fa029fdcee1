/*
 * Runs one lesson room on the RTC SDK. The constructor configures and initialises the SDK, creates
 * the client with roomCallback, and creates the microphone track. jionRoom creates the camera and
 * custom video tracks and joins the room. The initPubsh* methods choose which local tracks to
 * unpublish, publish or queue, tracked in ispublishedTrack and needpublishTrack; queued tracks are
 * flushed when roomCallback reports CONNECTED. Remote tracks are subscribed by user id through
 * QNTrackMap, or directly when autoSub is set, and onSubscribed draws them on two pairs of views.
 * MIDI bytes travel as extra data on audio frames, and a static semaphore paces camera capture
 * starts and stops.
 */
package com.melveren.pianoclass_student.videocallimple;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.qiniu.droid.rtc.QNAudioDecryptListener;
import com.qiniu.droid.rtc.QNAudioEncryptListener;
import com.qiniu.droid.rtc.QNAudioFrameListener;
import com.qiniu.droid.rtc.QNAudioQualityPreset;
import com.qiniu.droid.rtc.QNAudioScene;
import com.qiniu.droid.rtc.QNAudioVolumeInfo;
import com.qiniu.droid.rtc.QNBeautySetting;
import com.qiniu.droid.rtc.QNCameraEventListener;
import com.qiniu.droid.rtc.QNCameraVideoTrack;
import com.qiniu.droid.rtc.QNCameraVideoTrackConfig;
import com.qiniu.droid.rtc.QNClientEventListener;
import com.qiniu.droid.rtc.QNConnectionDisconnectedInfo;
import com.qiniu.droid.rtc.QNConnectionState;
import com.qiniu.droid.rtc.QNCustomMessage;
import com.qiniu.droid.rtc.QNCustomVideoTrack;
import com.qiniu.droid.rtc.QNCustomVideoTrackConfig;
import com.qiniu.droid.rtc.QNLocalTrack;
import com.qiniu.droid.rtc.QNLogConfig;
import com.qiniu.droid.rtc.QNLogLevel;
import com.qiniu.droid.rtc.QNMediaRelayState;
import com.qiniu.droid.rtc.QNMicrophoneAudioTrack;
import com.qiniu.droid.rtc.QNMicrophoneAudioTrackConfig;
import com.qiniu.droid.rtc.QNNetworkGrade;
import com.qiniu.droid.rtc.QNNetworkQuality;
import com.qiniu.droid.rtc.QNNetworkQualityListener;
import com.qiniu.droid.rtc.QNPublishResultCallback;
import com.qiniu.droid.rtc.QNRTC;
import com.qiniu.droid.rtc.QNRTCClient;
import com.qiniu.droid.rtc.QNRTCSetting;
import com.qiniu.droid.rtc.QNRemoteAudioTrack;
import com.qiniu.droid.rtc.QNRemoteTrack;
import com.qiniu.droid.rtc.QNRemoteUser;
import com.qiniu.droid.rtc.QNRemoteVideoTrack;
import com.qiniu.droid.rtc.QNRemoteVideoTrackStats;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.qiniu.droid.rtc.QNTrack;
import com.qiniu.droid.rtc.QNVideoCaptureConfigPreset;
import com.qiniu.droid.rtc.QNVideoEncoderConfig;
import com.qiniu.droid.rtc.QNVideoFrame;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.callback.RTCvedioCallback;
import com.melveren.pianoclass_student.utils.MidiData;
import com.melveren.pianoclass_student.utils.RTCVideoHelper;
import com.melveren.rtcmodule.util.RtcConstants;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Semaphore;

import org.qnwebrtc.Size;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.GlobleStaticString;

/**
 * Implements the base helper's room, view, publish and subscribe operations. Every local track
 * except the microphone exists only after jionRoom, and ispublishedTrack and needpublishTrack are
 * also created there, so the publish and view methods need jionRoom to have run first.
 */
public class QNVideoCallImple extends RTCVideoHelper {
    /**
     * 声明需要的 client 对象实例
     */
    QNRTCClient mEngine;

    /**
     * 声明需要的本地 track 对象实例
     */
    private QNCameraVideoTrack mLocalVideoTrack;
    /**
     * Created in the constructor and destroyed by destroyLocalTracks; each successful publish
     * installs the encrypt listener that attaches outgoing MIDI to its frames.
     */
    private QNMicrophoneAudioTrack mLocalAudioTrack;
    /**
     * Custom video track tagged "wifiCamera", created in jionRoom and fed cropped frames by
     * sendWIFICamData; it is shown on the local2/remote2 view pair.
     */
    private QNCustomVideoTrack mLocalVideoTrack2;//wifi

    /**
     * 声明远端video 对象实例，可多个
     */
    private QNRemoteVideoTrack mRemoteVideoTrack, mRemoteVideoTrack2;
    /**
     * Set by onSubscribed, where the last audio track in each subscribed batch wins and gets the
     * decrypt listener and the current volume; mountVoice mutes only this track.
     */
    private QNRemoteAudioTrack mRemoteAudioTrack;

    QNRemoteTrack remoteVideoTrack;

    private final List<QNRemoteTrack> subTrack = new ArrayList<>();
    /**
     * Remote user id to the tracks that user published while autoSub was off. onUserPublished
     * stores the first list it gets for a user and appends later ones to it, onUserUnpublished
     * removes tracks from it, and subscribeTracks reads it.
     */
    private final Map<String, List<QNRemoteTrack>> QNTrackMap = new HashMap<>();

    /**
     * 声明摄像头采集参数
     */
    private QNCameraVideoTrackConfig cameraVideoTrackConfigHigh, cameraVideoTrackConfigLow;
    /**
     * 美颜参数设置，需要的参数
     */
    private final QNBeautySetting qnBeautySetting = new QNBeautySetting(1.0f, 0.8f, 0.8f);

    /**
     * Tags given to the high and low camera track configs built in the constructor.
     */
    protected final String phoneCameraH = "phoneCameraH";
    protected final String phoneCameraL = "phoneCameraL";
    /**
     * 当前房间的用户id
     */
    List<String> otherUser = new ArrayList<>();
    private final Map<String, List> otherUserTrackMap = new HashMap<>();

    /**
     * True once roomCallback has seen CONNECTED or RECONNECTED, reset by jionRoom. The initPubsh*
     * methods publish at once only while it is true; otherwise tracks stay in needpublishTrack.
     */
    boolean isLoginSuccess = false;

    /**
     * True once a publish has been issued for this join; the CONNECTED handler flushes
     * needpublishTrack only while it is false, so the queue is not published twice.
     */
    boolean isPublish = false;

    /**
     * Static, so it is shared by every instance along with captureStoppedSem. True while capture
     * is stopped or a stop has been requested, false once a start has been recorded.
     */
    private static boolean hasrequestStopPreview = true;
    /**
     * Holds one permit. A capture start takes it (in startPreview or onCaptureStarted), and
     * onCaptureStopped or leaveRoom gives it back, so a new start blocks until the previous
     * capture has reported that it stopped.
     */
    private static Semaphore captureStoppedSem;

    /**
     * Local tracks counted as published. A track is added when its publish request is issued, not
     * when the publish result arrives.
     */
    private List<QNLocalTrack> ispublishedTrack;
    /**
     * Local tracks waiting for the connection; jionRoom seeds it with the microphone track so the
     * first CONNECTED publishes at least audio.
     */
    private List<QNLocalTrack> needpublishTrack;

    Context mContext;

    RTCvedioCallback videoRoomStatuechange;

    HandlerThread handlerThread;

    /**
     * Set to true by jionRoom. initPubshObjects unpublishes the camera track only when it is
     * false, and initPubshDoubleView only when it is true.
     */
    boolean ishightbitrate = true;

    /**
     * local1/remote1 show the camera tracks, local2/remote2 the custom tracks and mhalf the half
     * layout. Each is cast to QNSurfaceView when a track plays on it, so the views passed in must
     * be of that type.
     */
    View local1, local2, remote1, remote2, mhalf;

    String roomID;
    String userID;
    String userName;

    // 本端与远端上行网络等级
    QNNetworkGrade slef;
    /**
     * slef and other hold the last grade already reported, so a notification goes out only when a
     * grade changes.
     */
    QNNetworkGrade other;

    /**
     * Layout of the custom-track pair. STU puts the local track on local2 and the remote one on
     * remote2; any other value swaps them.
     */
    VIDEOSHOW mCurrentWifiView = VIDEOSHOW.STU;

    /**
     * Set when a non-STU layout was asked for but no remote custom track existed, so the local
     * custom track was drawn on local2 anyway. It is cleared by setRoleWifiViewMode or by the next
     * STU publish.
     */
    private boolean mExceptionVIDESHOW = false;

    public QNVideoCallImple(Context mContext, RTCvedioCallback videoRoomStatuechange) {
        this.mContext = mContext;
        this.videoRoomStatuechange = videoRoomStatuechange;
        // Started here and quit in leaveRoom.
        handlerThread = new HandlerThread("messageQue");
        handlerThread.start();
        // The semaphore and its flag are created once per process. Later instances reuse them, so
        // leaveRoom hands back any permit still held so that the next instance's startPreview does
        // not block.
        if (captureStoppedSem == null) {
            hasrequestStopPreview = true;
            captureStoppedSem = new Semaphore(1);
        }
        // Kept for openSpeaker and closeSpeaker.
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        /**
         * 声明摄像头采集参数
         */
        cameraVideoTrackConfigHigh = new QNCameraVideoTrackConfig(phoneCameraH)
                .setVideoCaptureConfig(QNVideoCaptureConfigPreset.CAPTURE_1280x720)
                .setVideoEncoderConfig(new QNVideoEncoderConfig(640, 480, 20, 30 * 30));
        // The high config above captures 1280x720 and has encoder arguments 640, 480, 20 and 900
        // (30*30); this low config captures 640x480 and has encoder arguments 176, 144, 15 and
        // 200.
        cameraVideoTrackConfigLow = new QNCameraVideoTrackConfig(phoneCameraL)
                .setVideoCaptureConfig(QNVideoCaptureConfigPreset.CAPTURE_640x480)
                .setVideoEncoderConfig(new QNVideoEncoderConfig(176, 144, 15, 200));

        QNRTCSetting setting = new QNRTCSetting();
        // Every SDK option must be set before QNRTC.init below, which takes this settings object.
        setting.setMaintainResolution(false);
        // Preference 0, the default, enables the hardware codec unless Build.MODEL matches one
        // entry of a fixed list of models; 1 forces it off; any other value leaves the SDK
        // default.
        int VideoEnCoder = SharedPreferencesUtils
                .getInt("VideoEnCoder", 0);

        if (VideoEnCoder == 0) {
            setting.setHWCodecEnabled(!"LIO-AN00".equals(Build.MODEL) && !"TAS-AN00".equals(Build.MODEL)
                    && !"OXF-AN10".equals(Build.MODEL) && !"OXF-AN00".equals(Build.MODEL)
                    && !"MRX-AL09".equals(Build.MODEL) && !"BAH3-W09".equals(Build.MODEL)
                    && !"M2102K1AC".equals(Build.MODEL) && !"M2011K2C".equals(Build.MODEL)
                    && !"NTH-AN00".equals(Build.MODEL) && !"bla-al00".equalsIgnoreCase(Build.MODEL)
                    && !"MEIZU 18s".equalsIgnoreCase(Build.MODEL)
                    && !"M2012K10C".equalsIgnoreCase(Build.MODEL)
                    && !"M2012K11C".equalsIgnoreCase(Build.MODEL)
                    && !"REDME PRO".equalsIgnoreCase(Build.MODEL)
                    && !"M2101K9C".equalsIgnoreCase(Build.MODEL)
                    && !"SM-G9810".equalsIgnoreCase(Build.MODEL)
                    && !"ELZ-AN10".equalsIgnoreCase(Build.MODEL)
                    && !"ANY-AN00".equalsIgnoreCase(Build.MODEL)
                    && !"V2136A".equalsIgnoreCase(Build.MODEL)
                    && !"nam-al00".equalsIgnoreCase(Build.MODEL)
                    && !"pehm00".equalsIgnoreCase(Build.MODEL)
                    && !"pelm00".equalsIgnoreCase(Build.MODEL)
                    && !"peem00".equalsIgnoreCase(Build.MODEL)
                    && !"sm-g9980".equalsIgnoreCase(Build.MODEL)
                    && !"hebe-bd00".equalsIgnoreCase(Build.MODEL)
                    && !"pfjm10".equalsIgnoreCase(Build.MODEL)
                    && !"hera-bd00".equalsIgnoreCase(Build.MODEL)
                    && !"v2054a".equalsIgnoreCase(Build.MODEL)
                    && !"v2049A".equalsIgnoreCase(Build.MODEL)
                    && !"le2110".equalsIgnoreCase(Build.MODEL));

        } else if (VideoEnCoder == 1) {
            setting.setHWCodecEnabled(false);
        }

        // Preference 0 selects the VOICE_CHAT audio scene only for the listed models; 1, 2 and 3
        // always select it; any other value keeps the default scene.
        int AudioEnCoder = SharedPreferencesUtils.getInt("AudioEnCoder", 0);
        if (AudioEnCoder == 0) {
            if ("ANE-AL00".equals(Build.MODEL)
                    || "SEA-AL00".equals(Build.MODEL)
                    || "LLD-AL10".equals(Build.MODEL)
                    || "vivo X6S A".equals(Build.MODEL)
                    || "V1831A".equals(Build.MODEL)
                    || "OPPO R9st".equals(Build.MODEL)
                    || "BND-AL00".equals(Build.MODEL)
                    || "LLD-AL20".equals(Build.MODEL)
                    || "BAH-W09".equals(Build.MODEL)
                    || "V1913A".equals(Build.MODEL)
            ) {
                setting.setAudioScene(QNAudioScene.VOICE_CHAT);
            } else if ("vivo X9Plus".equals(Build.MODEL)
                    || "Redmi 5".equals(Build.MODEL)) {
                setting.setAudioScene(QNAudioScene.VOICE_CHAT);
            }
        } else if (AudioEnCoder == 1) {
            setting.setAudioScene(QNAudioScene.VOICE_CHAT);
        } else if (AudioEnCoder == 2) {
            setting.setAudioScene(QNAudioScene.VOICE_CHAT);
        } else if (AudioEnCoder == 3) {
            setting.setAudioScene(QNAudioScene.VOICE_CHAT);
        }
        // Init must come before createClient and before any track is created below. The static
        // mRTCInit flag lets destroy deinitialise the SDK only once.
        QNRTC.init(mContext, setting, null);
        RtcConstants.mRTCInit = true;
        QNRTC.setLogConfig(new QNLogConfig(mContext, QNLogLevel.VERBOSE));

        // 日志上传回调
        QNRTC.uploadLog((s, logStreamStatus, l) ->
                Log.d("jumper", "log fileName" + s + "code :" + logStreamStatus + " remaining " + l));

        //试验网络检查
        IQNNetworkQuality iqnNetworkQuality = new IQNNetworkQuality();

        // 创建 QNClient 对象
        mEngine = QNRTC.createClient(roomCallback);
        // With SDK auto-subscribe off, remote tracks are subscribed only by subscribeTracks,
        // subscribeTracksAudio or the autoSub path in onUserPublished. roomCallback is a field
        // initialiser, so it is already set when createClient runs above.
        mEngine.setAutoSubscribe(false);
        mEngine.setNetworkQualityListener(iqnNetworkQuality);

        // A high-quality stereo microphone track; it is published with the first needpublishTrack
        // flush after joining.
        mLocalAudioTrack = QNRTC.createMicrophoneAudioTrack(new QNMicrophoneAudioTrackConfig("TAG_AUDIO").setAudioQuality(QNAudioQualityPreset.HIGH_STEREO));
        if (mLocalAudioTrack != null) {
            mLocalAudioTrack.setAudioFrameListener(new IQNAudioFrameListener());
        }
        // Maps the stored 0–100 level to a playback gain in the same way as setPlayVolume: 100
        // gives (200-100)/100 = 1.0 and 50 gives 0.0. On the one special-cased model, 100 gives
        // (500-400)/100 = 1.0 and 80 gives 0.0.
        int volmue = SharedPreferencesUtils.getInt("volmue", 100);
        volume = (volmue * 2 - 100) / 100.0;
        if ("SM-T580".equals(Build.MODEL)) {
            volume = (volmue * 5 - 400) / 100.0;
        }

    }

    /**
     * Packs v big-endian. Index 0 takes bits 56–63, so 0x0102 becomes {0,0,0,0,0,0,1,2}. The
     * receiver reverses this with byteArrayToLong.
     */
    public byte[] long2byte(long v) {
        byte[] targets = new byte[8];
        int i;
        for (i = 0; i < 8; i++) {
            targets[i] = (byte) ((v >> (64 - (i + 1) * 8)) & 0xFF);
        }
        return targets;
    }

    /**
     * Reads the first 8 bytes as a big-endian long, the inverse of long2byte, so the array must
     * hold at least 8 bytes. Masking with 0xff keeps a negative byte from sign-extending over the
     * bits already shifted in.
     */
    public long byteArrayToLong(byte[] byteNum) {
        long num = 0;
        for (int ix = 0; ix < 8; ++ix) {
            num <<= 8;
            num |= (byteNum[ix] & 0xff);
        }
        return num;
    }

    AudioManager audioManager;

    /**
     * Voice-call volume saved by openSpeaker; -1 means nothing is saved, so closeSpeaker leaves
     * the volume alone.
     */
    private int currVolume = -1;

    //开启外放
    private void openSpeaker() {
        // Saves the current voice-call volume, then switches to in-call mode with the speakerphone
        // on and the volume at its maximum, but only when the speakerphone was off. Any exception
        // is printed and swallowed.
        try {
            currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                        AudioManager.STREAM_VOICE_CALL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //关闭外放
    public void closeSpeaker() {
        try {
            AudioManager audioManager = this.audioManager;
            if (audioManager != null) {
                // Restores only while the speaker is on, and the volume only if openSpeaker saved
                // one.
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    audioManager.setSpeakerphoneOn(false);
                    if (currVolume >= 0) {
                        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume,
                                AudioManager.STREAM_VOICE_CALL);
                        // Clearing the saved value makes a second close leave the volume as it is.
                        currVolume = -1;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tears down in order: leave the room, deinitialise the SDK, and after 1.5 s report the
     * release and drop the callback. Clearing the callback makes the SDK listeners below return
     * early from then on. new Handler() binds to the calling thread's Looper, so this must run on
     * a thread that has one. Any exception is swallowed.
     */
    @Override
    public void leaveRoom() {
        if (mEngine == null) {
            return;
        }
        try {
            if (mEngine != null) {
                mEngine.leave();
                mEngine = null;
            }
            destroy();
            new Handler().postDelayed(() -> {
                videoRoomStatuechange.onRTCReleaseSuccess();
                videoRoomStatuechange = null;
            }, 1500);
            // Nothing after this point needs the client.
            handlerThread.quit();
            mEngine = null;
            Log.e("OOLTZ", "leaveRoom mEngine = NULL");

            // Hands back a permit still held by a running capture, so the next startPreview,
            // possibly in a new instance, can take it.
            if (captureStoppedSem != null) {
                if (captureStoppedSem.availablePermits() == 0) {
                    captureStoppedSem.release();
                }
                hasrequestStopPreview = true;
            }
            // Undoes openSpeaker if the speakerphone is still on.
            closeSpeaker();
        } catch (Exception e) {

        }
    }

    /**
     * Stops capture only when a start was recorded. The permit is not released here;
     * onCaptureStopped releases it once the SDK confirms the stop.
     */
    @Override
    public void stopPreview() {
        if (mEngine == null) {
            return;
        }
        Log.e("OOLTZ", "startCapture stopCapture");
        if (!hasrequestStopPreview) {
            Log.e("OOLTZ", "startCapture stopCapture real");
            mLocalVideoTrack.stopCapture();
            hasrequestStopPreview = true;
        }
    }

    /**
     * When capture is marked stopped, takes the permit first, blocking the calling thread until
     * the previous capture has stopped, and then starts capture. Clearing the flag before
     * startCapture makes onCaptureStarted skip its own acquire, so only one path takes the permit
     * for this start.
     */
    @Override
    public void startPreview() {
        if (mEngine == null) {
            return;
        }
        Log.e("jumper", "captureStoppedSem. startPreview" + hasrequestStopPreview);
        if (hasrequestStopPreview) {
            try {
                captureStoppedSem.acquire();
                hasrequestStopPreview = false;
                Log.e("jumper", "captureStoppedSem. startPreview acquire in startCapture");
                mLocalVideoTrack.startCapture();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        Log.e("jumper", "captureStoppedSem. startPreview end" + hasrequestStopPreview);
        // Left false even when the acquire was interrupted, so the next call does not try to start
        // again.
        hasrequestStopPreview = false;
    }

    @Override
    public void setMirr(boolean checkit) {
        if (this.mEngine == null) {
            return;
        }
        // Needs the camera track that jionRoom creates.
        mLocalVideoTrack.setMirror(checkit);
    }

    /**
     * Switches to audio only. Any published camera or custom track is unpublished, and the camera
     * is detached from its view. The microphone is then published, or queued for the CONNECTED
     * handler when not yet connected, and unmuted.
     */
    @Override
    public void initPubshOnlyAudio() {
        if (this.mEngine == null) {
            return;
        }
        List<QNLocalTrack> mp = new ArrayList<>();
        if (ispublishedTrack.contains(mLocalVideoTrack)) {
            mp.add(mLocalVideoTrack);
            // Passing null takes the local camera off whatever view it was on.
            mLocalVideoTrack.play(null);
        }

        if (ispublishedTrack.contains(mLocalVideoTrack2)) {
            mp.add(mLocalVideoTrack2);
        }

        if (mp.size() > 0) {
            if (mEngine != null) {
                mEngine.unpublish(mp);
            }
            ispublishedTrack.removeAll(mp);
        }
        // Drops anything left queued so that only the microphone can be published below.
        needpublishTrack.clear();

        if (!ispublishedTrack.contains(mLocalAudioTrack)) {
            needpublishTrack.add(mLocalAudioTrack);
            if (isLoginSuccess) {
                isPublish = true;
                publish(needpublishTrack);
                ispublishedTrack.addAll(needpublishTrack);
                needpublishTrack.clear();
            } else {
                isPublish = false;
            }
        }

        mLocalAudioTrack.setMuted(false);
    }

    /**
     * Publishes the microphone and camera and takes the custom track down. The camera is also
     * unpublished first when ishightbitrate is false; in that case it is no longer listed as
     * published and is queued again below.
     */
    @Override
    public void initPubshObjects() {
        if (this.mEngine == null) {
            Log.e("jumper", "mEngine. == NULL initPubshObjects");
            return;
        }

        List<QNLocalTrack> mp = new ArrayList<>();
        if (ispublishedTrack.contains(mLocalVideoTrack2)) {
            mp.add(mLocalVideoTrack2);
        }

        if (!ishightbitrate) {
            if (ispublishedTrack.contains(mLocalVideoTrack)) {
                mp.add(mLocalVideoTrack);
            }
        }

        if (mp.size() > 0) {
            if (mEngine != null) {
                mEngine.unpublish(mp);
            }
            ispublishedTrack.removeAll(mp);
        }
        needpublishTrack.clear();

        if (!ispublishedTrack.contains(mLocalAudioTrack)) {
            needpublishTrack.add(mLocalAudioTrack);
        }

        if (!ispublishedTrack.contains(mLocalVideoTrack)) {
            needpublishTrack.add(mLocalVideoTrack);
            Log.e("jumper", "needpublishTrack.add SIZE:" + needpublishTrack.size());
            // In STU layout the camera goes to local1. In other layouts it goes to remote1 only
            // when a remote camera track exists to fill local1; otherwise it stays on local1.
            if (mCurrentLocalView == VIDEOSHOW.STU) {
                mLocalVideoTrack.play((QNSurfaceView) local1);
            } else {
                if (mRemoteVideoTrack == null) {
                    mLocalVideoTrack.play((QNSurfaceView) local1);
                } else {
                    mLocalVideoTrack.play((QNSurfaceView) remote1);
                }
            }
        }
        Log.e("jumper", "mEngine. isLoginSuccess " + isLoginSuccess);
        if (isLoginSuccess) {
            isPublish = true;
            if (needpublishTrack.size() > 0) {
                // Tracks are counted as published before the request goes out, so a later failure
                // in the publish result does not remove them.
                ispublishedTrack.addAll(needpublishTrack);
                Log.e("jumper", "initPubshObjects publishTracks(needpublishTrack):" + needpublishTrack.size());
                publish(needpublishTrack);
                needpublishTrack.clear();
            }
        } else {
            // The queue is kept for the CONNECTED handler, which publishes it once isPublish is
            // false.
            isPublish = false;
        }

        mLocalAudioTrack.setMuted(false);
    }

    /**
     * Publishes the custom track and the microphone. With isObjective false it also publishes the
     * camera; with isObjective true and a live connection it unpublishes the camera. Returns early
     * after leaveRoom has cleared the callback.
     */
    @Override
    public void initPubshExtObject(boolean isObjective) {
        if (mEngine == null) {
            return;
        }

        if (videoRoomStatuechange == null) {
            return;
        }

        needpublishTrack.clear();

        if (!ispublishedTrack.contains(mLocalAudioTrack)) {
            mLocalAudioTrack.setMuted(false);
            needpublishTrack.add(mLocalAudioTrack);
        }

        if (!ispublishedTrack.contains(mLocalVideoTrack2)) {
            needpublishTrack.add(mLocalVideoTrack2);
            if (mCurrentWifiView == VIDEOSHOW.STU) {
                // Coming back to STU after the fallback drawing, any remote custom track returns
                // to remote2 before the local one takes local2.
                if (mExceptionVIDESHOW) {
                    mExceptionVIDESHOW = false;
                    if (mRemoteVideoTrack2 != null) {
                        mRemoteVideoTrack2.play((QNSurfaceView) remote2);
                    }
                }
                mLocalVideoTrack2.play((QNSurfaceView) local2);
                videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.STU, true);
            } else {
                // With no remote custom track to fill local2, the local track stays on local2 and
                // the fallback is noted so a later STU publish can restore the layout.
                if (this.mRemoteVideoTrack2 == null) {
                    mExceptionVIDESHOW = true;
                    mLocalVideoTrack2.play((QNSurfaceView) local2);
                    videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.STU, true);
                } else {
                    mLocalVideoTrack2.play((QNSurfaceView) remote2);
                }
            }
        }

        if (!isObjective && !ispublishedTrack.contains(mLocalVideoTrack)) {
            needpublishTrack.add(mLocalVideoTrack);
            if (mCurrentLocalView == VIDEOSHOW.STU) {
                mLocalVideoTrack.play((QNSurfaceView) local1);
            } else {
                mLocalVideoTrack.play((QNSurfaceView) remote1);
            }
        }
        if (isLoginSuccess) {
            isPublish = true;
            // Done only while connected; when offline the camera stays published even though
            // isObjective is true.
            if (isObjective) {
                if (ispublishedTrack.contains(mLocalVideoTrack)) {
                    List<QNLocalTrack> mp = new ArrayList<>();
                    mp.add(mLocalVideoTrack);
                    mEngine.unpublish(mp);
                    ispublishedTrack.remove(mLocalVideoTrack);
                }
            }
            if (needpublishTrack.size() > 0) {
                publish(needpublishTrack);
                ispublishedTrack.addAll(needpublishTrack);
                needpublishTrack.clear();
            }
        } else {
            isPublish = false;
        }
        mLocalAudioTrack.setMuted(false);
    }

    /**
     * Publishes the microphone and camera, leaving the custom track as it is. When ishightbitrate
     * is true and the camera is already published, it is unpublished and then queued again at
     * once, because it is no longer in ispublishedTrack, so it is republished.
     */
    @Override
    public void initPubshDoubleView() {
        if (this.mEngine == null) {
            return;
        }

        List<QNLocalTrack> mp = new ArrayList<>();
        if (ishightbitrate) {
            if (ispublishedTrack.contains(mLocalVideoTrack)) {
                mp.add(mLocalVideoTrack);
            }
        }

        if (mp.size() > 0) {
            if (mEngine != null) {
                mEngine.unpublish(mp);
            }
            ispublishedTrack.removeAll(mp);
        }
        needpublishTrack.clear();

        if (!ispublishedTrack.contains(mLocalAudioTrack)) {
            mLocalAudioTrack.setMuted(false);
            needpublishTrack.add(mLocalAudioTrack);
        }

        if (!ispublishedTrack.contains(mLocalVideoTrack)) {
            needpublishTrack.add(mLocalVideoTrack);
            if (mCurrentLocalView == VIDEOSHOW.STU) {
                mLocalVideoTrack.play((QNSurfaceView) local1);
            } else {
                if (mRemoteVideoTrack == null) {
                    mLocalVideoTrack.play((QNSurfaceView) local1);
                } else {
                    mLocalVideoTrack.play((QNSurfaceView) remote1);
                }
            }
        }

        if (isLoginSuccess) {
            isPublish = true;
            if (needpublishTrack.size() > 0) {
                publish(needpublishTrack);
                ispublishedTrack.addAll(needpublishTrack);
                needpublishTrack.clear();
            }
        } else {
            isPublish = false;
        }

        mLocalAudioTrack.setMuted(false);
    }

    /*
     * 麦静音与所有remote声音
     * */
    @Override
    public void mountVoice(boolean localMute, boolean remoteMute) {
        if (mEngine == null) {
            return;
        }
        mLocalAudioTrack.setMuted(localMute);

        if (mRemoteAudioTrack != null) {
            mRemoteAudioTrack.setVolume(remoteMute ? 0 : volume);
        }
    }

    /**
     * Counts the joined remote users recorded by onUserJoined plus this user.
     */
    @Override
    public int getRoomMemeberNum() {
        return otherUser.size() + 1;
    }

    /**
     * Detaches the camera view and destroys the local tracks, then unpublishes the list, which
     * still holds the destroyed tracks' references. Nulling mContext makes the network listener
     * return early. Leaves the room last.
     */
    @Override
    public void resetRoom() {
        if (mEngine == null) {
            return;
        }
        mLocalVideoTrack.play(null);
        destroyLocalTracks();
        mEngine.unpublish(ispublishedTrack);
        mContext = null;
        ispublishedTrack.clear();
        QNTrackMap.clear();
        Log.e("OOLTZ", "stopCapture resetRoom");
        if (subTrack != null) {
            subTrack.clear();
        }
        leaveRoom();
    }


    /**
     * Views must be set before any track plays on them; they are stored as given.
     */
    @Override
    public void setViewLocaltoInit(View local11, View remote11) {
        this.local1 = local11;
        this.remote1 = remote11;
    }

    @Override
    public void setHalfViewLocaltoInit(View mhalf) {
        this.mhalf = mhalf;
    }

    /**
     * Mode 1 reports the current layout, switches to HALF and moves the camera to mhalf. Any other
     * mode puts the remote camera back on remote1 and the local camera on local1 but leaves
     * mCurrentLocalView unchanged.
     */
    @Override
    public void setHalfChange(int mode) {
        if (mEngine == null) {
            return;
        }
        if (mode == 1) {
            videoRoomStatuechange.videoShowChanged(mCurrentLocalView);
            mCurrentLocalView = VIDEOSHOW.HALF;
            if (mLocalVideoTrack != null) {
                mLocalVideoTrack.play((QNSurfaceView) mhalf);
            }
        } else {
            if (mRemoteVideoTrack != null) {
                mRemoteVideoTrack.play((QNSurfaceView) remote1);
            }
            if (mLocalVideoTrack != null) {
                mLocalVideoTrack.play((QNSurfaceView) local1);
            }
        }
    }

    /**
     * Returns before checking the client when the layout already matches, so setting the same
     * layout twice does nothing. STU puts the local camera on local1 and the remote one on
     * remote1; any other layout swaps them.
     */
    @Override
    public void setRoleLocalViewMode(VIDEOSHOW mOnMicVideoModeToSetModel) {
        if (mCurrentLocalView == mOnMicVideoModeToSetModel) {
            return;
        }
        if (mEngine == null) {
            return;
        }
        videoRoomStatuechange.videoShowChanged(mOnMicVideoModeToSetModel);
        mCurrentLocalView = mOnMicVideoModeToSetModel;
        if (mOnMicVideoModeToSetModel == VIDEOSHOW.STU) {//学生模式下显示老师
            mLocalVideoTrack.play((QNSurfaceView) local1);
            if (mRemoteVideoTrack != null) {
                mRemoteVideoTrack.play((QNSurfaceView) remote1);
            }
        } else {
            mLocalVideoTrack.play((QNSurfaceView) remote1);
            if (mRemoteVideoTrack != null) {
                mRemoteVideoTrack.play((QNSurfaceView) local1);
            }
        }
    }

    @Override
    public void setViewLocaltoInit2(View local22, View remote22) {
        this.local2 = local22;
        this.remote2 = remote22;
    }


    /**
     * Sets the layout of the custom-track pair and reports to the callback whether local2 shows a
     * live track. In a non-STU layout the local custom track is drawn only if it is published.
     */
    @Override
    public void setRoleWifiViewMode(VIDEOSHOW mOnMicVideoModeToSetModel) {
        if (this.mEngine == null) {
            return;
        }
        mExceptionVIDESHOW = false;
        mCurrentWifiView = mOnMicVideoModeToSetModel;
        if (mOnMicVideoModeToSetModel == VIDEOSHOW.STU) {//学生模式下显示老师
            mLocalVideoTrack2.play((QNSurfaceView) local2);
            videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.STU, ispublishedTrack.contains(mLocalVideoTrack2));
            if (mRemoteVideoTrack2 != null) {
                mRemoteVideoTrack2.play((QNSurfaceView) remote2);
            }
        } else {
            if (ispublishedTrack.contains(mLocalVideoTrack2)) {
                mLocalVideoTrack2.play((QNSurfaceView) remote2);
            }
            if (mRemoteVideoTrack2 != null) {
                mRemoteVideoTrack2.play((QNSurfaceView) local2);
                videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.TECH, true);
            } else {
                videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.TECH, false);
            }
        }
        // After 20 ms on the calling thread's Looper, hides local2 and shows it again, so the view
        // is shown anew after its track changed.
        new Handler().postDelayed(() -> {
            try {
                local2.setVisibility(View.INVISIBLE);
                local2.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 20);
    }

    /**
     * isFront is ignored: each call toggles the camera, and no result callback is given.
     */
    @Override
    public void switchCamera(boolean isFront) {
        if (mEngine == null) {
            return;
        }
        mLocalVideoTrack.switchCamera(null);
    }


    @Override
    public void sendSystemMessage(String message, String ponitTo) {
        if (mEngine == null) {
            return;
        }
        // An empty or null target passes a null recipient list; otherwise the list holds the
        // single given id. Both overloads use the same fixed message id.
        if (TextUtils.isEmpty(ponitTo)) {
            mEngine.sendMessage(null, "123456", message);
        } else {
            List<String> to = new ArrayList<>();
            to.add(ponitTo);
            mEngine.sendMessage(to, "123456", message);
        }
    }

    @Override
    public void sendSystemMessage(String message) {
        if (this.mEngine == null) {
            return;
        }
        mEngine.sendMessage(null, "123456", message);
    }


    /**
     * Crop geometry cached between frames by sendWIFICamData: offsets and lengths into a
     * semi-planar 4:2:0 frame and the reused output buffer.
     */
    int lastwidth = 0, lastheight = 0;
    int ystart, ylen, uvstart, uvlen;
    byte[] newbytes;
    boolean setwh = false;

    /**
     * Crops a band of width × (width/scale) rows that ends 65 rows above the frame's bottom edge,
     * copying its luma rows and then its interleaved chroma rows. It pushes the crop as a frame of
     * that smaller height, which matches the custom track's encoder height set in jionRoom. Frames
     * are dropped until the custom track has a track ID.
     */
    @Override
    public void sendWIFICamData(byte[] data, int width, int height, long nstime) {
        if (mLocalVideoTrack2 != null && !TextUtils.isEmpty(mLocalVideoTrack2.getTrackID())) {
            if (lastheight != width || lastwidth != height) {
                lastwidth = width;
                lastheight = height;
                setwh = false;
            }

            // Example, taking scale as 2.0, width 1280 and height 960: crop height 640, ylen
            // 819200, uvlen 640*640 = 409600, ystart 1280*(960-65-640) = 326400, uvstart 1228800 +
            // (255>>1)*1280 = 1391360.
            if (!setwh) {
                setwh = true;
                ylen = width * (int) ((float) width / scale);
                uvlen = (width >> 1) * (int) ((float) width / scale);

                newbytes = new byte[ylen + uvlen];
                ystart = width * (height - 65 - (int) ((float) width / scale));
                uvstart = width * height + ((height - 65 - (int) ((float) width / scale)) >> 1) * width;
            }

            // The crop must fit inside data. A frame too short for the computed offsets throws
            // IndexOutOfBoundsException, which is not caught here.
            System.arraycopy(data, ystart, newbytes, 0, ylen);
            System.arraycopy(data, uvstart, newbytes, ylen, uvlen);
            QNVideoFrame qnVideoFrame = new QNVideoFrame();
            qnVideoFrame.width = width;
            qnVideoFrame.buffer = newbytes;
            qnVideoFrame.height = (int) (width / scale);
            qnVideoFrame.timestampNs = nstime;
            mLocalVideoTrack2.pushVideoFrame(qnVideoFrame);
        }
    }

    /**
     * True while a remote custom track from onSubscribed is held. Only the autoSub branch of
     * onUserUnpublished clears it.
     */
    @Override
    public boolean isOtherWifiPublish() {
        return mRemoteVideoTrack2 != null;
    }

    @Override
    public boolean isLocalWifiPublish() {
        return ispublishedTrack.contains(mLocalVideoTrack2);
    }

    /**
     * Reports only whether the client still exists, that is, whether leaveRoom has not run.
     */
    @Override
    public boolean isFirstUser() {
        return mEngine != null;
    }

    /**
     * Only turning autoSub off reaches the SDK. Turning it on keeps SDK auto-subscribe off and
     * relies on onUserPublished subscribing each published list itself.
     */
    @Override
    public void setAutoSub(boolean open) {
        super.setAutoSub(open);
        if (!open) {
            mEngine.setAutoSubscribe(false);
        }
    }

    @Override
    public boolean getUserInRoom(String id) {
        if (mEngine == null) {
            return false;
        }
        // Linear search of the SDK's remote users by exact id match.
        List<QNRemoteUser> allUsers = mEngine.getRemoteUsers();
        for (QNRemoteUser user : allUsers) {
            if (user.getUserID().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The whole-user track list currently subscribed through subscribeTracks. It is the same list
     * object stored in QNTrackMap, not a copy.
     */
    List<QNRemoteTrack> otherTrack;

    /**
     * Keeps at most one user's full track set subscribed. The previous set is dropped first, even
     * when the new id has not joined or has no recorded tracks.
     */
    @Override
    public void subscribeTracks(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (mEngine == null) {
            return;
        }
        if (otherTrack != null) {
            mEngine.unsubscribe(otherTrack);
            otherTrack = null;
        }
        if (otherUser.contains(id)) {
            if (QNTrackMap.get(id) != null) {
                otherTrack = QNTrackMap.get(id);
                mEngine.subscribe(otherTrack);
            }

        }
    }

    @Override
    public void unSubscribeTracks(String id) {
        if (mEngine == null) {
            return;
        }
        if (otherTrack != null) {
            mEngine.unsubscribe(otherTrack);
            otherTrack = null;
        }

    }

    /**
     * Latest list from onUserPublished while autoSub is on. It is unsubscribed on RECONNECTING and
     * subscribed again 2 s after RECONNECTED.
     */
    List<QNRemoteTrack> autosublist = null;

    /**
     * One-element list holding the audio track subscribed by subscribeTracksAudio.
     */
    List<QNRemoteTrack> audioTrack;

    /**
     * Subscribes only the first audio track among the user's recorded tracks. The previous
     * audioTrack list is replaced without being unsubscribed.
     */
    @Override
    public void subscribeTracksAudio(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (mEngine == null) {
            return;
        }
        if (otherUser.contains(id)) {
            if (QNTrackMap.get(id) != null) {
                for (QNRemoteTrack qnRemoteTrack : (List<QNRemoteTrack>) QNTrackMap.get(id)) {
                    if (qnRemoteTrack.isAudio()) {
                        audioTrack =
                                new ArrayList<>();
                        audioTrack.add(qnRemoteTrack);
                        mEngine.subscribe(audioTrack);
                        break;
                    }
                }
            }

        }
    }

    /**
     * The id is ignored; whatever audioTrack holds is unsubscribed, and the reference is kept.
     */
    @Override
    public void unSubscribeTracksAudio(String id) {
        if (mEngine == null) {
            return;
        }
        if (audioTrack != null) {
            mEngine.unsubscribe(audioTrack);
        }

    }

    /**
     * Calls super first, so the base class's state is updated even when the client is gone.
     * Unsubscribes the three remote track fields one by one; the fields themselves are not
     * cleared.
     */
    @Override
    public void unSubscribeTracks() {
        super.unSubscribeTracks();
        if (mEngine == null) {
            return;
        }
        if (subTrack != null) {
            mEngine.unsubscribe(mRemoteAudioTrack);
            mEngine.unsubscribe(mRemoteVideoTrack);
            mEngine.unsubscribe(mRemoteVideoTrack2);
            subTrack.clear();
        }
    }

    /**
     * Playback gain for remote audio, computed from the stored level in the constructor and by
     * setPlayVolume.
     */
    double volume;

    /**
     * Maps progress to a gain: 100 gives 1.0, 75 gives 0.5 and 50 gives 0.0; on the special-cased
     * model 100 gives 1.0 and 80 gives 0.0. The gain is stored even when the client is gone, so
     * onSubscribed applies it later, but then the method returns false.
     */
    @Override
    public boolean setPlayVolume(int progress) {
        volume = (progress * 2 - 100) / 100.0;
        if ("SM-T580".equals(Build.MODEL)) {
            volume = (progress * 5 - 400) / 100.0;
        }
        if (this.mEngine == null) {
            return false;
        }
        // Applies the gain to audio tracks in each of the three subscription lists;
        // mRemoteAudioTrack gets it only through onSubscribed.
        if (otherTrack != null) {
            for (QNRemoteTrack qnRemoteTrack : otherTrack) {
                if (qnRemoteTrack.isAudio()) {
                    ((QNRemoteAudioTrack) qnRemoteTrack).setVolume(volume);
                }
            }
        }
        if (audioTrack != null) {
            for (QNRemoteTrack qnRemoteTrack : audioTrack) {
                if (qnRemoteTrack.isAudio()) {
                    ((QNRemoteAudioTrack) qnRemoteTrack).setVolume(volume);
                }
            }
        }
        if (autosublist != null) {
            for (QNRemoteTrack qnRemoteTrack : autosublist) {
                if (qnRemoteTrack.isAudio()) {
                    ((QNRemoteAudioTrack) qnRemoteTrack).setVolume(volume);
                }
            }
        }
        return true;
    }

    /**
     * 发布本地音视频 track
     */
    private void publish(List<QNLocalTrack> tracks) {
        Log.d("jumper", "======publish:" + tracks.size());
        mEngine.publish(new IQNPublishResultCallback(), tracks);
    }

    // 销毁本地 Track
    private void destroyLocalTracks() {
        if (mLocalVideoTrack != null) {
            mLocalVideoTrack.destroy();
            mLocalVideoTrack = null;
        }
        if (mLocalVideoTrack2 != null) {
            mLocalVideoTrack2.destroy();
            mLocalVideoTrack2 = null;
        }
        if (mLocalAudioTrack != null) {
            mLocalAudioTrack.destroy();
            mLocalAudioTrack = null;
        }
    }

    /**
     * A no-op; outgoing MIDI is pulled by the encrypt listener installed in onPublished instead.
     */
    @Override
    public void sendMidiMessage(String roomID, int sysCurrentFrameCount) {

    }


    /**
     * Deinitialises the SDK at most once per init, guarded by the shared static flag that the
     * constructor sets.
     */
    @Override
    public void destroy() {
        if (RtcConstants.mRTCInit) {
            QNRTC.deinit();
            RtcConstants.mRTCInit = false;
        }
    }

    /**
     * Resets this session's login and publish state and the track lists, and queues the
     * microphone. It then creates the custom track and the beauty-enabled camera track before
     * joining, so the CONNECTED callback has tracks to publish. The speakerphone is turned on when
     * the stored AudioYangShenQI preference is 1.
     */
    @Override
    public void jionRoom(String roomID, String id, String name) {
        this.userID = id;
        this.userName = name;
        this.roomID = roomID;
        this.isLoginSuccess = false;
        this.isPublish = false;
        ispublishedTrack = new ArrayList<>();
        needpublishTrack = new ArrayList<>();
        needpublishTrack.add(mLocalAudioTrack);

        // The encoder height is 1280/scale, for example 640 when scale is 2.0, matching the crop
        // height that sendWIFICamData pushes for a 1280-wide frame.
        mLocalVideoTrack2 = QNRTC.createCustomVideoTrack(new QNCustomVideoTrackConfig("wifiCamera").setVideoEncoderConfig(new QNVideoEncoderConfig(1280, (int) (1280.0f / scale), 25, 30 * 30)));
        mLocalVideoTrack = QNRTC.createCameraVideoTrack(cameraVideoTrackConfigHigh);
        mLocalVideoTrack.setBeauty(qnBeautySetting);
        mLocalVideoTrack.setCameraEventListener(new IQNCaptureVideoCallback());
        ishightbitrate = true;
        mEngine.join(roomID);
        int oudput = SharedPreferencesUtils.getInt("AudioYangShenQI", 0);
        if (oudput == 1) {
            openSpeaker();
        }
    }

    /**
     * Turns network reports into status strings: own uplink grade first, then the first remote
     * user's grade. Each is reported only when it differs from the stored grade. GOOD, EXCELLENT
     * and any other grade share one string, so moving between GOOD and EXCELLENT reports nothing.
     */
    class IQNNetworkQuality implements QNNetworkQualityListener {
        @Override
        public void onNetworkQualityNotified(QNNetworkQuality networkQuality) {
            if (videoRoomStatuechange == null) {
                return;
            }
            // mContext is nulled by resetRoom, and the string lookups below need it.
            if (mContext == null) {
                return;
            }
            switch (networkQuality.uplinkNetworkGrade) {
                case FAIR:
                    if (slef != QNNetworkGrade.FAIR) {
                        videoRoomStatuechange.onNetStatueUpate(mContext.getString(R.string.yiban), null);
                    }
                    break;
                case POOR:
                    if (slef != QNNetworkGrade.POOR) {
                        videoRoomStatuechange.onNetStatueUpate(mContext.getString(R.string.jiaocha), null);
                    }
                    break;
                case INVALID:
                    if (slef != QNNetworkGrade.INVALID) {
                        videoRoomStatuechange.onNetStatueUpate(GlobleStaticString.offline1, null);
                    }
                    break;
                default:
                    if (slef != QNNetworkGrade.GOOD) {
                        if (slef != QNNetworkGrade.EXCELLENT) {
                            videoRoomStatuechange.onNetStatueUpate(mContext.getString(R.string.lianghao), null);
                        }
                    }
                    break;
            }
            slef = networkQuality.uplinkNetworkGrade;
            // 只取第一个远端用户的网络质量
            Set<Map.Entry<String, QNNetworkQuality>> entrySet = mEngine.getUserNetworkQuality().entrySet();
            // Only the first entry the map's iteration yields is read; the break below ends the
            // loop.
            for (Map.Entry<String, QNNetworkQuality> stringQNNetworkQualityEntry : entrySet) {
                QNNetworkQuality qualityy = stringQNNetworkQualityEntry.getValue();
                switch (qualityy.uplinkNetworkGrade) {
                    case FAIR:
                        if (other != QNNetworkGrade.FAIR) {
                            videoRoomStatuechange.onNetStatueUpate(null, mContext.getString(R.string.yiban));
                        }
                        break;
                    case POOR:
                        if (other != QNNetworkGrade.POOR) {
                            videoRoomStatuechange.onNetStatueUpate(null, mContext.getString(R.string.jiaocha));
                        }
                        break;
                    case INVALID:
                        if (other != QNNetworkGrade.INVALID) {
                            videoRoomStatuechange.onNetStatueUpate(null, GlobleStaticString.offline1);
                        }
                        break;
                    default:
                        if (other != QNNetworkGrade.GOOD) {
                            if (other != QNNetworkGrade.EXCELLENT) {
                                videoRoomStatuechange.onNetStatueUpate(null, mContext.getString(R.string.lianghao));
                            }
                        }
                        break;
                }
                other = qualityy.uplinkNetworkGrade;
                break;
            }
            // Checks one remote video track's stats on every report, not only on change. A
            // landscape frame (width greater than height) is treated as the remote custom camera,
            // which is reported on when the downlink bitrate is above 100.
            Set<Map.Entry<String, QNRemoteVideoTrackStats>> entrySet2 = mEngine.getRemoteVideoTrackStats().entrySet();
            for (Map.Entry<String, QNRemoteVideoTrackStats> statsEntry : entrySet2) {
                QNRemoteVideoTrackStats stats = statsEntry.getValue();
                if (stats.uplinkFrameWidth > stats.uplinkFrameHeight) {
                    if (stats.downlinkBitrate > 100) {
                        videoRoomStatuechange.remotewificameraNotify(true);
                    } else {
                        videoRoomStatuechange.remotewificameraNotify(false);
                    }
                }
                Log.d("jumper", "QNRemoteVideoTrackStats远端" + "======宽：" + stats.uplinkFrameWidth + "==高：" + stats.uplinkFrameHeight);
                break;
            }

        }
    }

    /**
     * Reads byteLength bytes into a local array and flips the buffer. A buffer shorter than
     * byteLength throws an exception, which is caught and printed.
     */
    class IQNAudioFrameListener implements QNAudioFrameListener {

        @Override
        public void onAudioFrameAvailable(ByteBuffer byteBuffer, int byteLength, int sampleRate, int channelCount, int bitDepth) {
            try {
                if (videoRoomStatuechange == null) {
                    return;
                }
                byte[] data = new byte[byteLength];
                byteBuffer.remaining();
                byteBuffer.get(data, 0, byteLength);
                byteBuffer.flip();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Parses the extra data written by onPutExtraData: byte 0 is 0xFF, byte 1 has its high bit set
     * and holds the length in its low 6 bits, then come the MIDI bytes and an 8-byte big-endian
     * timestamp. For 2 MIDI bytes the header is FF 82 and the total is 2+2+8 = 12 bytes.
     */
    class IQNAudioDecryptListener implements QNAudioDecryptListener {

        @Override
        public void onGetExtraData(ByteBuffer extraData, int dataSize) {
            MidiData midiData = new MidiData();
            // Only bytes inside both the reported size and the buffer limit are trusted; absolute
            // get(i) calls are used, so the buffer's position does not matter.
            int available = Math.min(dataSize, extraData.limit());
            if (available >= 2) {
                extraData.rewind();
                int mark = extraData.get(0) & 0xFF;
                if (mark == 255 && (extraData.get(1) & 0x80) == 128) {
                    // Only 6 bits carry the length, so a payload survives the round trip only if
                    // it is at most 63 bytes long.
                    int length = extraData.get(1) & 0x3f;
                    // A truncated block is dropped without notifying anyone.
                    if (available < 2 + length + 8) {
                        return;
                    }
                    midiData.mdatas = new byte[length];
                    for (int i = 2; i < 2 + length; i++) {
                        midiData.mdatas[i - 2] = extraData.get(i);
                    }
                    byte[] bytes = new byte[8];
                    for (int i = 2 + length; i < 2 + length + 8; i++) {
                        bytes[i - 2 - length] = extraData.get(i);
                    }
                    midiData.mtimespace = byteArrayToLong(bytes);
                    if (videoRoomStatuechange != null) {
                        videoRoomStatuechange.onMidireceiver(midiData);
                    }
                    Log.e("LTZ","七牛这边传输MIDI");
                }

            }
        }

        @Override
        public int onDecrypt(ByteBuffer buffer, int oriLength, ByteBuffer extraData) {
            return 0;
        }

        @Override
        public int onSetMaxDecryptSize(int oriLength) {
            return 0;
        }


    }

    /**
     * On publish success, attaches MIDI pulled from the callback to outgoing microphone frames.
     */
    class IQNPublishResultCallback implements QNPublishResultCallback {
        @Override
        public void onPublished() {
            Log.e("jumper", "onLocalPublished");
            mLocalAudioTrack.setAudioEncryptListener(new QNAudioEncryptListener() {
                @Override
                public int onPutExtraData(ByteBuffer extraBuffer, int oriLength) {
                    if (videoRoomStatuechange == null) {
                        return 0;
                    }
                    // Pulls at most one MidiData per audio frame; null means nothing to attach to
                    // this frame.
                    MidiData midi = videoRoomStatuechange.loadmidi();
                    if (midi != null) {
                        // 附加数据格式：0xFF 标记、0x80|长度、MIDI 数据、8 字节时间
                        extraBuffer.rewind();
                        // Writes from the start of the buffer; the buffer must have room for 2 +
                        // payload + 8 bytes.
                        extraBuffer.put((byte) 0xFF);
                        extraBuffer.put((byte) (0x80 | midi.mdatas.length));
                        extraBuffer.put(midi.mdatas);
                        extraBuffer.put(long2byte(midi.mtimespace));
                        extraBuffer.flip();
                        // After flip, remaining equals the bytes written: 3 MIDI bytes give 2+3+8
                        // = 13.
                        return extraBuffer.remaining();
                    } else {
                        return 0;
                    }
                }

                @Override
                public int onEncrypt(ByteBuffer byteBuffer, int i, ByteBuffer byteBuffer1) {
                    return 0;
                }

                @Override
                public int onSetMaxEncryptSize(int i) {
                    return 0;
                }
            });

            if (videoRoomStatuechange == null) {
                return;
            }
            if (mEngine == null) {
                return;
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
        }

    }
    /**
     * Reports connection state to the callback as 0 for CONNECTED or RECONNECTED and 1 for any
     * other state. It also flushes queued publishes and keeps the remote-user and track
     * bookkeeping that the subscribe methods read.
     */
    QNClientEventListener roomCallback = new QNClientEventListener() {

        @Override
        public void onConnectionStateChanged(QNConnectionState state, QNConnectionDisconnectedInfo info) {
            if (videoRoomStatuechange == null) {
                return;
            }
            if (mEngine == null) {
                return;
            }
            Log.e("jumper", "onRoomStaeChanged:" + state.ordinal());
            videoRoomStatuechange.roomStateChange(state == QNConnectionState.CONNECTED || state == QNConnectionState.RECONNECTED ? 0 : 1);
            // The first connection marks login and publishes whatever is queued, unless a publish
            // was already issued for this join.
            if (state == QNConnectionState.CONNECTED) {
                isLoginSuccess = true;
                if (!isPublish) {
                    isPublish = true;
                    ispublishedTrack.addAll(needpublishTrack);
                    Log.e("jumper", "needpublishTrack size:" + needpublishTrack.size());
                    publish(needpublishTrack);
                    needpublishTrack.clear();
                }
            } else if (state == QNConnectionState.RECONNECTED) {
                // Publishes the queue only when no connection was seen before, then marks login.
                // After 2 s it subscribes the autoSub list again; that list was dropped on
                // RECONNECTING.
                if (isLoginSuccess == false && isPublish == false) {
                    isPublish = true;
                    if (needpublishTrack.size() > 0) {
                        ispublishedTrack.addAll(needpublishTrack);
                        publish(needpublishTrack);
                        needpublishTrack.clear();
                    }
                }
                isLoginSuccess = true;
                new Handler().postDelayed(() -> {
                    if (autoSub) {
                        if (autosublist != null) {
                            mEngine.subscribe(autosublist);
                            Log.e("LTZ", "subscribeTracks list:" + autosublist.size());
                        }
                    }
                }, 2000);
            } else if (state == QNConnectionState.RECONNECTING) {
                // Unsubscribes the autoSub list while reconnecting; the RECONNECTED branch
                // subscribes it again.
                if (autoSub) {
                    if (autosublist != null) {
                        mEngine.unsubscribe(autosublist);
                    }
                }
            }
        }

        @Override
        public void onUserJoined(String remoteUserID, String userData) {
            // No duplicate check; this list gates subscribeTracks and feeds getRoomMemeberNum.
            otherUser.add(remoteUserID);
            if (videoRoomStatuechange != null) {
                videoRoomStatuechange.onRemoteUserJionRoom(remoteUserID);
            }
        }

        @Override
        public void onUserReconnecting(String remoteUserID) {

        }

        @Override
        public void onUserReconnected(String remoteUserID) {

        }

        @Override
        public void onUserLeft(String remoteUserID) {
            // Removes one occurrence; the user's entry in QNTrackMap is left in place.
            otherUser.remove(remoteUserID);
            if (videoRoomStatuechange != null) {
                videoRoomStatuechange.onRemoteUserLeaveRoom(remoteUserID);
            }
        }

        @Override
        public void onUserPublished(String remoteUserID, List<QNRemoteTrack> remoteTracks) {
            // With autoSub the tracks are subscribed at once and remembered for reconnection.
            // Otherwise they are recorded per user for subscribeTracks: the first list is stored
            // as given, and later lists are appended to it.
            if (autoSub) {
                autosublist = remoteTracks;
                mEngine.subscribe(remoteTracks);
            } else {
                List<QNRemoteTrack> lis = QNTrackMap.get(remoteUserID);
                if (lis == null) {
                    QNTrackMap.put(remoteUserID, remoteTracks);
                } else {
                    lis.addAll(remoteTracks);
                }
            }
            if (videoRoomStatuechange != null) {
                videoRoomStatuechange.onRemotePublished(remoteUserID, remoteTracks);
            }

        }

        @Override
        public void onUserUnpublished(String remoteUserID, List<QNRemoteTrack> remoteTracks) {
            if (mEngine == null) {
                return;
            }
            if (videoRoomStatuechange == null) {
                return;
            }
            // With autoSub, video fields are cleared by tag: "wifiCamera" or "camera" clears the
            // custom-track slot, and any other video tag clears the main slot. The other branch
            // only updates QNTrackMap, so the remote track fields keep their values.
            if (autoSub) {
                autosublist = null;
                mEngine.unsubscribe(remoteTracks);
                for (QNTrack track : remoteTracks) {
                    if (track.isVideo()) {
                        if ("wifiCamera".equals(track.getTag()) || "camera".equals(track.getTag())) {
                            mRemoteVideoTrack2 = null;
                        } else {
                            mRemoteVideoTrack = null;
                        }
                    }
                }
            } else {
                List<QNRemoteTrack> lis = QNTrackMap.get(remoteUserID);
                if (lis != null) {
                    lis.removeAll(remoteTracks);
                }
                mEngine.unsubscribe(remoteTracks);
            }
            videoRoomStatuechange.onRemoteUnpublished(remoteUserID, remoteTracks);
        }

        @Override
        public void onSubscribed(String s, List<QNRemoteAudioTrack> list, List<QNRemoteVideoTrack> list1) {
            if (videoRoomStatuechange == null) {
                return;
            }
            // Every subscription first reports the remote side's network status as the good-status
            // string.
            videoRoomStatuechange.onNetStatueUpate(null, GlobleStaticString.lianghao);
            if (mEngine == null) {
                return;
            }

            // When a batch holds several audio tracks, the last one becomes mRemoteAudioTrack;
            // each gets the MIDI decrypt listener and the current gain.
            for (QNRemoteAudioTrack qnRemoteTrack : list) {
                if (qnRemoteTrack.isAudio()) {
                    mRemoteAudioTrack = qnRemoteTrack;
                    mRemoteAudioTrack.setAudioDecryptListener(new IQNAudioDecryptListener());
                    mRemoteAudioTrack.setVolume(volume);
                }
            }

            for (QNRemoteVideoTrack remoteTrackk : list1) {
                if (remoteTrackk.isVideo()) {
                    // Tracks tagged "wifiCamera" or "camera" go to the custom view pair, and all
                    // other video goes to the main pair. The first custom track is kept, and later
                    // ones are skipped until onUserUnpublished clears the field.
                    if ("wifiCamera".equals(remoteTrackk.getTag()) || "camera".equals(remoteTrackk.getTag())) {
                        if (mRemoteVideoTrack2 != null) {
                            continue;
                        }
                        mRemoteVideoTrack2 = remoteTrackk;
                        if (mCurrentWifiView == VIDEOSHOW.STU) {//学生模式下显示老师
                            mRemoteVideoTrack2.play((QNSurfaceView) remote2);
                            mLocalVideoTrack2.play((QNSurfaceView) local2);
                            videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.STU, true);
                        } else {
                            mRemoteVideoTrack2.play((QNSurfaceView) local2);
                            mLocalVideoTrack2.play((QNSurfaceView) remote2);
                            videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.TECH, true);
                        }
                    } else {
                        // A new main video track always replaces the held one and is drawn
                        // according to mCurrentLocalView.
                        mRemoteVideoTrack = remoteTrackk;
                        if (mCurrentLocalView == VIDEOSHOW.STU) {//学生模式下显示老师
                            mRemoteVideoTrack.play((QNSurfaceView) remote1);
                            mLocalVideoTrack.play((QNSurfaceView) local1);
                        } else {
                            mLocalVideoTrack.play((QNSurfaceView) remote1);
                            mRemoteVideoTrack.play((QNSurfaceView) local1);
                        }
                    }
                }
            }
            videoRoomStatuechange.onSubscribed(s, list, list1);
        }

        @Override
        public void onMediaRelayStateChanged(String s, QNMediaRelayState qnMediaRelayState) {
        }

        @Override
        public void onMessageReceived(QNCustomMessage message) {
            // Logs the whole message as JSON but forwards only its content.
            Log.e("LTZ", "onMessageReceived" + new Gson().toJson(message));
            if (videoRoomStatuechange != null) {
                videoRoomStatuechange.onSysMessagereceiver(message.getContent());
            }
        }

        @Override
        public void onUserVolumeIndication(List<QNAudioVolumeInfo> list) {

        }
    };


    /**
     * Keeps captureStoppedSem in step with the SDK's capture state, whether capture was started
     * through startPreview or another way.
     */
    class IQNCaptureVideoCallback implements QNCameraEventListener {
        @Override
        public void onCaptureStarted() {
            // A start that did not come through startPreview takes the permit here. This can block
            // the SDK's callback thread until an earlier capture has released it.
            if (hasrequestStopPreview) {
                try {
                    Log.e("jumper", "captureStoppedSem.acquire()");
                    captureStoppedSem.acquire();
                    Log.e("jumper", "captureStoppedSem.acquire() end");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                hasrequestStopPreview = false;
            }
        }

        @Override
        public void onCaptureStopped() {
            hasrequestStopPreview = true;
            Log.e("jumper", "captureStoppedSem.release()");
            // Releasing only when no permit is free keeps the semaphore at a single permit, even
            // when stops are reported twice.
            if (captureStoppedSem.availablePermits() == 0) {
                captureStoppedSem.release();
            }
            Log.e("jumper", "captureStoppedSem.release() end");
        }

        @Override
        public void onPushImageError(int i, String s) {

        }

        @Override
        public int[] onCameraOpened(List<Size> list, List<Integer> list1) {
            return new int[0];
        }

        @Override
        public void onError(int i, String s) {
            Log.e("jumper", "onError: i:" + i + " s:" + s);
            // Only this fixed set of codes is forwarded to the callback; other codes are only
            // logged.
            if (i == 10001
                    || i == 10002
                    || i == 10004
                    || i == 21001
                    || i == 20500
            ) {
                if (videoRoomStatuechange != null) {
                    videoRoomStatuechange.onError(i, s);
                }
            }
        }


    }
}
