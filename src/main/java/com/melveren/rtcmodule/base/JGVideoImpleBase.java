/*
 * Base RTC implementation on the Zego live-room SDK: it takes the engine from the application,
 * logs a user into a room with codec and audio settings from preferences, and tracks which remote
 * users publish which tracks. The protected callback fields are registered with the engine by
 * setRTCCallbacks inside jionRoom, so they need values before joining, and
 * mZegoAudioEncryptDecrypt must be set before jionRoom or leaveRoom. Outgoing audio frames of the
 * local user get an optional MIDI header prepended, and incoming frames have it stripped and
 * reported. Stream add and delete events update rtctrackInfo and userpublishmap and notify the
 * RTCVideoCallback.
 */
package com.melveren.rtcmodule.base;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.util.Log;

import androidx.collection.ArraySet;

import com.melveren.rtcmodule.callback.RTCVideoCallback;
import com.melveren.rtcmodule.intface.ContextUtils;
import com.melveren.rtcmodule.intface.RTCBase;
import com.melveren.rtcmodule.util.MD5Util;
import com.melveren.rtcmodule.util.MidiData;
import com.melveren.rtcmodule.util.RTCMessageQueue;
import com.melveren.rtcmodule.util.RTCTrackInfo;
import com.zego.zegoavkit2.audioencryptdecrypt.IZegoAudioEncryptDecryptCallback;
import com.zego.zegoavkit2.audioencryptdecrypt.ZegoAudioEncryptDecrypt;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoAVEngineCallback;
import com.zego.zegoliveroom.callback.IZegoAudioRecordCallback2;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 即构SDK的RTC实现基类
 * **/

public class JGVideoImpleBase implements RTCBase {
    protected IZegoLoginCompletionCallback logincallback;
    protected IZegoRoomCallback roomcallback;
    protected IZegoLivePlayerCallback zegoPlayerCallback;
    protected IZegoLivePublisherCallback zegoLivePublisherCallback;
    protected IZegoIMCallback zegoIMCallback;
    /**
     * Receives every event this class reports; it is called without a null check in the audio and
     * stream handlers, and with one in onAVEngineStop and OnError.
     */
    protected RTCVideoCallback videoRoomStatuechange = null;
    protected ZegoLiveRoom zegoLiveRoom;
    protected Context mContext;
    protected ContextUtils contextUtils;
    protected String roomID;
    protected String userID;
    protected String userName;
    /**
     * Loaded from the "volmue" preference in the constructor, 100 when unset.
     */
    protected int volme = 100;
    protected ZegoAudioEncryptDecrypt mZegoAudioEncryptDecrypt;
    /**
     * User id to a map from track type to the stream carrying it; one stream fills both a video
     * slot and the AUDIO slot.
     */
    protected HashMap<String, HashMap<RTCTrackInfo.TrackType, ZegoStreamInfo>> rtctrackInfo = new HashMap<>();//远端流
    /**
     * Per user, the stream infos moved out of rtctrackInfo by updateDelStreamsInfo, keyed by the
     * removed track types.
     */
    protected HashMap<String, HashMap<RTCTrackInfo.TrackType, ZegoStreamInfo>> delrtctrackInfo = new HashMap();
    /**
     * Other users in the room; getRoomMemeberNum adds one for the local user.
     */
    protected List<String> otherUser = new ArrayList();
    /**
     * User id to the RTCTrackInfo list that is passed to onRemotePublished.
     */
    HashMap<String, List<RTCTrackInfo>> userpublishmap = new HashMap();

    /**
     * Only Service and Activity contexts set contextUtils and zegoLiveRoom; the preference read at
     * the end needs contextUtils, so another context type ends the constructor with a
     * NullPointerException.
     */
    public JGVideoImpleBase(Context context, RTCVideoCallback videoRoomStatuechange) {
        this.mContext = context;
        if (context instanceof Service) {
            this.contextUtils = (ContextUtils) ((Service) context).getApplication();
            this.zegoLiveRoom = (ZegoLiveRoom) this.contextUtils.getRTCInstance(2);//得到即构的实例
        } else if (context instanceof Activity) {
            this.contextUtils = (ContextUtils) ((Activity) context).getApplication();
            this.zegoLiveRoom = (ZegoLiveRoom) this.contextUtils.getRTCInstance(2);
        }
        this.videoRoomStatuechange = videoRoomStatuechange;
        this.volme = this.contextUtils.getSharedPreferencesInt("volmue", 100);
    }

    @Override
    public int getType() {
        return 1;
    }

    /**
     * 设置回掉
     */
    public void setRTCCallbacks() {
        // Registers whatever the fields hold at call time; a field assigned later reaches the
        // engine only if this runs again.
        this.zegoLiveRoom.setZegoRoomCallback(roomcallback);//房间回调
        this.zegoLiveRoom.setZegoLivePlayerCallback(zegoPlayerCallback);//拉流回调
        this.zegoLiveRoom.setZegoIMCallback(zegoIMCallback);//IM回调
        this.zegoLiveRoom.setZegoLivePublisherCallback(zegoLivePublisherCallback);//推流回调
        this.zegoLiveRoom.setZegoAVEngineCallback(new IZegoAVEngineCallback() {
            @Override
            public void onAVEngineStart() {

            }

            @Override
            public void onAVEngineStop() {
                // An engine stop is reported to the callback as a successful release.
                if (videoRoomStatuechange != null)
                    videoRoomStatuechange.onRTCReleaseSuccess();
            }
        });
    }

    /**
     * 加入房间
     */
    @Override
    public void jionRoom(String roomid, final String userid, String userName) {
        // The user identity is set statically on the SDK before login.
        ZegoLiveRoom.setUser(userid, userName);
        this.userID = userid;
        this.userName = userName;
        this.roomID = roomid;
        zegoLiveRoom.setRoomConfig(true, true);
        // Preference value 0, also the default when unset, turns on hardware encoding and
        // decoding; any other value leaves the SDK's own choice.
        if (contextUtils.getSharedPreferencesInt("VideoEnCoder", 0) == 0) {
            ZegoLiveRoom.requireHardwareEncoder(true);
            ZegoLiveRoom.requireHardwareDecoder(true);
        }
        //设置响应的推流拉流回掉函数
        setRTCCallbacks();
        // Callbacks were registered just above, so events from this login already reach the
        // handlers.
        zegoLiveRoom.loginRoom(roomid, 1, logincallback);
        zegoLiveRoom.setLatencyMode(4);
        //***设置音频
        int audioEncoderMode = contextUtils.getSharedPreferencesInt("AudioEnCoder2", 0);
        // Mode 0, the default, keeps SDK audio defaults; modes 1 and 2 both enable AEC, disable
        // AGC and set 128000 bps, with 1 enabling noise suppression and 2 enabling AEC with a
        // wired headset; other values change nothing.
        if (audioEncoderMode != 0) {
            if (audioEncoderMode == 1) {
                zegoLiveRoom.enableAEC(true);
                zegoLiveRoom.enableAGC(false);
                zegoLiveRoom.enableNoiseSuppress(true);//降噪音
                zegoLiveRoom.enableAECWhenHeadsetDetected(false);//有线耳机状态下不开启回声消除
                zegoLiveRoom.setAudioBitrate(128000);//音频比特率

            } else if (audioEncoderMode == 2) {
                zegoLiveRoom.enableAEC(true);
                zegoLiveRoom.enableAGC(false);
                zegoLiveRoom.enableAECWhenHeadsetDetected(true);//开启有线耳机无回声
                zegoLiveRoom.enableNoiseSuppress(false);//关闭降噪
                zegoLiveRoom.setAudioBitrate(128000);//音频比特率
            }
        }

        //***音频原始数据的回调
        mZegoAudioEncryptDecrypt.setAudioEncryptDecryptCallback(new IZegoAudioEncryptDecryptCallback() {
            @Override
            public int onAudioEncryptDecrypt(String streamID, ByteBuffer inBuffer, int inLength, ByteBuffer outBuffer, int outLength) {
                // A stream id containing the local userid is treated as outgoing audio to stamp;
                // any other stream is incoming audio to parse.
                if (streamID.contains(userid)) {//根据id区别各个音频区别本人或者对方
                    // loadmidi is asked once per outgoing frame; null means the frame goes out
                    // with no header.
                    MidiData midiData = videoRoomStatuechange.loadmidi();
                    int minlen = inLength > outLength ? outLength : inLength;
                    int otherlen = 0;
                    if (midiData != null) {
                        //加入midi标识
                        outBuffer.put((byte)0xFF);
                        // The second header byte sets the high bit as a MIDI flag and carries the
                        // length in the low bits; the reader masks with 0x3f, so only lengths 0 to
                        // 63 read back intact.
                        outBuffer.put((byte) (0x80 | midiData.mdatas.length));
                        outBuffer.put(midiData.mdatas);
                        outBuffer.put(MD5Util.long2byte(midiData.mtimespace));//加入midi当时的时间戳(8字节)
                        // Header size is the marker and length bytes, the MIDI bytes and the
                        // 8-byte timestamp; for example 3 MIDI bytes give 2 + 3 + 8 = 13.
                        otherlen = 2 + midiData.mdatas.length + 8;
                    }

                    // The remaining inBuffer is copied after the header, and the returned length
                    // adds the header size to the smaller of the two lengths.
                    outBuffer.put(inBuffer);
                    return minlen + otherlen;
                } else {//对方进行解析
                    MidiData midiData = new MidiData();
                    int minlen = inLength > outLength ? outLength : inLength;
                    // The length field is read before the marker is checked; a frame shorter than
                    // 2 bytes gives 0.
                    int midilen = inLength >= 2 ? (inBuffer.get(1) & 0x3f) : 0;
                    // A header is accepted only if the frame holds at least 10 + length bytes,
                    // byte 0 is 0xFF and byte 1 has the high bit set; a 3-byte MIDI field needs at
                    // least 13 bytes.
                    if (inLength >= midilen + 10 && ((inBuffer.get(0) & 0xff) == 0xFF) && ((inBuffer.get(1) & 0x80) == 0x80)) {//检测-是否有midi字段
                        //开始解析midi字段
                        midiData.mdatas = new byte[midilen];
                        // MIDI bytes sit at indexes 2 to length + 1 and are read with absolute
                        // get, so the buffer position does not move.
                        for (int i = 2; i < midilen + 2; i++) {
                            midiData.mdatas[i - 2] = inBuffer.get(i);
                        }
                        byte[] timelongband = new byte[8];
                        // The timestamp follows at indexes length + 2 to length + 9 and is turned
                        // back into a long by byteArrayToLong.
                        for (int i = 2 + midilen; i < midilen + 10; i++) {
                            timelongband[i - midilen - 2] = inBuffer.get(i);
                        }
                        midiData.mtimespace = MD5Util.byteArrayToLong(timelongband);
                        videoRoomStatuechange.onMidireceiver(midiData);
                        Log.e("LTZ", "即构这边传输MIDI");
                        //剔除开始的midi部分
                        inBuffer.position(10 + midilen);
                        // Position past the header and limit at inLength leave only the audio to
                        // copy; a 100-byte frame with a 3-byte MIDI field returns 100 - 3 - 10 =
                        // 87.
                        inBuffer.limit(inLength);
                        minlen = inLength - midilen - 10;
                        outBuffer.put(inBuffer);
                        return minlen;
                    } else {
                        // Without a header the frame is copied byte by byte, up to the shorter of
                        // the input and output lengths.
                        for (int i = 0; i < minlen; i++) {
                            outBuffer.put(inBuffer.get(i));
                        }
                        return minlen;
                    }
                }
            }
        });

        //***录音数据的回调
        zegoLiveRoom.setZegoAudioRecordCallback(new IZegoAudioRecordCallback2() {
            @Override
            public void onAudioRecordCallback(byte[] pcmdata, int rate, int channelCount, int bytesPerSample, int bytes) {
                // Recorded PCM from the SDK is forwarded unchanged to the callback.
                videoRoomStatuechange.onAudioRecordCallback(pcmdata, rate, channelCount, bytesPerSample, bytes);
            }
        });
    }

    /**
     * 离开房间
     */
    @Override
    public void leaveRoom() {
        // The remote track maps are cleared here; delrtctrackInfo and otherUser keep their
        // entries.
        this.rtctrackInfo.clear();
        // userpublishmap is cleared along with rtctrackInfo, so a rejoin starts with no known
        // remote tracks.
        this.userpublishmap.clear();
        //离开房间之前先关闭音频通信的原始数据回掉
        mZegoAudioEncryptDecrypt.setAudioEncryptDecryptCallback(null);
        this.zegoLiveRoom.logoutRoom();
        // Also destroys the RTCMessageQueue instance returned by getInstance(null).
        RTCMessageQueue.getInstance(null).Destroy();
    }

    @Override
    public void sendSystemMessage(String message) {

    }

    @Override
    public void sendSystemMessage(String message, String accid) {

    }

    /**
     * 摧毁释放
     */
    @Override
    public void resetRoom() {
        // resetRoom runs the full leaveRoom sequence before dropping the context reference.
        this.leaveRoom();
        //置为null，不保留对Context的强引用
        this.mContext = null;
    }

    @Override
    public int getRoomMemeberNum() {
        // The local user plus otherUser, so an empty list gives 1.
        return this.otherUser.size() + 1;
    }

    protected void OnError(int stateCode) {
        // Only the listed state codes are reported as a join failure; every other code is ignored
        // here.
        if (stateCode == 21200007 || stateCode == 21200028 || stateCode == 51200007 || stateCode == 51200028
                || stateCode == 62001001 || stateCode == 60001001 || stateCode == 60001003 || stateCode == 60001004
                || stateCode == 60001005 || stateCode == 60001006 || stateCode == 62010006) {
            if (this.videoRoomStatuechange != null) {
                this.videoRoomStatuechange.onError(stateCode, "即构加入房间失败");
            }
        }

    }

    /**
     * For each added stream, records the user's tracks by stream id suffix, then reports each
     * affected user once with that user's full track list.
     */
    protected void updateAddStreamsInfo(ZegoStreamInfo[] zegoStreamInfos) {
        // The set keeps each user once, so two streams from one user in a batch give one
        // onRemotePublished call.
        ArraySet<String> userIds = new ArraySet<>();
        for (ZegoStreamInfo streamInfo : zegoStreamInfos) {
            String userid1 = streamInfo.userID;
            List<RTCTrackInfo> trackInfoList = this.userpublishmap.get(userid1);
            userIds.add(userid1);
            // A user seen for the first time starts with an empty list and map, both stored at the
            // end of this pass.
            if (trackInfoList == null) {
                trackInfoList = new ArrayList<>();
            }

            HashMap<RTCTrackInfo.TrackType, ZegoStreamInfo> trackmap = this.rtctrackInfo.get(userid1);
            if (trackmap == null) {
                trackmap = new HashMap<>();
            }

            // A video track is added only while the user has no track of that video type recorded.
            // Earlier streams in the same batch already count, since the list is stored at the end
            // of each pass.
            boolean iscreate = true;
            RTCTrackInfo trackInfo;
            // The suffix decides the video type; a stream with neither suffix adds only an AUDIO
            // track.
            if (streamInfo.streamID.endsWith("120x160")) {
                if (this.userpublishmap.get(userid1) != null) {
                    for (RTCTrackInfo trackInfo1 : this.userpublishmap.get(userid1)) {
                        if (trackInfo1.type == RTCTrackInfo.TrackType.V_LOCAL_SMALL_160X120) {
                            iscreate = false;
                        }
                    }
                }

                if (iscreate) {
                    trackInfo = new RTCTrackInfo();
                    trackInfo.user_Id = userid1;
                    trackInfo.type = RTCTrackInfo.TrackType.V_LOCAL_SMALL_160X120;
                    trackInfoList.add(trackInfo);
                }

                trackmap.put(RTCTrackInfo.TrackType.V_LOCAL_SMALL_160X120, streamInfo);
                // The same stream also fills the AUDIO slot, replacing any stream stored there
                // before.
                trackmap.put(RTCTrackInfo.TrackType.AUDIO, streamInfo);
            } else if (streamInfo.streamID.endsWith("480x640")) {
                if (this.userpublishmap.get(userid1) != null) {
                    for (RTCTrackInfo trackInfo1 : this.userpublishmap.get(userid1)) {
                        if (trackInfo1.type == RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480) {
                            iscreate = false;
                        }
                    }
                }

                if (iscreate) {
                    trackInfo = new RTCTrackInfo();
                    trackInfo.user_Id = userid1;
                    trackInfo.type = RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480;
                    trackInfoList.add(trackInfo);
                }

                trackmap.put(RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480, streamInfo);
                trackmap.put(RTCTrackInfo.TrackType.AUDIO, streamInfo);
            }

            // An AUDIO track is appended for every stream with no duplicate check, so a user with
            // two streams ends up with two AUDIO entries.
            trackInfo = new RTCTrackInfo();
            trackInfo.user_Id = userid1;
            trackInfo.type = RTCTrackInfo.TrackType.AUDIO;
            trackInfoList.add(trackInfo);
            this.rtctrackInfo.put(userid1, trackmap);
            this.userpublishmap.put(userid1, trackInfoList);
        }

        // Reports go out after the whole batch is processed, so each callback gets the final list
        // for that user.
        for (String id : userIds) {
            this.videoRoomStatuechange.onRemotePublished(id, this.userpublishmap.get(id));
        }

    }

    /**
     * Collects per user the tracks removed in this batch and reports them through
     * onRemoteUnpublished; a user with no entry in rtctrackInfo is still reported, with an empty
     * list.
     */
    protected void updateDelStreamsInfo(ZegoStreamInfo[] zegoStreamInfos) {
        HashMap<String, List<RTCTrackInfo>> infoHashMap = new HashMap();

        for (ZegoStreamInfo streamInfo : zegoStreamInfos) {
            // A user with several removed streams in one batch gathers them all in one list.
            List<RTCTrackInfo> trackInfoList = infoHashMap.get(streamInfo.userID);
            if (trackInfoList == null) {
                trackInfoList = new ArrayList();
                infoHashMap.put(streamInfo.userID, trackInfoList);
            }

            HashMap<RTCTrackInfo.TrackType, ZegoStreamInfo> trackInfoMap = this.rtctrackInfo.get(streamInfo.userID);
            if (trackInfoMap != null) {
                if (streamInfo.streamID.endsWith("120x160")) {
                    // Gathers the 160x120 track and every AUDIO track of the user, which removeAll
                    // then drops from userpublishmap.
                    for (RTCTrackInfo trackInfo : this.userpublishmap.get(streamInfo.userID)) {
                        if (trackInfo.type == RTCTrackInfo.TrackType.V_LOCAL_SMALL_160X120 || trackInfo.type == RTCTrackInfo.TrackType.AUDIO) {
                            trackInfoList.add(trackInfo);
                        }
                    }

                    this.userpublishmap.get(streamInfo.userID).removeAll(trackInfoList);
                    HashMap<RTCTrackInfo.TrackType, ZegoStreamInfo> delstreamsInfo = this.delrtctrackInfo.get(streamInfo.userID);
                    if (delstreamsInfo == null) {
                        delstreamsInfo = new HashMap();
                    }

                    // Both slots are copied into delrtctrackInfo before they are cleared below.
                    delstreamsInfo.put(RTCTrackInfo.TrackType.V_LOCAL_SMALL_160X120, trackInfoMap.get(RTCTrackInfo.TrackType.V_LOCAL_SMALL_160X120));
                    delstreamsInfo.put(RTCTrackInfo.TrackType.AUDIO, trackInfoMap.get(RTCTrackInfo.TrackType.AUDIO));
                    this.delrtctrackInfo.put(streamInfo.userID, delstreamsInfo);
                    // The small slot is set to null, not removed, and AUDIO falls back to the
                    // 640x480 stream, or to null if there is none.
                    trackInfoMap.put(RTCTrackInfo.TrackType.V_LOCAL_SMALL_160X120, null);
                    trackInfoMap.put(RTCTrackInfo.TrackType.AUDIO, trackInfoMap.get(RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480));
                } else if (streamInfo.streamID.endsWith("480x640")) {
                    for (RTCTrackInfo trackInfo : this.userpublishmap.get(streamInfo.userID)) {
                        if (trackInfo.type == RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480 || trackInfo.type == RTCTrackInfo.TrackType.AUDIO) {
                            trackInfoList.add(trackInfo);
                        }
                    }

                    this.userpublishmap.get(streamInfo.userID).removeAll(trackInfoList);
                    HashMap<RTCTrackInfo.TrackType, ZegoStreamInfo> delstreamsInfo = this.delrtctrackInfo.get(streamInfo.userID);
                    if (delstreamsInfo == null) {
                        delstreamsInfo = new HashMap();
                    }

                    // Mirror of the 160x120 branch, with AUDIO falling back to the 160x120 stream.
                    delstreamsInfo.put(RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480, trackInfoMap.get(RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480));
                    delstreamsInfo.put(RTCTrackInfo.TrackType.AUDIO, trackInfoMap.get(RTCTrackInfo.TrackType.AUDIO));
                    this.delrtctrackInfo.put(streamInfo.userID, delstreamsInfo);
                    trackInfoMap.put(RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480, null);
                    trackInfoMap.put(RTCTrackInfo.TrackType.AUDIO, trackInfoMap.get(RTCTrackInfo.TrackType.V_LOCAL_SMALL_160X120));
                } else {
                    // A stream with neither suffix removes only the first AUDIO track, and the
                    // slots in rtctrackInfo stay as they were.
                    for (RTCTrackInfo trackInfo : this.userpublishmap.get(streamInfo.userID)) {
                        if (trackInfo.type == RTCTrackInfo.TrackType.AUDIO) {
                            trackInfoList.add(trackInfo);
                            break;
                        }
                    }

                    this.userpublishmap.get(streamInfo.userID).removeAll(trackInfoList);
                }

                // Stores back the same map object, which was already changed in place.
                this.rtctrackInfo.put(streamInfo.userID, trackInfoMap);
            }
        }

        // Callbacks follow HashMap iteration order, not the order of the streams in the batch.
        for (String id : infoHashMap.keySet()) {
            this.videoRoomStatuechange.onRemoteUnpublished(id, infoHashMap.get(id));
        }
    }
}
