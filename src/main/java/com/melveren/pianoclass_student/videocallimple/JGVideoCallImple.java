/*
 * Implements the RTCVideoHelper call operations on the Zego live-room SDK: joining and leaving a
 * room, publishing a main stream on channel 0 and an auxiliary stream on channel 1, playing the
 * peer's matching streams into the supplied views, and passing room events to an RTCvedioCallback.
 * Outgoing streams are named roomID + userID plus "1" (main) or "2" (aux), and remote streams are
 * told apart only by that last character. MIDI data travels inside the audio: the SDK's audio
 * encrypt/decrypt hook puts a MIDI block in front of this user's outgoing audio and strips it from
 * incoming audio. Publish and play quality reports become lianghao, yiban or jiaocha strings,
 * which are merged across both streams through a Handler while the aux stream is active and
 * reported only when they change. jionRoom has to run before any publish call, because it sets the
 * room and user IDs that the stream names are built from and registers the callbacks.
 */
package com.melveren.pianoclass_student.videocallimple;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.callback.RTCvedioCallback;
import com.melveren.pianoclass_student.callback.WifiCamDataCallBack;
import com.melveren.pianoclass_student.utils.MidiData;
import com.melveren.pianoclass_student.utils.RTCVideoHelper;
import com.zego.zegoavkit2.audioencryptdecrypt.IZegoAudioEncryptDecryptCallback;
import com.zego.zegoavkit2.audioencryptdecrypt.ZegoAudioEncryptDecrypt;
import com.zego.zegoavkit2.mediaside.ZegoMediaSideInfo;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoAVEngineCallback;
import com.zego.zegoliveroom.callback.IZegoDeviceEventCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.callback.im.IZegoRoomMessageCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoAudioRecordConfig;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomInfo;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.androidframework.StringUtils;
import ysgq.yuehyf.com.communication.GlobleStaticString;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class JGVideoCallImple  extends RTCVideoHelper {

    /**
     * Shared engine taken from the application object in the constructor; every SDK call in this
     * class goes through it.
     */
    ZegoLiveRoom zegoLiveRoom;
    /**
     * IDs of the remote users who are in the room, kept in join order. Joins are appended without
     * a duplicate check and each leave removes one matching entry, so getRoomMemeberNum counts
     * whatever this list holds.
     */
    List<String> otherUser = new ArrayList<String>();

    /**
     * Main-stream views given by setViewLocaltoInit; which view shows the local preview and which
     * shows the remote video depends on mCurrentLocalView.
     */
    View remote1;
    View local1 ;
    View remote2;
    View local2 ;
    /**
     * View that takes the local preview when setHalfChange(1) switches to the HALF layout.
     */
    View mhalf;

    /**
     * Receiver for every event; most SDK callbacks return early when it is null.
     */
    RTCvedioCallback videoRoomStatuechange = null;
    /**
     * True while channel 0 is published; the publish methods check it so they start publishing
     * only once.
     */
    boolean isLocalPublished = false;
    /**
     * True while channel 1 is published; it also decides whether publish quality reports are
     * merged through the Handler or mapped at once.
     */
    boolean isWifiPublished = false;

    /**
     * Publish mode, which decides whether stopPreview and stopPublish disable the camera and stop
     * channel 1; the init methods set it last.
     */
    PUBLISHMODE mCurrentMode = PUBLISHMODE.IDEL;

    /**
     * Placement of the aux video; STU and TECH swap local2 and remote2 between the local aux
     * preview and the remote aux stream.
     */
    VIDEOSHOW mCurrentWifiView = VIDEOSHOW.STU;

    /**
     * Login time in whole seconds, recorded on a successful login and compared with user join
     * times.
     */
    private long loginTimeSeconds = 0;

    /**
     * Set while local2 holds a video that is normally placed in remote2 because the usual occupant
     * is absent: the remote aux stream in STU layout when nothing local is published on channel 1,
     * or the local aux preview in TECH layout when no remote aux stream exists. The code that
     * undoes the swap clears it.
     */
    private boolean mExceptionVIDESHOW = false;

    /**
     * Reassigned on each remote join, so it reflects only the latest join.
     */
    private boolean isfirstOne = false;

    /**
     * Worst publish figures collected during one merge window, read by Handler message 1001.
     */
    private int locallostrote = 0;
    private int localqualite = 0;
    private int localrrt = 0;
    /**
     * Download loss in percent, written by play quality reports and read by both Handler messages,
     * so the two quality paths share it.
     */
    private int localdownlostrote = 0;
    /**
     * Remote quality level 0 to 3, built from play reports and read by Handler message 1002.
     */
    private int remotequalite = 0;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * that thread needs a Looper and handleMessage runs on it.
     */
    private final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (videoRoomStatuechange == null)
                return;
            String qualitestr = "";
            switch (msg.what) {

                // Sent at once after an aux publish report and 2800 ms after a main report, so it
                // evaluates the worst of both streams.
                case 1001:

                    switch (localqualite) {
                        case 0:
                            qualitestr = GlobleStaticString.lianghao;

                            // Worked example: locallostrote 25, localrrt 50 and localdownlostrote
                            // 0 fail every test in this line, then 25 > 20 matches the next one,
                            // giving yiban.
                            if (locallostrote > 30 || localrrt > 300 || locallostrote > 50 || localdownlostrote > 20) {
                                qualitestr = GlobleStaticString.jiaocha;
                            } else if (locallostrote > 20 || localrrt > 100 || locallostrote > 25 || localdownlostrote > 10) {
                                qualitestr = GlobleStaticString.yiban;
                            } else if (locallostrote > 10 || localrrt > 60 || locallostrote > 15 || localdownlostrote > 3) {
                                qualitestr = GlobleStaticString.lianghao;
                            }
                            break;
                        // At level 1 only the download loss can lower the result: above 20 gives
                        // jiaocha, above 10 gives yiban.
                        case 1:
                            qualitestr = GlobleStaticString.lianghao;
                            if (localdownlostrote > 20) {
                                qualitestr = GlobleStaticString.jiaocha;
                            } else if (localdownlostrote > 10) {
                                qualitestr = GlobleStaticString.yiban;
                            }
                            break;

                        case 2:
                            qualitestr = GlobleStaticString.yiban;
                            if (localdownlostrote > 20) {
                                qualitestr = GlobleStaticString.jiaocha;
                            }
                            break;
                        case 3:
                            qualitestr = GlobleStaticString.jiaocha;
                            break;

                    }

                    // Passing the same string twice reaches the callback only once;
                    // lastSelfQualityStr keeps the last value for this comparison.
                    if (!lastSelfQualityStr.equals(qualitestr)) {
                        videoRoomStatuechange.onNetStatueUpate(qualitestr, null);
                    }
                    lastSelfQualityStr = qualitestr;
                    break;
                // Remote level 0 or 1 both give lianghao; any level outside 0 to 3 leaves the
                // empty string, which still counts as a change.
                case 1002:
                    switch (remotequalite) {
                        case 0:
                        case 1:
                            qualitestr = GlobleStaticString.lianghao;
                            break;
                        case 2:
                            qualitestr = GlobleStaticString.yiban;
                            break;
                        case 3:
                            qualitestr = GlobleStaticString.jiaocha;
                            break;
                    }
                    if (!lastQualityStr.equals(qualitestr)) {
                        videoRoomStatuechange.onNetStatueUpate(null, qualitestr);
                    }
                    lastQualityStr = qualitestr;
                    break;

            }
        }

    };

    /**
     * Last remote aux state sent through remotewificameraNotify, so only changes are sent.
     */
    private boolean lastwificonnected = false;

    /**
     * Hook object that the audio callback is attached to in setZegoCallback and removed from in
     * leaveRoom.
     */
    private final ZegoAudioEncryptDecrypt mZegoAudioEncryptDecrypt = new ZegoAudioEncryptDecrypt();

    /**
     * The context must be an Activity whose application is MyApplication, because the engine is
     * taken from it here and sendWIFICamData repeats the cast.
     */
    public JGVideoCallImple(Context context, RTCvedioCallback rtcvedio) {

        mContext = context;
        zegoLiveRoom = ((MyApplication) ((Activity) mContext).getApplication()).getZegoLiveRoom();
        videoRoomStatuechange = rtcvedio;
        // Playback volume from preferences, default 100; streams that start later get it through
        // setPlayVolume.
        volme = SharedPreferencesUtils.getInt("volmue", 100);
    }


    /**
     * Set by jionRoom and used to build the outgoing stream IDs.
     */
    String userID;
    String userName;
    String roomID;

    Context mContext;
    /**
     * 即构加入房间
     */
    @Override
    public void jionRoom(String roomId, String uuid, String userNameId) {

        // The SDK user has to be set before loginRoom, and callbacks are registered before login
        // so that login and stream events are not lost.
        ZegoLiveRoom.setUser(uuid, userNameId);
        userID = uuid;
        userName = userNameId;
        roomID = roomId;
        setZegoCallback();
        zegoLiveRoom.setRoomConfig(true, true);
        // A stored value of 0, which is also the default, turns on hardware encoding and decoding;
        // any other value leaves the SDK default.
        if (SharedPreferencesUtils.getInt("VideoEnCoder",0)==0) {
            ZegoLiveRoom.requireHardwareEncoder(true);
            ZegoLiveRoom.requireHardwareDecoder(true);
            Log.e("LTZ", "该设备开启硬编码硬解码功能");
        }
        zegoLiveRoom.setZegoRoomCallback(roomcallback);
        zegoLiveRoom.setZegoLivePlayerCallback(zegoPlayerCallback);
        // The boolean only tells whether the request was accepted; the real result, and any
        // streams already in the room, come to logincallback.
        boolean isjoinl = zegoLiveRoom.loginRoom(roomId, 1, logincallback);
        Log.e("LTZ", "即构加入房间" + isjoinl);

        // Main channel 0 encodes at 480 by 640 and 20 fps.
        ZegoAvConfig avConfig = new ZegoAvConfig(2);
        avConfig.setVideoEncodeResolution(480, 640);
        avConfig.setVideoFPS(20);
        zegoLiveRoom.setAVConfig(avConfig, 0);

        // Aux channel 1 starts at currentwidth by currentwidth / scale and 25 fps; sendWIFICamData
        // sets it again once real frames arrive.
        ZegoAvConfig wifiavConfig = new ZegoAvConfig(2);
        wifiavConfig.setVideoEncodeResolution(currentwidth, (int) (currentwidth / scale));
        wifiavConfig.setVideoFPS(25);
        zegoLiveRoom.setAVConfig(wifiavConfig, 1);

        zegoLiveRoom.setLatencyMode(4);
        //音频增强选项
        int audioenvio = SharedPreferencesUtils.getInt("AudioEnCoder2", 0);
        // Preference 0 keeps the SDK's audio processing defaults. 1 and 2 both turn on echo
        // cancellation, turn off gain control and set 128000 bps, but 1 adds noise suppression and
        // no echo cancellation with a headset, while 2 does the reverse.
        switch (audioenvio) {
            case 0:
                break;
            case 1:

                zegoLiveRoom.enableAEC(true); // 打开声音回声消除
                zegoLiveRoom.enableAGC(false); // 关闭自动增益控制
                zegoLiveRoom.enableNoiseSuppress(true); // 打开噪声消除
                zegoLiveRoom.enableAECWhenHeadsetDetected(false);
                zegoLiveRoom.setAudioBitrate(128 * 1000);
                break;
            case 2:
                zegoLiveRoom.enableAEC(true); // 打开声音回声消除
                zegoLiveRoom.enableAGC(false); // 关闭自动增益控制
                zegoLiveRoom.enableAECWhenHeadsetDetected(true);
                zegoLiveRoom.enableNoiseSuppress(false); // 关闭噪声消除
                zegoLiveRoom.setAudioBitrate(128 * 1000);
                break;
        }
    }

    /**
     * Registers the device, engine, IM and publisher callbacks and the audio hook; jionRoom calls
     * it before login.
     */
    public void setZegoCallback() {

        zegoLiveRoom.setZegoDeviceEventCallback(new IZegoDeviceEventCallback() {
            @Override
            public void onDeviceError(String deviceName, int errorCode) {
                if (videoRoomStatuechange == null)
                    return;
                // The device name is passed on with a fixed suffix, together with the SDK error
                // code.
                videoRoomStatuechange.onError(errorCode, deviceName + "被占用");
            }
        });

        zegoLiveRoom.setZegoAVEngineCallback(new IZegoAVEngineCallback() {
            @Override
            public void onAVEngineStop() {

                // Engine stop is the signal that release has finished.
                if (videoRoomStatuechange != null) {
                    videoRoomStatuechange.onRTCReleaseSuccess();
                }
            }

            @Override
            public void onAVEngineStart() {

            }
        });

        zegoLiveRoom.setZegoIMCallback(new IZegoIMCallback() {
            @Override
            public void onUserUpdate(ZegoUserState[] zegoUserStates, int updateType, String s1) {


                // Flag 1 means the user joined and flag 2 that the user left; other flags are only
                // logged.
                for (ZegoUserState userstate : zegoUserStates) {

                    if (userstate.updateFlag == 1) {
                        otherUser.add(userstate.userID);
                        // Example: login at second 1000 and a join at second 1003 gives 3 > 2, so
                        // true; a user already in the room and reported within two seconds of
                        // login gives false.
                        isfirstOne = (System.currentTimeMillis() / 1000 - loginTimeSeconds) > 2;

                        videoRoomStatuechange.onRemoteUserJionRoom(userstate.userID);
                    }
                    else if (userstate.updateFlag == 2) {
                        otherUser.remove(userstate.userID);
                        videoRoomStatuechange.onRemoteUserLeaveRoom(userstate.userID);

                    }
                    Log.e("LTZ", "房间人员信息" + userstate.userID + " ");
                }

            }

            @Override
            public void onRecvRoomMessage(String s, ZegoRoomMessage[] zegoRoomMessages) {
                for (ZegoRoomMessage message : zegoRoomMessages) {
                    Log.e("LTZ", "收到房间消息：" + message.content);
                    // Only room messages of type 1 are forwarded; big-room messages below are
                    // forwarded only for type 2.
                    if (message.messageType == 1) {
                        videoRoomStatuechange.onSysMessagereceiver(message.content);
                    }
                }

            }

            @Override
            public void onUpdateOnlineCount(String s, int i) {
                Log.e("LTZ", "房间ID：" + s + "房间总人数" + i);

            }

            @Override
            public void onRecvBigRoomMessage(String s, ZegoBigRoomMessage[] zegoBigRoomMessages) {

                for (ZegoBigRoomMessage message : zegoBigRoomMessages) {

                    if (message.messageType == 2) {

                        Log.e("LTZ", "房间消息：" + message.content);
                        videoRoomStatuechange.onSysMessagereceiver(message.content);
                    }

                }
            }
        });

        zegoLiveRoom.setZegoLivePublisherCallback(new IZegoLivePublisherCallback() {
            @Override
            public void onCaptureVideoSizeChangedTo(int i, int i1) {


            }

            @Override
            public void onCaptureVideoFirstFrame() {


            }

            @Override
            public void onCaptureAudioFirstFrame() {


            }

            // Loss, rtt and the SDK quality level 0 to 3 are turned into lianghao, yiban or
            // jiaocha for the local side.
            @Override
            public void onPublishQualityUpdate(String streamId, ZegoPublishStreamQuality quality) {


                if (videoRoomStatuechange == null)
                    return;
                Log.e("LTZ", "推流 丢包率：" + quality.pktLostRate + " 延迟：" + quality.rtt
                        + " 质量：" + quality.quality + "流ID：" + streamId);

                // A report with zero loss, zero rtt and level 3 is dropped before it can change
                // any state.
                if (quality.pktLostRate == 0 && quality.rtt == 0 && quality.quality == 3)
                    return;

                String qualitestr = "";

                if (isWifiPublished) {
                    // Removing the pending message first keeps one evaluation per window: a main
                    // report opens a 2800 ms window, and an aux report raises the stored worst
                    // values and ends the window at once.
                    myHandler.removeMessages(1001);
                    // Aux stream IDs end in "2"; max() keeps the worse of the stored value and the
                    // new one for each figure.
                    if (streamId.endsWith("2")) {
                        // The worse of the two quality codes is kept, so the result is never lower
                        // than either input.
                        localqualite = localqualite > quality.quality ? localqualite : quality.quality;
                        locallostrote = locallostrote > quality.pktLostRate ? locallostrote : quality.pktLostRate;
                        localrrt = localrrt > quality.rtt ? localrrt : quality.rtt;
                        myHandler.sendEmptyMessage(1001);
                    } else {
                        // A main report replaces the stored values instead of merging them, which
                        // starts a new window.
                        localqualite = quality.quality;
                        locallostrote = quality.pktLostRate;
                        localrrt = quality.rtt;
                        myHandler.sendEmptyMessageDelayed(1001, 2800);
                    }
                }
                //只有主路的情况
                else {
                    // With only the main stream each report is mapped at once, using the same
                    // thresholds as Handler case 0 except for download loss.
                    switch (quality.quality) {

                        case 0:
                            qualitestr = GlobleStaticString.lianghao;
                            if (quality.pktLostRate > 30 || quality.rtt > 300 || quality.pktLostRate > 50) {
                                qualitestr = GlobleStaticString.jiaocha;
                            } else if (quality.pktLostRate > 20 || quality.rtt > 100 || quality.pktLostRate > 25) {
                                qualitestr = GlobleStaticString.yiban;
                            } else if (quality.pktLostRate > 10 || quality.rtt > 60 || quality.pktLostRate > 15) {
                                qualitestr = GlobleStaticString.lianghao;
                            }

                            break;
                        case 1:
                            qualitestr = GlobleStaticString.lianghao;
                            break;
                        case 2:
                            qualitestr = GlobleStaticString.yiban;
                            break;
                        case 3:
                            qualitestr = GlobleStaticString.jiaocha;
                            break;

                    }
                    if (!lastSelfQualityStr.equals(qualitestr)) {
                        videoRoomStatuechange.onNetStatueUpate(qualitestr, null);
                    }
                    lastSelfQualityStr = qualitestr;
                }
            }

            @Override
            public void onJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {

                Log.e("LTZ", "fromUserID:" + fromUserID + " fromUserName:" + fromUserName);
            }

            @Override
            public void onPublishStateUpdate(int stateCode, String streamId, HashMap<String, Object> streamInfo) {
                Log.e("LTZ", "stateCode:" + stateCode + " streame:" + streamId);

                if (videoRoomStatuechange == null)
                    return;

                // State 0 counts as success and is reported as lianghao; any other code is passed
                // on as an error.
                if (stateCode == 0) {
                    videoRoomStatuechange.onNetStatueUpate(GlobleStaticString.lianghao, null);
                } else {
                    videoRoomStatuechange.onError(stateCode, "即构推流失败");
                }
            }
        });

        mZegoAudioEncryptDecrypt.setAudioEncryptDecryptCallback(new IZegoAudioEncryptDecryptCallback() {
            @Override
            public int onAudioEncryptDecrypt(String streamId, ByteBuffer audioData, int audioSize,
                                             ByteBuffer repackingData, int maxBufferSize) {
                // 自己推的流：在音频数据前附加MIDI数据；其他流：取出附加的MIDI数据
                if (streamId.contains(GlobalUtils.uid)) {

                    // Outgoing layout: 0xFF, then the MIDI length with bit 7 set, then the MIDI
                    // bytes, then an 8-byte big-endian timestamp, then the audio. When loadmidi
                    // returns null, only the audio is written.
                    MidiData midiData = videoRoomStatuechange.loadmidi();

                    int stringLen = 0;
                    int mAudioSize = audioSize > maxBufferSize ? maxBufferSize : audioSize;

                    if (midiData != null) {

                        repackingData.put((byte) (0xff));
                        repackingData.put((byte) (midiData.mdatas.length | 0x80));
                        repackingData.put(midiData.mdatas);
                        repackingData.put(long2byte(midiData.mtimespace));
                        // The receiver reads the length from the low six bits only, so a MIDI
                        // block round-trips intact only when it has at most 63 bytes.
                        stringLen = 2 + 8 + midiData.mdatas.length;
                        Log.e("JJLTZ", StringUtils.bytesToHexString(midiData.mdatas));

                    }
                    repackingData.put(audioData);

                    // Worked example: 3 MIDI bytes and 960 audio bytes give 2 + 8 + 3 = 13 header
                    // bytes and a return of 973.
                    return mAudioSize + stringLen;
                } else {

                    // Incoming audio is treated as carrying MIDI only when byte 0 is 0xFF, bit 7
                    // of byte 1 is set and the whole block fits in audioSize.
                    MidiData mMidiData = new MidiData();
                    int audaSbuf = audioSize > maxBufferSize ? maxBufferSize : audioSize;
                    if (audioSize >= 2 && (audioData.get(0)&0xff) == 0xFF && (audioData.get(1) & 0x80) == 0x80
                            && 2 + (audioData.get(1) & 0x3f) + 8 <= audioSize) {

                        // Continuing the example: byte 1 is 0x83, so the length is 3; bytes 2 to 4
                        // are the MIDI data and bytes 5 to 12 are the timestamp.
                        int mMidiLen = audioData.get(1) & 0x3f;
                        mMidiData.mdatas = new byte[mMidiLen];
                        for (int i = 2; i < 2 + mMidiLen; i++) {
                            mMidiData.mdatas[i - 2] = audioData.get(i);
                        }

                        byte[] timespace = new byte[8];
                        for (int i = 2 + mMidiLen; i < 2 + mMidiLen + 8; i++) {
                            timespace[i - 2 - mMidiLen] = audioData.get(i);
                        }
                        mMidiData.mtimespace = byteArrayToLong(timespace);

                        videoRoomStatuechange.onMidireceiver(mMidiData);
                        Log.e("LTZ", "即构这边传输MIDI");
                        // Position and limit leave only the audio after the 13 header bytes, so
                        // put copies 960 bytes and the method returns 973 - 13 = 960.
                        audioData.position(2 + mMidiLen + 8) ;
                        audioData.limit(audioSize) ;
                        repackingData.put(audioData);

                        return audioSize - 8 - 2 - mMidiLen;
                    } else {
                        // Audio without a header is copied byte by byte, capped at maxBufferSize.
                        for (int i = 0; i < audaSbuf; i++) {
                            repackingData.put(audioData.get(i));
                        }
                        return audaSbuf;
                    }
                }
            }
        });
    }

    /**
     * Big-endian: b[0] holds the top eight bits. For example, 258 becomes seven bytes 0x00 and
     * 0x01, 0x02 in b[6] and b[7].
     */
    public byte[] long2byte(long v) {
        byte[] b = new byte[8];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (v >> (64 - (i + 1) * 8) & 0xff);
        }
        return b;
    }

    /**
     * Inverse of long2byte: it shifts in one byte at a time from index 0, so bArray needs at least
     * 8 bytes.
     */
    public long byteArrayToLong(byte[] bArray) {
        long ret = 0; // convert it to hold all 8 bytes
        for (int i = 0; i < 8; i++) {
            ret = ret << 8;
            ret = ret | (bArray[i] & 0xFF);
        }
        return ret;
    }

    /**
     * Reads bytes 0 to 3 as a big-endian int whatever length is, except that length 0 returns -1.
     */
    public int getIntFrom(ByteBuffer audiob, int length) {
        if (length == 0)
            return -1;
        int value;
        value = (audiob.get(0) & 0xFF) << 24 | (audiob.get(1) & 0xFF) << 16
                | (audiob.get(2) & 0xFF) << 8 | (audiob.get(3) & 0xFF);
        return value;
    }

    /**
     * Returns bytes 4 to length - 1 decoded with the platform charset; a length from 1 to 3 gives
     * a negative array size.
     */
    public String getStringFrom(ByteBuffer audiob, int length) {
        if (length == 0)
            return "";
        byte[] bytes = new byte[length - 4];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = audiob.get(i + 4);
        }
        return new String(bytes);
    }

    /**
     * 即构离开房间
     */

    @Override
    public void leaveRoom() {
        // Previews stop before the play streams are detached and stopped, and preview views are
        // cleared before logout.
        stopPreview();
        if (currentPlayStream != null) {
            zegoLiveRoom.updatePlayView(currentPlayStream.streamID, null);
            zegoLiveRoom.stopPlayingStream(currentPlayStream.streamID);
            currentPlayStream = null;
        }

        if (currentPlayStream2 != null) {
            zegoLiveRoom.updatePlayView(currentPlayStream2.streamID, null);
            zegoLiveRoom.stopPlayingStream(currentPlayStream2.streamID);
            currentPlayStream2 = null;
        }

        zegoLiveRoom.setPreviewView(null, 0);
        zegoLiveRoom.setPreviewView(null, 1);
        zegoLiveRoom.logoutRoom();
        // Removing the audio hook here stops MIDI packing and unpacking once the room is left.
        mZegoAudioEncryptDecrypt.setAudioEncryptDecryptCallback(null);
    }

    @Override
    public void stopPreview() {

        // The camera is released only in CAMERA or DOUBLEMODE; in AUDIOONLY and WIFICAM it was
        // already turned off by the init methods.
        if (isWifiPublished) {
            zegoLiveRoom.stopPreview(1);

        }
        if (isLocalPublished) {
            zegoLiveRoom.stopPreview(0);
            if (mCurrentMode == PUBLISHMODE.CAMERA || mCurrentMode == PUBLISHMODE.DOUBLEMODE) {
                boolean camset = zegoLiveRoom.enableCamera(false);//释放摄像头占用。
                Log.e("LTZ", "关闭摄像头，释放摄像头占用" + camset);
            }
        }

    }

    @Override
    public void startPreview() {

        boolean cameraEnabled = false;
        // The camera is turned on only in modes that use it; the preview then starts on channel 0
        // in every mode.
        if (mCurrentMode == PUBLISHMODE.CAMERA || mCurrentMode == PUBLISHMODE.DOUBLEMODE) {
            cameraEnabled = zegoLiveRoom.enableCamera(true);//打开摄像头
        }

        zegoLiveRoom.enableBeautifying(5);

        // Landscape rotates captured frames by 270 degrees; any other orientation uses 0.
        int con = mContext.getResources().getConfiguration().orientation;
        if(con==Configuration.ORIENTATION_LANDSCAPE){
            zegoLiveRoom.setCaptureFrameRotation(270,0);
        }else{
            zegoLiveRoom.setCaptureFrameRotation(0,0);
        }

        zegoLiveRoom.startPreview(0);

        Log.e("LTZ", "即构开始摄像头预览" + cameraEnabled+" mCurrentMode:"+mCurrentMode.name());

        // The aux preview restarts only while channel 1 is published.
        if (isWifiPublished) {
            zegoLiveRoom.startPreview(1);
        }
    }

    @Override
    public void setMirr(boolean mirror) {
        // false selects mirror mode 1 and true selects mode 2, both on channel 0.
        if (!mirror) {
            zegoLiveRoom.setVideoMirrorMode(1, 0);
        } else {
            zegoLiveRoom.setVideoMirrorMode(2, 0);
        }
    }

    @Override
    public void initPubshOnlyAudio() {


        // Leaving aux mode stops channel 1 and clears its flag before the move to audio only.
        if (mCurrentMode == PUBLISHMODE.DOUBLEMODE || mCurrentMode == PUBLISHMODE.WIFICAM) {

                isWifiPublished = false;
                zegoLiveRoom.stopPublishing(1);

        }
        zegoLiveRoom.enableCamera(false);

        if (!isLocalPublished) {
            isLocalPublished = true;
            // Main is published only once; the record config after it is applied on every call.
            zegoLiveRoom.startPublishing(roomID + userID + "1", "Main", 0);
        }

        // One channel at 48000 Hz with mask 1.
        ZegoAudioRecordConfig config = new ZegoAudioRecordConfig();
        config.channels = 1;
        config.sampleRate = 48000;
        config.mask = 1;
        zegoLiveRoom.enableSelectedAudioRecord(config);

        mCurrentMode = PUBLISHMODE.AUDIOONLY;


    }

    @Override
    public void initPubshObjects() {
        // Camera on, then the preview view is chosen, then the preview starts.
        boolean enableres = zegoLiveRoom.enableCamera(true);

        if (mCurrentLocalView == VIDEOSHOW.STU) {

            zegoLiveRoom.setPreviewView(local1, 0);

            zegoLiveRoom.setPreviewViewMode(1);
        } else {

            // In TECH layout a playing remote main stream is shown in local1, so the preview goes
            // to remote1; without one the preview stays in local1.
            if(currentPlayStream==null)
            zegoLiveRoom.setPreviewView(local1, 0);
            else
            zegoLiveRoom.setPreviewView(remote1, 0);

            zegoLiveRoom.setPreviewViewMode(1);
        }
        boolean openmian = zegoLiveRoom.startPreview(0);
        Log.e("LTZ", "即构 推送单路流 开始摄像头预览" + enableres + " 预览主路流结果:" + openmian);


        // The aux stream is stopped here, so calling this from WIFICAM or DOUBLEMODE leaves only
        // the main stream.
        if (mCurrentMode == PUBLISHMODE.DOUBLEMODE || mCurrentMode == PUBLISHMODE.WIFICAM) {

            isWifiPublished = false;
            zegoLiveRoom.stopPublishing(1);

        }

        // The audio record config is applied here only when this call is the one that starts main
        // publishing.
        if (!isLocalPublished) {
            isLocalPublished = true;
            zegoLiveRoom.startPublishing(roomID + userID + "1", "Main", 0);

            ZegoAudioRecordConfig config = new ZegoAudioRecordConfig();
            config.channels = 1;
            config.sampleRate = 48000;
            config.mask = 1;
            zegoLiveRoom.enableSelectedAudioRecord(config);
        }

        mCurrentMode = PUBLISHMODE.CAMERA;
    }

    @Override
    public void initPubshExtObject(boolean isWifiCam) {

        // From IDEL, main is published audio-only first, so both channels end up published.
        if (mCurrentMode == PUBLISHMODE.IDEL)
            initPubshOnlyAudio();
        else {
            if (isWifiCam) {
                boolean rescamera = zegoLiveRoom.enableCamera(false);
            }
        }

        // STU layout: the aux preview goes to local2, and when the remote aux stream had been
        // moved into local2 it is returned to remote2 first.
        if (mCurrentWifiView == VIDEOSHOW.STU) {

            zegoLiveRoom.setPreviewViewMode(1, 1);
            if (mExceptionVIDESHOW) {
                mExceptionVIDESHOW = false;
                if (currentPlayStream2 != null) {
                    zegoLiveRoom.setViewMode(1, currentPlayStream2.streamID);
                    zegoLiveRoom.updatePlayView(currentPlayStream2.streamID, remote2);
                }

            }
            zegoLiveRoom.setPreviewView(local2, 1);
            if (videoRoomStatuechange != null)
                videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.STU, true);
        } else {

            zegoLiveRoom.setPreviewViewMode(1, 1);

            // TECH layout without a remote aux stream: remote2 would stay empty, so the preview
            // goes to local2 and the exception flag records the swap.
            if (currentPlayStream2 == null) {
                mExceptionVIDESHOW = true;
                zegoLiveRoom.setPreviewView(local2, 1);
                if (videoRoomStatuechange != null)
                    videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.STU, true);
            } else {
                zegoLiveRoom.setPreviewView(remote2, 1);
            }


        }

        // Channel 1 is published only once; its stream ID ends in "2".
        if (!isWifiPublished) {

            Log.e("LTZ", "推本地第二路流");
            isWifiPublished = true;
            zegoLiveRoom.startPublishing2(roomID + userID + "2", "Aux", 0, 1);
        }
        zegoLiveRoom.startPreview(1);

        // The mode is set last, so the check of the previous mode above sees the old value.
        if (isWifiCam)
            mCurrentMode = PUBLISHMODE.WIFICAM;
        else
            mCurrentMode = PUBLISHMODE.DOUBLEMODE;


    }

    @Override
    public void initPubshDoubleView() {

        // Both channel previews are placed side by side: local views in STU layout, remote views
        // otherwise.
        if (mCurrentLocalView == VIDEOSHOW.STU) {

            zegoLiveRoom.setPreviewView(local1, 0);

            zegoLiveRoom.setPreviewViewMode(1);

            zegoLiveRoom.setPreviewView(local2, 1);
            zegoLiveRoom.setPreviewViewMode(1, 1);


        } else {
            zegoLiveRoom.setPreviewView(remote1, 0);

            zegoLiveRoom.setPreviewViewMode(1);

            zegoLiveRoom.setPreviewView(remote2, 1);
            zegoLiveRoom.setPreviewViewMode(1, 1);

        }
        //如果没推流
        if (!isLocalPublished) {

            // initPubshObjects places the channel 0 view again and sets CAMERA, which the next
            // assignment replaces with DOUBLEMODE.
            initPubshObjects();

        } else {
            zegoLiveRoom.enableCamera(true);
            zegoLiveRoom.startPreview(0);
        }
        mCurrentMode = PUBLISHMODE.DOUBLEMODE;

    }

    @Override
    public void mountVoice(boolean micBoolean, boolean userBoolean) {

        // Both flags mean muted: true turns the device off.
        zegoLiveRoom.enableMic(!micBoolean);
        zegoLiveRoom.enableSpeaker(!userBoolean);
    }

    @Override
    public int getRoomMemeberNum() {

        // Counts the remote entries plus this user.
        return otherUser.size() + 1;
    }

    @Override
    public void resetRoom() {


        // Previews and publishing are stopped only when something is published; leaveRoom then
        // runs in every case.
        if (isWifiPublished || isLocalPublished) {
            stopPreview();
            stopPublish();
        }
        leaveRoom();
        // After a reset, calls that use mContext, such as startPreview and sendWIFICamData, throw
        // a NullPointerException, so the object cannot be used again.
        mContext = null;

    }

    public void stopPublish() {

        // Channel 0 is always stopped; channel 1 is stopped only when aux was published and the
        // mode uses it.
        isLocalPublished = false;
        zegoLiveRoom.stopPublishing(0);
        if (isWifiPublished) {
            isWifiPublished = false;
            if (mCurrentMode == PUBLISHMODE.WIFICAM || mCurrentMode == PUBLISHMODE.DOUBLEMODE) {
                zegoLiveRoom.stopPublishing(1);
            }
        }
    }

    @Override
    public void setViewLocaltoInit(View local, View remote) {

        local1 = local;
        remote1 = remote;
    }

    @Override
    public void setRoleLocalViewMode(VIDEOSHOW now) {

        // A repeated value returns at once without notifying the callback.
        if (mCurrentLocalView == now)
            return;

        videoRoomStatuechange.videoShowChanged(now);
        mCurrentLocalView = now;
        // STU puts the preview in local1 and the remote main stream in remote1; the other branch
        // swaps the two views.
        if (mCurrentLocalView == VIDEOSHOW.STU) {
            zegoLiveRoom.setPreviewView(local1, 0);
            zegoLiveRoom.setPreviewViewMode(1);
            if (currentPlayStream != null) {
                zegoLiveRoom.setViewMode(1, currentPlayStream.streamID);
                zegoLiveRoom.updatePlayView(currentPlayStream.streamID, remote1);
            }

        } else {

            zegoLiveRoom.setPreviewViewMode(1);
            zegoLiveRoom.setPreviewView(remote1, 0);
            if (currentPlayStream != null) {
                zegoLiveRoom.setViewMode(1, currentPlayStream.streamID);
                zegoLiveRoom.updatePlayView(currentPlayStream.streamID, local1);
            }
        }

    }

    @Override
    public void setHalfViewLocaltoInit(View halfview) {

        mhalf = halfview;
    }

    @Override
    public void setViewLocaltoInit2(View local, View remote) {
        local2 = local;
        remote2 = remote;
        ((SurfaceView)local2).getHolder().addCallback(new SurfaceHolder.Callback() {
            // Each time local2's surface is created, the remote aux stream is reattached: to
            // local2 in TECH layout and to remote2 in STU layout.
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mCurrentWifiView != VIDEOSHOW.STU) {
                    if (currentPlayStream2 != null) {
                        zegoLiveRoom.setViewMode(1, currentPlayStream2.streamID);
                        zegoLiveRoom.updatePlayView(currentPlayStream2.streamID, local2);

                    }
                } else {
                    if (currentPlayStream2 != null) {
                        zegoLiveRoom.setViewMode(1, currentPlayStream2.streamID);
                        zegoLiveRoom.updatePlayView(currentPlayStream2.streamID, remote2);
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
    }

    boolean isVIDEOSHOWFirst = false;
    @Override
    public void setRoleWifiViewMode(VIDEOSHOW now) {

        // isVIDEOSHOWFirst lets the first call run even when it asks for the default STU.
        if (mCurrentWifiView == now && isVIDEOSHOWFirst)
            return;

        isVIDEOSHOWFirst = true;
        Log.e("LTZ","修改显示位置"+now.ordinal());
        mCurrentWifiView = now;
        // Any earlier swap is overridden, because this method places both aux views itself.
        mExceptionVIDESHOW = false;

        if (mCurrentWifiView == VIDEOSHOW.STU) {

            zegoLiveRoom.setPreviewView(local2, 1);
            zegoLiveRoom.setPreviewViewMode(1, 1);

            if(isWifiPublished){
                if (videoRoomStatuechange != null)
                    videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.STU, true);


                // Hiding and then showing the SurfaceView can recreate its surface, which reruns
                // the surfaceCreated handler from setViewLocaltoInit2.
                local2.setVisibility(View.INVISIBLE);
                local2.setVisibility(View.VISIBLE);
            }else{
                if (videoRoomStatuechange != null)
                    videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.STU, false);
            }

        } else {

            zegoLiveRoom.setPreviewViewMode(1, 1);
            zegoLiveRoom.setPreviewView(remote2, 1);

            // In TECH layout the tip reports true only when a remote aux stream exists.
            if (currentPlayStream2 != null) {
                local2.setVisibility(View.INVISIBLE);
                local2.setVisibility(View.VISIBLE);

                if (videoRoomStatuechange != null)
                    videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.TECH, true);

            }else{
                if (videoRoomStatuechange != null)
                    videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.TECH, false);
            }
        }


    }

    @Override
    public void switchCamera(boolean isopen) {

        zegoLiveRoom.setFrontCam(isopen);


    }

    private final ZegoMediaSideInfo zegoMediaSideInfo = new ZegoMediaSideInfo();

    @Override
    public void sendSystemMessage(String messgae, String roomId) {

        // Sends the text as a room message of type 1 and category 2; the result callback does
        // nothing.
        zegoLiveRoom.sendRoomMessage(1, 2, messgae, new IZegoRoomMessageCallback() {
            @Override
            public void onSendRoomMessage(int i, String s, long l) {

            }
        });
        
    }

    @Override
    public void sendMidiMessage(String messgae, int i) {

        // The direct buffer is sized by the default-charset bytes of the string, and flip makes
        // bytes 0 to n - 1 readable before it is sent as media side info.
        ByteBuffer sendData = ByteBuffer.allocateDirect(messgae.getBytes().length);
        sendData.put(messgae.getBytes(), 0, messgae.getBytes().length);
        sendData.flip();
        zegoMediaSideInfo.sendMediaSideInfo(sendData, messgae.getBytes().length, false, 0);
    }

    @Override
    public void sendSystemMessage(String messgae) {

    }

    @Override
    public void subscribeTracks(String tracks) {

    }

    @Override
    public void subscribeTracksAudio(String tracks) {

    }

    @Override
    public void unSubscribeTracks(String tracks) {

    }

    @Override
    public void unSubscribeTracksAudio(String tracks) {

    }

    private int currentwidth = 1024;
    private int currentheight = 576;

    byte[] newbytes ;
    int ystart;
    int uvstart;
    int ylen;
    int uvlen;
    @Override
    public void sendWIFICamData(byte[] data, int width, int height, long timestamp) {

        // Frames are dropped unless channel 1 is published.
        if (!isWifiPublished)
            return;

        // Runs while currentheight still has its starting value 576, or when the width changes. It
        // stops channel 1, sets the encoder to width by width / scale and publishes again under
        // the same ID.
        if(currentwidth!=width||currentheight==576){

            zegoLiveRoom.stopPublishing(1);

            currentwidth = width;
            ZegoAvConfig wifiavConfig = new ZegoAvConfig(2);
            wifiavConfig.setVideoEncodeResolution(currentwidth, (int) (currentwidth / scale));
            currentheight = (int) (currentwidth / scale);
            zegoLiveRoom.setAVConfig(wifiavConfig, 1);


            zegoLiveRoom.startPublishing2(roomID + userID + "2", "Aux", 0, 1);
        }

        // The crop offsets are cached and computed again only when the incoming frame size differs
        // from the previous frame.
        if(lastwidth!=width||lastheight!=height){
            lastwidth = width;
            lastheight = height;
            setwh = false ;
        }


        if(!setwh) {
            setwh = true;
            // Worked example from the numbers in the comment: 1280 by 533 gives ylen 682240 and
            // uvlen 640 * 533 = 341120, so newbytes holds 1023360 bytes.
            ylen = currentwidth * (int) (currentwidth / scale); //1280*533
            uvlen = (currentwidth >> 1) * (int) (currentwidth / scale); //640*533
            int arrlen = ylen + uvlen;
            newbytes = new byte[arrlen];  //裁剪之后可以播放的数据
            // The crop keeps currentwidth / scale rows of the luma plane that end 65 rows above
            // the bottom of the frame, with a row stride of currentwidth.
            ystart = (height - 65 - (int) (currentwidth / scale)) * currentwidth;
            // The offsets assume a luma plane of height rows followed by chroma at half vertical
            // resolution; the chroma crop starts at half the luma crop's first row.
            uvstart = height * currentwidth + ((height - 65-(int)(currentwidth/scale)) >> 1) * currentwidth;
        }
        // When the offsets run past the end of data, arraycopy throws an
        // IndexOutOfBoundsException.
        System.arraycopy(data, ystart, newbytes, 0, ylen);
        System.arraycopy(data, uvstart, newbytes, ylen, uvlen);

        // The cropped frame goes to the device object of the application, which sends it; nothing
        // is sent when that object is null.
        WifiCamDataCallBack device = ((MyApplication) ((Activity) mContext).getApplication()).getDevice();
        if (device != null)
            device.sendNewWifiCamData(newbytes, currentwidth,(int) (currentwidth / scale), timestamp);
    }

    @Override
    public boolean isOtherWifiPublish() {

        // True while the peer's aux stream (ID ending in "2") is playing.
        return currentPlayStream2 != null;
    }

    @Override
    public boolean isLocalWifiPublish() {
        return isWifiPublished;
    }


    /**
     * Latest stream lists and the remote streams that are playing; currentPlayStream ends in "1"
     * and currentPlayStream2 ends in "2".
     */
    ZegoStreamInfo[] needPlayStream = null;
    ZegoStreamInfo currentPlayStream = null;
    ZegoStreamInfo currentPlayStream2 = null;

    IZegoLoginCompletionCallback logincallback = new IZegoLoginCompletionCallback() {

        @Override
        public void onLoginCompletion(int stateCode, ZegoStreamInfo[] zegoStreamInfos) {
            Log.e("LTZ", "即构房间加入状态:" + stateCode + " StreamInfos:" + zegoStreamInfos.length);

            // The remote side is set to offline1 on every login result, before success or failure
            // is checked.
            if (videoRoomStatuechange != null)
                videoRoomStatuechange.onNetStatueUpate(null, GlobleStaticString.offline1);


            // On success the login time is recorded, and streams already in the room are played. A
            // main stream needs remote1 and an aux stream needs remote2 to be set; otherwise it is
            // skipped.
            if (stateCode == 0) {
                if (videoRoomStatuechange != null)
                    videoRoomStatuechange.roomStateChange(stateCode);
                loginTimeSeconds = System.currentTimeMillis() / 1000;

                if (zegoStreamInfos.length > 0) {
                    needPlayStream = zegoStreamInfos;

                    for (ZegoStreamInfo zinfo : zegoStreamInfos) {

                        if (zinfo.streamID.endsWith("1") && remote1 != null) {
                            currentPlayStream = zinfo;
                            // TECH layout shows the remote main stream in local1 and, while
                            // publishing, moves the preview to remote1.
                            if (mCurrentLocalView == VIDEOSHOW.TECH) {
                                zegoLiveRoom.startPlayingStream(zinfo.streamID, local1);

                                if (isLocalPublished) {
                                    zegoLiveRoom.setPreviewViewMode(1, 1);
                                    zegoLiveRoom.setPreviewView(remote1, 0);

                                }
                            }else{
                                zegoLiveRoom.startPlayingStream(zinfo.streamID, remote1);
                                zegoLiveRoom.setViewMode(1, zinfo.streamID);
                            }
                            zegoLiveRoom.setViewMode(1, zinfo.streamID);
                            //设置默认播放音量
                            zegoLiveRoom.setPlayVolume(volme);
                            zegoLiveRoom.enableSpeaker(true);
                        } else if (zinfo.streamID.endsWith("2") && remote2 != null) {
                            currentPlayStream2 = zinfo;

                            if (mCurrentWifiView == VIDEOSHOW.STU) {

                                // STU layout without local aux publishing: remote2 would be the
                                // only view used, so the remote aux stream goes into local2 and
                                // the swap is flagged.
                                if (!isWifiPublished) {

                                    mExceptionVIDESHOW = true;
                                    zegoLiveRoom.startPlayingStream(zinfo.streamID, local2);
                                    zegoLiveRoom.setViewMode(1, zinfo.streamID);
                                    if (videoRoomStatuechange != null)
                                        videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.STU, true);
                                } else {
                                    zegoLiveRoom.startPlayingStream(zinfo.streamID, remote2);
                                }

                            } else {
                                // TECH layout takes local2 for the remote aux stream, so any local
                                // aux preview that had been moved there goes back to remote2.
                                if (mExceptionVIDESHOW) {
                                    mExceptionVIDESHOW = false;
                                    if (isWifiPublished) {
                                        zegoLiveRoom.setPreviewViewMode(1, 1);
                                        zegoLiveRoom.setPreviewView(remote2, 1);

                                    }
                                }

                                zegoLiveRoom.startPlayingStream(zinfo.streamID, local2);
                                zegoLiveRoom.setViewMode(1, zinfo.streamID);
                                if (videoRoomStatuechange != null)
                                    videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.TECH, true);

                            }

                        }


                    }
                }

            } else if (stateCode == 21200007 || stateCode == 21200028 || stateCode == 51200007 || stateCode == 51200028 || stateCode == 62001001 || stateCode == 60001001
                    || stateCode == 60001003 || stateCode == 60001004 || stateCode == 60001005 || stateCode == 60001006
                    || stateCode == 62010006) {

                // Only the listed failure codes are reported as errors; any other non-zero code
                // produces no callback.
                if (videoRoomStatuechange != null)
                    videoRoomStatuechange.onError(stateCode, "即构加入房间失败");
            }


        }
    };
    /**
     * Playback volume applied to each remote main stream as it starts.
     */
    int volme = 100;

    IZegoLivePlayerCallback zegoPlayerCallback = new IZegoLivePlayerCallback() {

        @Override
        public void onPlayStateUpdate(int i, String s) {

        }

        @Override
        public void onPlayQualityUpdate(String streamId, ZegoPlayStreamQuality quality) {

            if (videoRoomStatuechange == null)
                return;
            Log.e("LTZ", "拉流 丢包率：" + quality.pktLostRate + " 延迟：" + quality.rtt
                    + " 质量：" + quality.quality + "流ID：" + streamId + " 宽高：" + quality.width + "x" + quality.height);

            // A report with no video bitrate, no loss and level 3 is dropped.
            if (quality.vkbps == 0 && quality.pktLostRate == 0 && quality.quality == 3)
                return;

            if (streamId.endsWith("2")) {
                // The peer's aux camera counts as on above 100 kbps and off below 100; exactly 100
                // changes nothing.
                if (!lastwificonnected &&quality.vkbps>100) {
                    lastwificonnected = true;
                    videoRoomStatuechange.remotewificameraNotify(lastwificonnected);
                }else if (lastwificonnected && quality.vkbps<100) {
                    lastwificonnected = false;
                    videoRoomStatuechange.remotewificameraNotify(lastwificonnected);
                }
            }

            // Only logged.
            int deley = (int) (quality.peerToPeerDelay - quality.delay - quality.rtt / 2.0);

            // Loss arrives on a 0 to 255 scale. peerlostrate takes this side's download loss out
            // of the end-to-end loss: with pktLostRate 51 (0.2) and peerToPeerPktLostRate 102
            // (0.4), it is 1 - 0.6 / 0.8 = 0.25.
            float lostrate = quality.pktLostRate / 255.0f;
            float peerlostrate = 1.0f;
            // At pktLostRate 255 the division is skipped and peerlostrate stays 1.0, which is the
            // worst level.
            if (1 - lostrate != 0) {
                peerlostrate = 1 - (1 - quality.peerToPeerPktLostRate / 255.0f) / (1 - lostrate);
            }
            // The same figure in percent for localdownlostrote, so 51 becomes 20.
            float localrate = (quality.pktLostRate / 255.0f); //自己下行

            Log.e("LTZ", "远端延迟：" + deley + " 远端丢包率：" + peerlostrate + " 端到端:" + quality.peerToPeerPktLostRate + " 自己下行:" + quality.pktLostRate);


            String qualitestr = "";

            //假如有第二路流

            if (currentPlayStream2 != null) {
                // As with publish reports: a main report replaces the values and schedules 1002
                // after 2500 ms, and an aux report raises them and sends 1002 at once.
                myHandler.removeMessages(1002);
                // For the aux stream each level only rises, for example a stored 3 stays 3 when
                // peerlostrate is 0.05.
                if (streamId.endsWith("2")) {
                    if (peerlostrate > 0.2) {
                        remotequalite = 3;
                    } else if (peerlostrate > 0.1) {
                        remotequalite = remotequalite > 2 ? remotequalite : 2;
                    } else if (peerlostrate > 0.03) {
                        remotequalite = remotequalite > 1 ? remotequalite : 1;
                    } else {
                        remotequalite = remotequalite > 0 ? remotequalite : 0;
                    }
                    localdownlostrote = localdownlostrote > (int) (localrate * 100) ? localdownlostrote : (int) (localrate * 100);
                    myHandler.sendEmptyMessage(1002);
                } else {

                    // Thresholds: above 0.2 is 3, above 0.1 is 2, above 0.03 is 1, and anything
                    // else is 0.
                    if (peerlostrate > 0.2) {
                        remotequalite = 3;
                    } else if (peerlostrate > 0.1) {
                        remotequalite = 2;
                    } else if (peerlostrate > 0.03) {
                        remotequalite = 1;
                    } else {
                        remotequalite = 0;
                    }
                    localdownlostrote = (int) (localrate * 100);
                    myHandler.sendEmptyMessageDelayed(1002, 2500);
                }
            } else {
                // Without a remote aux stream the result is reported at once, and anything at or
                // below 0.1 gives lianghao.
                if (peerlostrate > 0.2) {
                    qualitestr = GlobleStaticString.jiaocha;

                } else if (peerlostrate > 0.1) {
                    qualitestr = GlobleStaticString.yiban;
                } else if (peerlostrate > 0.03) {
                    qualitestr = GlobleStaticString.lianghao;
                } else {
                    qualitestr = GlobleStaticString.lianghao;
                }
                if (!lastQualityStr.equals(qualitestr)) {
                    videoRoomStatuechange.onNetStatueUpate(null, qualitestr);
                }
                lastQualityStr = qualitestr;
                localdownlostrote = (int) (localrate * 100);

            }
        }

        @Override
        public void onInviteJoinLiveRequest(int i, String s, String s1, String s2) {

        }

        @Override
        public void onRecvEndJoinLiveCommand(String s, String s1, String s2) {

        }

        @Override
        public void onVideoSizeChangedTo(String streamId, int width, int height) {

        }
    };

    /**
     * Last strings sent for the remote and the local side; they start empty, so the first
     * evaluated value is always reported.
     */
    String lastQualityStr = "";
    String lastSelfQualityStr = "";
    int lastwidth = 0;
    int lastheight = 0 ;
    /**
     * Cleared when the frame size changes, so the crop offsets are computed again.
     */
    boolean setwh = false ;

    IZegoRoomCallback roomcallback = new IZegoRoomCallback() {
        @Override
        public void onDisconnect(int i, String s) {

        }

        @Override
        public void onReconnect(int i, String s) {

        }

        @Override
        public void onNetworkQuality(String streamID, int upstreamQuality, int downstreamQuality) {

        }

        @Override
        public void onTempBroken(int i, String s) {

        }

        @Override
        public void onKickOut(int i, String s, String s1) {
            // Only the second string argument is passed to onKickedOut.
            if (videoRoomStatuechange != null)
                videoRoomStatuechange.onKickedOut(s);
        }

        @Override
        public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

        }

        @Override
        public void onStreamUpdated(int type, ZegoStreamInfo[] zegoStreamInfos, String s) {

            if (videoRoomStatuechange == null)
                return;

            // Any stream update first sets the remote side to lianghao.
            videoRoomStatuechange.onNetStatueUpate(null, GlobleStaticString.lianghao);

            // 2001：新增流，2002：删除流
            if (type == 2001) {
                // Type 2001 adds streams: IDs ending in "1" play as main, IDs ending in "2" as
                // aux, and the view mode is then set for every stream in the list.
                needPlayStream = zegoStreamInfos;
                for (ZegoStreamInfo zinfo : zegoStreamInfos) {

                    // Unlike login, this path does not check that remote1 or remote2 have been
                    // set.
                    if (zinfo.streamID.endsWith("1")) {
                        currentPlayStream = zinfo;
                        if (mCurrentLocalView == VIDEOSHOW.STU) {

                            zegoLiveRoom.startPlayingStream(zinfo.streamID, remote1);
                        }else{
                            zegoLiveRoom.startPlayingStream(zinfo.streamID, local1);

                        }
                        //设置默认播放音量
                        zegoLiveRoom.setPlayVolume(volme);
                        zegoLiveRoom.enableSpeaker(true);
                    } else if (zinfo.streamID.endsWith("2")) {
                        currentPlayStream2 = zinfo;
                        Log.e("LTZ","订阅到第二路流");
                        // Same view choice as at login: in STU layout without local aux
                        // publishing, the remote aux stream borrows local2.
                        if (mCurrentWifiView == VIDEOSHOW.STU) {

                            if (isWifiPublished)
                                zegoLiveRoom.startPlayingStream(zinfo.streamID, remote2);
                            else {
                                mExceptionVIDESHOW = true;
                                zegoLiveRoom.startPlayingStream(zinfo.streamID, local2);
                                videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.STU, true);
                            }
                        } else {
                            if (mExceptionVIDESHOW) {
                                mExceptionVIDESHOW = false;
                                if (isWifiPublished) {
                                    zegoLiveRoom.setPreviewView(remote2, 1);
                                    zegoLiveRoom.setPreviewViewMode(1, 1);

                                }
                            }

                            // When local2's surface is still being created, playback waits for a
                            // surfaceChanged larger than 100 by 100; otherwise it starts at once.
                            Log.e("LTZ", "LLL 接收到流了isCreating() TEAR");
                            //当surfaceView 未创建的时候，就是等待这个surfaceView被创建的时候更新
                            if(((SurfaceView)local2).getHolder().isCreating()) {

                                ((SurfaceView) local2).getHolder().addCallback(new SurfaceHolder.Callback() {

                                    @Override
                                    public void surfaceCreated(SurfaceHolder holder) {

                                    }

                                    @Override
                                    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                                        if (width > 100 && height > 100) {
                                            zegoLiveRoom.startPlayingStream(zinfo.streamID, local2);
                                            zegoLiveRoom.setViewMode(1, zinfo.streamID);
                                            videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.TECH, true);
                                            Log.e("LTZ", "LLL 接收到流了onStreamUpdated");
                                        }
                                    }

                                    @Override
                                    public void surfaceDestroyed(SurfaceHolder holder) {

                                    }
                                });
                            }else {
                                zegoLiveRoom.startPlayingStream(zinfo.streamID, local2);
                                videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.TECH, true);
                            }
                        }
                    }

                    zegoLiveRoom.setViewMode(1, zinfo.streamID);
                }

            } else if (type == 2002) {
                // Type 2002 removes streams: each one is stopped, and any ID not ending in "1"
                // clears the aux reference.
                for (ZegoStreamInfo zinfo : zegoStreamInfos) {

                    zegoLiveRoom.stopPlayingStream(zinfo.streamID);

                    if (zinfo.streamID.endsWith("1")) {
                        currentPlayStream = null;
                    } else {
                        Log.e("LTZ", "对方解除了第二路流的推送");
                        currentPlayStream2 = null;
                    }

                }
            }
        }

        @Override
        public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

        }

        @Override
        public void onRoomInfoUpdated(ZegoRoomInfo zegoRoomInfo, String s) {

        }

        @Override
        public void onTokenWillExpired(String s, int i) {

        }
    };

    @Override
    public boolean setPlayVolume(int volmueq) {

        // The value is kept even when the engine is null, so streams started later still get it;
        // false means only that it could not be applied now.
        volme = volmueq;
        if (zegoLiveRoom != null){
            zegoLiveRoom.setPlayVolume(volmueq);
            return true;
        }
        return false;
    }

    @Override
    public void setHalfChange(int half) {

        // Nothing happens unless a remote main stream is playing.
        if (zegoLiveRoom != null && currentPlayStream != null) {
            if (half == 1) {
                // The callback gets the layout that was in effect before HALF; the preview moves
                // to mhalf only while main is published.
                videoRoomStatuechange.videoShowChanged(mCurrentLocalView);
                mCurrentLocalView = VIDEOSHOW.HALF;
                if (isLocalPublished) {
                    zegoLiveRoom.setPreviewViewMode(1, 1);
                    zegoLiveRoom.setPreviewView(mhalf, 0);
                }
            } else {
                // Leaving half mode puts only the remote main stream back in remote1; the preview
                // and mCurrentLocalView stay as they were.
                zegoLiveRoom.updatePlayView(currentPlayStream.streamID, remote1);
            }
        }

    }

    @Override
    public boolean isFirstUser() {
        // Shows whether the latest remote join came more than two seconds after login.
        return isfirstOne;
    }
}
