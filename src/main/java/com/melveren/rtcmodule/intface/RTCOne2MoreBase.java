/*
 * Extends the room contract with one-to-many media control: local preview, render views,
 * subscribing tracks described by RTCTrackInfo, audio routing and video switches. Only the two
 * merge-stream methods have bodies, and both are empty, so implementors may leave them out and
 * calls to them then do nothing.
 */
package com.melveren.rtcmodule.intface;

import android.view.View;

import com.melveren.rtcmodule.util.RTCTrackInfo;

public interface RTCOne2MoreBase extends RTCBase {

    /**
     * 退出释放
     */
    void release();

    /**
     * 音量控制静音
     */
    boolean setPlayVolume(int value);

    /**
     * 自己摄像头的开关
     */
    void switchCamera(boolean isFront);

    void stopPreview();

    /**
     * 开启本地预览
     */
    void startPreview(View view);

    void startPreview();

    void setRenderWindow(RTCTrackInfo info, View view);

    default void startMergeStreamLayouts(int layout){

    }

    default void stopMergeStream(){

    }

    /**
     * Takes varargs, so one call may pass several tracks.
     */
    void subscribeTracks(RTCTrackInfo... info);

    void subscribeTracksAudio(String userId);

    void unSubscribeTracksAudio(String userId);

    void unSubscribeTracks(RTCTrackInfo... info);

    void mountVoice(boolean in, boolean out);

    void setMirr(boolean isMirror);

    void setHight(boolean isHightVideo);

    boolean getUserInRoom(String user);

    void releaseTrack();

    boolean isFirstUser();
}
