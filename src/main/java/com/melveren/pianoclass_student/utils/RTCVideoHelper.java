/*
 * Abstract contract for a live-class audio/video room session. It covers joining and leaving a
 * room and choosing what to publish (PUBLISHMODE). It covers subscribing to and unsubscribing from
 * remote audio and video, by user id or by track list, and arranging local and remote views
 * (VIDEOSHOW). It also covers sending system, MIDI and WiFi-camera data. Most operations are
 * abstract; the track-list, render-window, capture-preview, destroy and setHight hooks have empty
 * bodies, so a subclass overrides only the ones it supports. Subclasses and callers share the
 * public fields scale, mCurrentLocalView and autoSub.
 */
package com.melveren.pianoclass_student.utils;

import android.view.View;

import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.rtcmodule.util.RTCTrackInfo;

import java.util.List;

public abstract class RTCVideoHelper {

    public abstract void initPubshObjects();

    public abstract boolean setPlayVolume(int progress);

    public enum PUBLISHMODE {
        IDEL,
        AUDIOONLY,
        CAMERA,
        WIFICAM,
        DOUBLEMODE
    }

    public enum VIDEOSHOW {
        STU,
        TECH,
        HALF
    }

    public abstract void setHalfChange(int mode);


    public abstract boolean isFirstUser();

    public float scale = 4f;

    public abstract void subscribeTracksAudio(String userid);

    public abstract void unSubscribeTracksAudio(String uuid);

    public abstract void subscribeTracks(String uuid);

    /**
     * Empty default, like the other track-list and render-window hooks, so the call does nothing
     * unless a subclass overrides it.
     */
    public void subscribeTracks(List<RTCTrackInfo> rtcTrackInfos) {
    }

    public void setRenderWindow(RTCTrackInfo rtcTrackInfo, QNSurfaceView qnSurfaceView) {
    }


    public void unSubscribeTracks() {
    }

    public void unSubscribeTracks(List<RTCTrackInfo> rtcTrackInfos) {
    }

    public abstract void unSubscribeTracks(String uuid);

    public abstract void initPubshExtObject(boolean islive);

    public abstract void jionRoom(String oldroom, String old_roomtoken, String old_userid);

    public abstract void setMirr(boolean isMirr);

    public abstract void switchCamera(boolean isFront);

    public abstract void setViewLocaltoInit(View local_v, View init_v);

    public abstract void setViewLocaltoInit2(View local_v, View init_v);

    public abstract void mountVoice(boolean isTeach, boolean isStu);

    /**
     * Starts as TECH and stays public, so subclasses and callers can both read and change which
     * view is shown locally.
     */
    public VIDEOSHOW mCurrentLocalView = VIDEOSHOW.TECH;

    public abstract void leaveRoom();

    public abstract void stopPreview();

    public void destroy() {

    }

    public abstract void resetRoom();

    public abstract void setHalfViewLocaltoInit(View bigView);

    public abstract void setRoleLocalViewMode(VIDEOSHOW videoshow);

    public abstract void setRoleWifiViewMode(VIDEOSHOW videoshow);

    public abstract void initPubshOnlyAudio();

    public abstract void initPubshDoubleView();

    public void setCapturePreviewWindow(QNSurfaceView localSurfaceView) {
    }

    public abstract void sendMidiMessage(String message, int type);

    /**
     * Starts true; within this class only setAutoSub changes it, and subclasses read the field
     * directly.
     */
    public boolean autoSub = true;

    public void setAutoSub(boolean autoPub) {
        this.autoSub = autoPub;
    }

    public abstract void sendSystemMessage(String message);

    public abstract void sendWIFICamData(byte[] outData, int startIndex, int len, long l);

    public abstract void sendSystemMessage(String s, String urlstr);

    public abstract int getRoomMemeberNum();
    /**
     * The default answers false for every uid, so a caller gets a real answer only from a subclass
     * that overrides this.
     */
    public boolean getUserInRoom(String uid) {
        return false;
    }

    public void setHight(boolean ishight) {
    }

    public abstract boolean isLocalWifiPublish();

    public abstract boolean isOtherWifiPublish();
   
   public abstract void startPreview();

}
