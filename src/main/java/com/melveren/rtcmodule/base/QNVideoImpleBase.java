/*
 * Wraps the QNRTC SDK to join a room, create local audio and receive remote tracks, and reports
 * room events to an RTCVideoCallback. The constructor initializes the SDK from stored preferences
 * and the device model, then runs the initcallback hook. mEngine is never assigned here, so the
 * methods that check it return early until it is set. Remote track changes are mirrored into
 * rtctrackInfo and forwarded to the callback, while MIDI bytes travel with audio frames through
 * the extra-data hooks of the encrypt and decrypt listeners. leaveRoom leaves the room,
 * deinitializes the SDK, drops the callback and restores speaker state.
 */
package com.melveren.rtcmodule.base;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import com.qiniu.droid.rtc.QNAudioDecryptListener;
import com.qiniu.droid.rtc.QNAudioEncryptListener;
import com.qiniu.droid.rtc.QNAudioFrameListener;
import com.qiniu.droid.rtc.QNAudioQualityPreset;
import com.qiniu.droid.rtc.QNAudioScene;
import com.qiniu.droid.rtc.QNCameraEventListener;
import com.qiniu.droid.rtc.QNCameraVideoTrack;
import com.qiniu.droid.rtc.QNClientEventListener;
import com.qiniu.droid.rtc.QNLocalAudioTrack;
import com.qiniu.droid.rtc.QNLocalTrack;
import com.qiniu.droid.rtc.QNLogConfig;
import com.qiniu.droid.rtc.QNLogLevel;
import com.qiniu.droid.rtc.QNMicrophoneAudioTrack;
import com.qiniu.droid.rtc.QNMicrophoneAudioTrackConfig;
import com.qiniu.droid.rtc.QNNetworkQualityListener;
import com.qiniu.droid.rtc.QNRTC;
import com.qiniu.droid.rtc.QNRTCClient;
import com.qiniu.droid.rtc.QNRTCSetting;
import com.qiniu.droid.rtc.QNRemoteAudioTrack;
import com.qiniu.droid.rtc.QNRemoteTrack;
import com.melveren.rtcmodule.callback.RTCVideoCallback;
import com.melveren.rtcmodule.intface.ContextUtils;
import com.melveren.rtcmodule.intface.RTCBase;
import com.melveren.rtcmodule.util.MD5Util;
import com.melveren.rtcmodule.util.MidiData;
import com.melveren.rtcmodule.util.RTCMessageQueue;
import com.melveren.rtcmodule.util.RTCTrackInfo;
import com.melveren.rtcmodule.util.RtcConstants;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * Also serves as the send callback that sendSystemMessage hands to RTCMessageQueue.
 */
public class QNVideoImpleBase implements RTCBase, RTCMessageQueue.MessageSendCallback {

    protected String roomID;
    protected String userID;
    protected String userName;
    /**
     * Track tags that tell the low and high camera streams apart when remote tracks arrive.
     */
    protected final String phoneCameraH = "phoneCameraH";
    protected final String phoneCameraL = "phoneCameraL";
    protected ContextUtils contextUtils;
    protected QNRTCClient mEngine;
    /**
     * ispublishedTrack holds tracks already published and is unpublished in resetRoom;
     * needpublishTrack collects tracks created for publishing, such as the microphone track added
     * in jionRoom.
     */
    protected List<QNLocalTrack> ispublishedTrack;
    protected List<QNLocalTrack> needpublishTrack;
    protected QNCameraEventListener qnCaptureVideoCallback;
    protected QNNetworkQualityListener qnNetworkQuality;
    protected QNAudioFrameListener qnAudioSourceCallback;
    protected List<String> otherUser = new ArrayList<>();
    protected RTCVideoCallback videoRoomStatuechange;
    /**
     * For each remote user, the latest remote track per track type; on unpublish, entries are set
     * to null rather than removed.
     */
    protected HashMap<String, HashMap<RTCTrackInfo.TrackType, QNRemoteTrack>> rtctrackInfo = new HashMap<>();
    protected QNClientEventListener roomCallback;

    protected QNCameraVideoTrack mLocalVideoTrack;
    protected QNMicrophoneAudioTrack mLocalAudioTrack;

    /**
     * Static, so the permit and the stop-preview flag are shared by every instance; it starts with
     * one permit, and leaveRoom releases only when none is available, so that method never raises
     * the count above one.
     */
    protected static Semaphore captureStoppedSem;
    protected static boolean hasrequestStopPreview = true;
    protected Context mContext;

    protected AudioManager audioManager;

    /**
     * Playback gain derived from the stored volume preference in jionRoom; 1.0 until then.
     */
    protected double volume = 1d;

    /**
     * Voice-call volume saved by openSpeaker; -1 means nothing is saved, so closeSpeaker restores
     * at most once.
     */
    private int currVolume = -1;

    //用户是否已经登录进去
    protected boolean isLoginSuccess = false;

    //是否重复推流标志位
    protected boolean isPublish = false;

    /**
     * contextUtils is set only when the context is a Service or an Activity, and initSetting reads
     * preferences through it right away. The track lists are created before initSetting and the
     * initcallback hook run.
     */
    public QNVideoImpleBase(final Context mContext, RTCVideoCallback _videoRoomStatuechange) {
        this.mContext = mContext;
        if (mContext instanceof Service) {
            contextUtils = (ContextUtils) ((Service) mContext).getApplication();
        } else if (mContext instanceof Activity) {
            contextUtils = (ContextUtils) ((Activity) mContext).getApplication();
        }
        videoRoomStatuechange = _videoRoomStatuechange;
        // Because the semaphore is static, only the first instance creates it and resets the flag;
        // later instances inherit whatever state leaveRoom left.
        if (captureStoppedSem == null) {
            hasrequestStopPreview = true;
            captureStoppedSem = new Semaphore(1);
        }
        ispublishedTrack = new ArrayList<>();
        needpublishTrack = new ArrayList<>();
        initSetting(mContext);
        initcallback();
    }

    /**
     * Builds the SDK settings from two stored preferences and Build.MODEL, then initializes the
     * SDK and its logging. Hardware coding is enabled first as the default, and the encoder branch
     * below may turn it off.
     */
    protected void initSetting(Context mContext) {
        QNRTCSetting setting = new QNRTCSetting();
        setting.setMaintainResolution(true);//屏幕旋转下也不需要变更大小。
        setting.setHWCodecEnabled(true);
        //1 使用硬编模式
        int encoderMode = contextUtils.getSharedPreferencesInt("VideoEnCoder", 0);
        // With preference 0, the listed models use software encoding and all others use hardware.
        // Preference 1 always uses software, and other values use hardware.
        if (encoderMode == 0) {//0 是兼容性打开硬编 1 表示软编码
            boolean isSoftHostCoder = false;//判断是否需要软编码
            if (Build.MODEL.equals("LIO-AN00")
                    || Build.MODEL.equals("TAS-AN00")
                    || Build.MODEL.equals("OXF-AN10")
                    || Build.MODEL.equals("OXF-AN00")
                    || Build.MODEL.equals("MRX-AL09")
                    || Build.MODEL.equals("BAH3-W09")
                    || Build.MODEL.equals("M2011K2C")
                    || Build.MODEL.equals("M2102K1AC")
                    || Build.MODEL.equals("NTH-AN00")
                    || Build.MODEL.equalsIgnoreCase("bla-al00")
                    || Build.MODEL.equalsIgnoreCase("MEIZU 18s")
                    || Build.MODEL.equalsIgnoreCase("M2012K10C")
                    || Build.MODEL.equalsIgnoreCase("M2012K11C")
                    || Build.MODEL.equalsIgnoreCase("REDME PRO")
                    || Build.MODEL.equalsIgnoreCase("M2101K9C")
                    || Build.MODEL.equalsIgnoreCase("SM-G9810")
                    || Build.MODEL.equalsIgnoreCase("ELZ-AN10")
                    || Build.MODEL.equalsIgnoreCase("ANY-AN00")
                    || Build.MODEL.equalsIgnoreCase("V2136A")
                    || Build.MODEL.equalsIgnoreCase("nam-al00")
                    || Build.MODEL.equalsIgnoreCase("pehm00")
                    || Build.MODEL.equalsIgnoreCase("pelm00")
                    || Build.MODEL.equalsIgnoreCase("peem00")
                    || Build.MODEL.equalsIgnoreCase("sm-g9980")
                    || Build.MODEL.equalsIgnoreCase("hebe-bd00")
                    || Build.MODEL.equalsIgnoreCase("pfjm10")
                    || Build.MODEL.equalsIgnoreCase("hera-bd00")
                    || Build.MODEL.equalsIgnoreCase("v2054a")
                    || Build.MODEL.equalsIgnoreCase("v2049A")
                    || Build.MODEL.equalsIgnoreCase("le2110")) {//需要软编码
                isSoftHostCoder = true;
            }
            setting.setHWCodecEnabled(!isSoftHostCoder);
        } else if (encoderMode == 1) {//需要软编码
            setting.setHWCodecEnabled(false);
        }
        //2 使用音频模式
        int AudioModel = contextUtils.getSharedPreferencesInt("AudioEnCoder", 0);
        // Audio preference 0 switches to VOICE_CHAT only for the listed models; 1, 2 and 3 select
        // VOICE_CHAT on every model; any other value leaves the scene at the SDK default.
        if (AudioModel == 0) {//若需要支持回声消除
            if (Build.MODEL.equals("ANE-AL00")
                    || Build.MODEL.equals("SEA-AL00")
                    || Build.MODEL.equals("LLD-AL10")
                    || Build.MODEL.equals("vivo X6S A")
                    || Build.MODEL.equals("V1831A")
                    || Build.MODEL.equals("OPPO R9st")
                    || Build.MODEL.equals("BND-AL00")
                    || Build.MODEL.equals("LLD-AL20")
                    || Build.MODEL.equals("BAH-W09")
                    || Build.MODEL.equals("V1913A")
            ) {
                setting.setAudioScene(QNAudioScene.VOICE_CHAT);//支持回声消除
            } else if (Build.MODEL.equals("vivo X9Plus") || Build.MODEL.equals("Redmi 5")) {
                setting.setAudioScene(QNAudioScene.VOICE_CHAT);//支持回声消除
            }
        } else if (AudioModel == 1) {
            setting.setAudioScene(QNAudioScene.VOICE_CHAT);//支持回声消除
        } else if (AudioModel == 2) {
            setting.setAudioScene(QNAudioScene.VOICE_CHAT);//支持回声消除
        } else if (AudioModel == 3) {
            setting.setAudioScene(QNAudioScene.VOICE_CHAT);//支持回声消除
        }
        // mRTCInit records that init ran, so release deinitializes only once per init.
        QNRTC.init(mContext, setting, null);
        RtcConstants.mRTCInit = true;
        Log.d("jumper", "======QNRTC.init: ");
        // Logging is configured after init at VERBOSE level; the upload callback only logs the
        // file name, code and remaining count.
        QNLogConfig config = new QNLogConfig(mContext, QNLogLevel.VERBOSE);
        QNRTC.setLogConfig(config);
        QNRTC.uploadLog((fileName, code, remaining) -> {
            Log.d("jumper", "log " + "fileName" + fileName + "code :" + code + " remaining " + remaining);
        });
    }

    /**
     * Empty hook run last in the constructor, once the SDK is initialized and the track lists
     * exist.
     */
    protected void initcallback() {
    }

    @Override
    public void jionRoom(String roomID, String userID, String userName) {
        Log.d("jumper", "======jionRoom: ");
        // Without an engine the call is ignored, and the room fields keep their old values.
        if (mEngine == null) {
            return;
        }
        this.userID = userID;
        this.userName = userName;
        this.roomID = roomID;

        // Reset so that the login state from an earlier join does not carry over.
        isLoginSuccess = false;
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int volumeLevel = contextUtils.getSharedPreferencesInt("volmue", 100);
        // With the default 100 the gain is (200-100)/100 = 1.0; 75 gives 0.5 and 50 gives 0.0. On
        // SM-T580 the slope is steeper: 100 gives (500-400)/100 = 1.0, 90 gives 0.5 and 80 gives
        // 0.0.
        volume = (double) (volumeLevel * 2 - 100) / 100;
        if (Build.MODEL.equals("SM-T580")) {
            volume = (double) (volumeLevel * 5 - 400) / 100;
        }
        mEngine.join(roomID);
        // The microphone track is created after join and only queued in needpublishTrack; this
        // method does not publish it.
        mLocalAudioTrack = QNRTC.createMicrophoneAudioTrack(new QNMicrophoneAudioTrackConfig("TAG_AUDIO").setAudioQuality(QNAudioQualityPreset.HIGH_STEREO));
        needpublishTrack.add(mLocalAudioTrack);
        // Preference value 1 turns the speakerphone on; openSpeaker relies on audioManager having
        // been fetched above.
        int speakerMode = contextUtils.getSharedPreferencesInt("AudioYangShenQI", 0);
        if (speakerMode == 1) {
            openSpeaker();
        }
    }

    /**
     * Saves the current voice-call volume before anything changes, so closeSpeaker can restore it.
     * If the speaker is already on, only the volume is saved, and the mode and volume stay as they
     * are. Exceptions from the audio service are printed and ignored.
     */
    private void openSpeaker() {
        try {
            currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);// 获取当前通话音量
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

    public void closeSpeaker() {
        try {
            // Fetches its own AudioManager because the field is set only by jionRoom.
            AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    audioManager.setSpeakerphoneOn(false);
                    // Restores the volume only when openSpeaker saved one, then clears it so a
                    // second call restores nothing.
                    if (currVolume >= 0) {
                        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume,
                                AudioManager.STREAM_VOICE_CALL);
                        currVolume = -1;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void leaveRoom() {
        Log.d("jumper", "======leaveRoom: ");
        // The message queue is destroyed before the engine check, so it is torn down even when no
        // engine was ever set.
        RTCMessageQueue.getInstance(null).Destroy();
        if (this.mEngine == null) {
            return;
        }
        try {
            // The callback is notified and dropped first; after that, callSendMessage returns
            // early and the MIDI encrypt listener writes no extra data.
            if (videoRoomStatuechange != null) {
                videoRoomStatuechange.onRTCReleaseSuccess();
                videoRoomStatuechange = null;
            }
            if (mEngine != null) {
                mEngine.leave();
                mEngine = null;
            }
            // release deinitializes the SDK after the room is left, so the engine must not be used
            // past this point.
            release();
            Log.e("OOLTZ", "leaveRoom" + hasrequestStopPreview);
            // Returns the capture permit if it is currently taken, so the next session can acquire
            // it, and marks stop-preview as requested.
            if (captureStoppedSem != null) {
                if (captureStoppedSem.availablePermits() == 0) {
                    captureStoppedSem.release();
                }
                hasrequestStopPreview = true;
            }
            contextUtils.getSharedPreferencesInt("AudioYangShenQI", 0);
            // Puts the audio mode back to normal and restores the saved call volume if the speaker
            // is on.
            closeSpeaker();
        } catch (Exception e) {

        }
    }

    @Override
    public void resetRoom() {
        if (mEngine == null) {
            return;
        }
        // Detaches video rendering, destroys the local tracks, then unpublishes and empties
        // ispublishedTrack before leaveRoom completes the teardown.
        mLocalVideoTrack.play(null);
        releaseTrack();
        mEngine.unpublish(ispublishedTrack);
        ispublishedTrack.clear();
        leaveRoom();
    }

    @Override
    public void sendSystemMessage(String message, String accid) {
        // Queues the message rather than sending it; the queue calls back into this object as its
        // MessageSendCallback.
        RTCMessageQueue.getInstance(this).addaMessage(message, accid);
    }

    @Override
    public void sendSystemMessage(String message) {
        RTCMessageQueue.getInstance(this).addaMessage(message);
    }

    @Override
    public int getRoomMemeberNum() {
        // Counts the local user plus the remote ids in otherUser.
        return otherUser.size() + 1;
    }

    @Override
    public void callSendMessage(String message, String... userId) {
        // Also ignored after leaveRoom, which nulls the callback.
        if (mEngine == null || videoRoomStatuechange == null) {
            return;
        }
        // With no recipients the engine gets a null user list. Otherwise any id containing the
        // substring "null" is dropped, so {"u1", "null", "u_null2"} sends only to "u1".
        if (userId == null || userId.length == 0) {
            mEngine.sendMessage(null, "123456", message);
        } else {
            List<String> userIds = new ArrayList<>();
            for (String id : userId) {
                if (!id.contains("null")) {
                    userIds.add(id);
                }
            }
            mEngine.sendMessage(userIds, "123456", message);
        }
    }


    /**
     * Lets MIDI extra data sent with this remote track's frames reach onMidireceiver.
     */
    protected void setAudioGetMidi(QNRemoteAudioTrack audioTrack) {
        audioTrack.setAudioDecryptListener(new IQNAudioDecryptListener());
    }

    /**
     * Lets each frame of this local track carry the MIDI data returned by loadmidi.
     */
    protected void setAudioSetMidi(QNLocalAudioTrack audioTrack) {
        audioTrack.setAudioEncryptListener(new IQNAudioEncryptListener());
    }

    /**
     * Only the extra-data hook does work; both encryption methods return 0.
     */
    class IQNAudioEncryptListener implements QNAudioEncryptListener {
        @Override
        public int onEncrypt(ByteBuffer byteBuffer, int i, ByteBuffer byteBuffer1) {
            return 0;
        }

        @Override
        public int onSetMaxEncryptSize(int i) {
            return 0;
        }

        /**
         * Writes a frame: a 0xff marker, then 0x80 combined with the payload length, then the MIDI
         * bytes, then the timestamp from long2byte. The decoder reads the timestamp as 8 bytes, so
         * a 3-byte payload gives option byte 0x83 and a 13-byte frame. rewind starts writing at
         * position 0 and flip sets the limit to the bytes written, so remaining() returns the
         * frame length; 0 means no extra data.
         */
        @Override
        public int onPutExtraData(ByteBuffer byteBuffer, int i) {
            if (videoRoomStatuechange == null) {
                return 0;
            }
            MidiData data = videoRoomStatuechange.loadmidi();
            if (data != null) {
                byteBuffer.rewind();
                byte magic = (byte) 0xff;
                byteBuffer.put(magic);
                byte option = (byte) (0x80 | data.mdatas.length);
                byteBuffer.put(option);
                byteBuffer.put(data.mdatas);
                byteBuffer.put(MD5Util.long2byte(data.mtimespace));
                byteBuffer.flip();
                return byteBuffer.remaining();
            } else {
                return 0;
            }
        }
    }

    class IQNAudioDecryptListener implements QNAudioDecryptListener {

        @Override
        public int onDecrypt(ByteBuffer byteBuffer, int i, ByteBuffer byteBuffer1) {
            return 0;
        }

        @Override
        public int onSetMaxDecryptSize(int i) {
            return 0;
        }

        /**
         * Parses the frame written by onPutExtraData, reading at absolute indexes from 0 and
         * bounded by the smaller of size and the buffer limit. The 0xff marker and the 0x80 bit
         * must both be present before the length in the low six bits of the second byte is used.
         */
        @Override
        public void onGetExtraData(ByteBuffer byteBuffer, int size) {
            MidiData data = new MidiData();
            if (size > 0) {
                int offs = 0;
                byteBuffer.rewind();
                int available = Math.min(size, byteBuffer.limit());
                if (available >= offs + 2 && (byteBuffer.get(offs) & 0xff) == 0xff && (byteBuffer.get(offs + 1) & 0x80) == 0x80) {
                    int len = byteBuffer.get(offs + 1) & 0x3f;
                    // A frame needs 2 header bytes, len payload bytes and 8 timestamp bytes, so
                    // with len 3 at least 13 bytes must be available or the frame is dropped.
                    if (len + 10 > available) {
                        return;
                    }
                    data.mdatas = new byte[len];
                    for (int ix = 2; ix < len + 2; ix++)
                        data.mdatas[ix - 2] = byteBuffer.get(ix);
                    byte[] lontimes = new byte[8];
                    for (int ix = len + 2; ix < len + 10; ix++)
                        lontimes[ix - len - 2] = byteBuffer.get(ix);
                    data.mtimespace = MD5Util.byteArrayToLong(lontimes);
                    // Delivered only while the callback is set; leaveRoom clears it.
                    if (videoRoomStatuechange != null) {
                        videoRoomStatuechange.onMidireceiver(data);
                    }
                    Log.e("LTZ", "七牛这边传输MIDI");
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Merges a user's newly published tracks into rtctrackInfo and reports one RTCTrackInfo per
     * resolved type. The high-stream test is phoneCameraH.endsWith(tag), so any tag that is a
     * suffix of it also matches. A video track with any other tag is stored under both video types
     * and reported twice, first as 160x120 and then as 640x480.
     */
    protected void updateAddStreamsInfo(String userId, List<QNRemoteTrack> tracks) {
        Log.d("jumper", "======updateAddStreamsInfo: ");
        HashMap<RTCTrackInfo.TrackType, QNRemoteTrack> streams = rtctrackInfo.get(userId);
        List<RTCTrackInfo> rtctrList = new ArrayList<>();
        for (QNRemoteTrack qnstream : tracks) {
            // The map is created lazily and reused, so entries from earlier calls for the same
            // user stay in place.
            if (streams == null) {
                streams = new HashMap<>();
            }
            RTCTrackInfo info = new RTCTrackInfo();
            info.user_Id = userId;
            if (qnstream.isAudio()) {
                streams.put(RTCTrackInfo.TrackType.AUDIO, qnstream);
                info.type = RTCTrackInfo.TrackType.AUDIO;
            } else if (phoneCameraL.equals(qnstream.getTag())) {
                info.type = RTCTrackInfo.TrackType.V_LOCAL_SMALL_160X120;
                streams.put(RTCTrackInfo.TrackType.V_LOCAL_SMALL_160X120, qnstream);
            } else if (phoneCameraH.endsWith(qnstream.getTag())) {
                info.type = RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480;
                streams.put(RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480, qnstream);
            } else {
                RTCTrackInfo info2 = new RTCTrackInfo();
                info2.user_Id = userId;
                info2.type = RTCTrackInfo.TrackType.V_LOCAL_SMALL_160X120;
                rtctrList.add(info2);
                streams.put(RTCTrackInfo.TrackType.V_LOCAL_SMALL_160X120, qnstream);
                streams.put(RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480, qnstream);
                info.type = RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480;
            }
            rtctrList.add(info);
        }
        rtctrackInfo.put(userId, streams);
        videoRoomStatuechange.onRemotePublished(userId, rtctrList);
    }

    /**
     * Uses the same tag rules as updateAddStreamsInfo but sets the matching entries to null
     * instead of removing them. If the user has no entry and the list is not empty, it returns
     * without notifying the callback.
     */
    protected void updateDelStreamsInfo(String userId, List<QNRemoteTrack> tracks) {
        Log.d("jumper", "======updateDelStreamsInfo: ");
        HashMap<RTCTrackInfo.TrackType, QNRemoteTrack> streams = rtctrackInfo.get(userId);
        List<RTCTrackInfo> rtctrList = new ArrayList<>();
        for (QNRemoteTrack qnstream : tracks) {
            if (streams == null) {
                return;
            }
            RTCTrackInfo info = new RTCTrackInfo();
            info.user_Id = userId;
            if (qnstream.isAudio()) {
                streams.put(RTCTrackInfo.TrackType.AUDIO, null);
                info.type = RTCTrackInfo.TrackType.AUDIO;
            } else if (phoneCameraL.equals(qnstream.getTag())) {
                info.type = RTCTrackInfo.TrackType.V_LOCAL_SMALL_160X120;
                streams.put(RTCTrackInfo.TrackType.V_LOCAL_SMALL_160X120, null);
            } else if (phoneCameraH.endsWith(qnstream.getTag())) {
                info.type = RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480;
                streams.put(RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480, null);
            } else {
                RTCTrackInfo info2 = new RTCTrackInfo();
                info2.user_Id = userId;
                info2.type = RTCTrackInfo.TrackType.V_LOCAL_SMALL_160X120;
                rtctrList.add(info2);
                streams.put(RTCTrackInfo.TrackType.V_LOCAL_SMALL_160X120, null);
                streams.put(RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480, null);
                info.type = RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480;
            }
            rtctrList.add(info);
        }
        rtctrackInfo.put(userId, streams);
        if (videoRoomStatuechange != null) {
            videoRoomStatuechange.onRemoteUnpublished(userId, rtctrList);
        }
    }

    /**
     * Only these six codes reach onError; every other code is ignored.
     */
    protected void OnError(final int code, final String msg) {
        //加入房间失败
        if (code == 10004 || code == 10001 || code == 10002 || code == 21001 || code == 20500 || code == 20501) {
            videoRoomStatuechange.onError(code, msg);
        }
    }

    /**
     * Guarded by the shared mRTCInit flag, so a second call, even from another instance, does
     * nothing after deinit.
     */
    public void release() {
        Log.d("jumper", "======release: ");
        if(RtcConstants.mRTCInit){
            QNRTC.deinit();
            RtcConstants.mRTCInit = false;
        }
    }

    /**
     * Destroys and clears both local tracks; it neither unpublishes them nor removes them from the
     * track lists.
     */
    public void releaseTrack() {
        Log.d("jumper", "======releaseTrack: ");
        if (mLocalVideoTrack != null) {
            mLocalVideoTrack.destroy();
            mLocalVideoTrack = null;
        }
        if (mLocalAudioTrack != null) {
            mLocalAudioTrack.destroy();
            mLocalAudioTrack = null;
        }
    }

    @Override
    public int getType() {
        return 2;
    }
}
