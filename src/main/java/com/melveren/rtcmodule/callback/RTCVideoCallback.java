/*
 * Callback contract through which the RTC module reports to its host: room state, network quality,
 * remote user and track changes, system and MIDI messages, errors and recorded audio. Methods with
 * default bodies do nothing unless overridden, so implementers need only the abstract ones.
 * loadmidi is the only method that hands data back to the caller.
 */
package com.melveren.rtcmodule.callback;

import com.melveren.rtcmodule.util.MidiData;
import com.melveren.rtcmodule.util.RTCTrackInfo;

import java.util.List;

public interface RTCVideoCallback {
    enum VIDEOSHOW{
        STU, //老师看到学生
        TECH //老师在工作间
    }

    enum PUBLISHMODE{
        IDEL, //默认
        AUDIOONLY, //纯音频，无上麦摄像头
        CAMERA, //手机摄像头
        WIFICAM, //WIFI摄像头
        DOUBLEMODE //主备模式
    }
    /**
     * The default ignores this; the flag reports whether the remote WiFi camera is available.
     */
    default void remotewificameraNotify(boolean remoteAvailable){}
    /*CSK事件消息*/

    default void onSysMessagereceiver(String sString){}; //处理分发判断

    /**
     * This overload also carries the sending user's id.
     */
    default void onSysMessagereceiver(String userId, String sString){}; //处理分发判断


    void roomStateChange(int arg1);//状态更新
    void onNetStatueUpate(String uid,String network); //网络质量更新

    default void onMidireceiver(MidiData mdata){};


    /*RTC事件消息*/
    void onRemoteUserJionRoom(String uid); //远端人员进入
    void onRemoteUserLeaveRoom(String uid); //远端人员离开
    void onRemotePublished(String uid, List<RTCTrackInfo> info); //远端有人上麦
    void onRemoteUnpublished(String uid, List<RTCTrackInfo> info); //远端有人下麦
    void onSubscribed(String uid,List<RTCTrackInfo> info);

    void onKickedOut(String reason);

    /**
     * Unlike the notifications, this asks the implementer to supply MIDI data.
     */
    MidiData loadmidi();


    default void onLocalSurfaceWifiShowtip(VIDEOSHOW status, boolean showflag){}

    void onError(int errorCode,String msg);

    void onRTCReleaseSuccess();

    /**
     * This receives raw PCM bytes along with their format; the default discards them.
     */
    default void onAudioRecordCallback(byte[] pcmdata, int rate, int channelCount, int bytesPerSample, int bytes){}

    default void onRoomLeft(){}
}
