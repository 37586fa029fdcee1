package com.melveren.pianoclass_student.callback;

import com.qiniu.droid.rtc.QNRemoteAudioTrack;
import com.qiniu.droid.rtc.QNRemoteTrack;
import com.qiniu.droid.rtc.QNRemoteVideoTrack;
import com.melveren.pianoclass_student.utils.MidiData;
import com.melveren.pianoclass_student.utils.RTCVideoHelper;

import java.util.List;

/**
 * Events of a video room (QNVideoCallImple / JGVideoCallImple) for the screen that hosts it; the
 * app's form of rtcmodule's RTCVideoCallback, with the app's MidiData and view modes.
 */
public interface RTCvedioCallback {
    default void remotewificameraNotify(boolean remoteAvailable) {
    }

    /** A system message of the room, for the screen to dispatch. */
    default void onSysMessagereceiver(String message) {
    }

    void roomStateChange(int state);

    /** Network quality of the video or the audio (one of the two is null). */
    void onNetStatueUpate(String videoStatue, String audioStatue);

    default void onMidireceiver(MidiData data) {
    }

    void onRemoteUserJionRoom(String uid);

    void onRemoteUserLeaveRoom(String uid);

    void onRemotePublished(String uid, List<QNRemoteTrack> tracks);

    void onRemoteUnpublished(String uid, List<QNRemoteTrack> tracks);

    void onSubscribed(String uid, List<QNRemoteAudioTrack> audioTracks, List<QNRemoteVideoTrack> videoTracks);

    default void onKickedOut(String reason) {
    }

    /** The MIDI to carry in the outgoing audio, or null. */
    MidiData loadmidi();

    default void onLocalSurfaceWifiShowtip(RTCVideoHelper.VIDEOSHOW status, boolean show) {
    }

    default void videoShowChanged(RTCVideoHelper.VIDEOSHOW status) {
    }

    void onError(int errorCode, String msg);

    void onRTCReleaseSuccess();
}
