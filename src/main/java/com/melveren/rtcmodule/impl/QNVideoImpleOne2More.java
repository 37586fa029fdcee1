/*
 * Drives a QNRTC client for a room with several remote users. initcallback builds the client with
 * the listener classes below and turns auto-subscribe off, so remote tracks arrive only through
 * subscribeTracks and subscribeTracksAudio, which look them up in rtctrackInfo by user ID and
 * track type. Local camera tracks come from setHight, or from startPreview(View) when none exists;
 * while the client is not connected they wait in needpublishTrack, and onConnectionStateChanged
 * publishes them and moves them to ispublishedTrack. Camera restarts are paired through
 * hasrequestStopPreview and captureStoppedSem, and room and network events are passed on to
 * videoRoomStatuechange.
 */
package com.melveren.rtcmodule.impl;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.qiniu.droid.rtc.QNAudioFrameListener;
import com.qiniu.droid.rtc.QNAudioVolumeInfo;
import com.qiniu.droid.rtc.QNBeautySetting;
import com.qiniu.droid.rtc.QNCameraEventListener;
import com.qiniu.droid.rtc.QNCameraVideoTrackConfig;
import com.qiniu.droid.rtc.QNClientEventListener;
import com.qiniu.droid.rtc.QNConnectionDisconnectedInfo;
import com.qiniu.droid.rtc.QNConnectionState;
import com.qiniu.droid.rtc.QNCustomMessage;
import com.qiniu.droid.rtc.QNMediaRelayState;
import com.qiniu.droid.rtc.QNNetworkGrade;
import com.qiniu.droid.rtc.QNNetworkQuality;
import com.qiniu.droid.rtc.QNNetworkQualityListener;
import com.qiniu.droid.rtc.QNPublishResultCallback;
import com.qiniu.droid.rtc.QNRTC;
import com.qiniu.droid.rtc.QNRemoteAudioTrack;
import com.qiniu.droid.rtc.QNRemoteTrack;
import com.qiniu.droid.rtc.QNRemoteVideoTrack;
import com.qiniu.droid.rtc.QNRemoteVideoTrackStats;
import com.qiniu.droid.rtc.QNRenderView;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.qiniu.droid.rtc.QNTrack;
import com.qiniu.droid.rtc.QNVideoCaptureConfigPreset;
import com.qiniu.droid.rtc.QNVideoEncoderConfig;
import com.melveren.rtcmodule.R;
import com.melveren.rtcmodule.base.QNVideoImpleBase;
import com.melveren.rtcmodule.callback.RTCVideoCallback;
import com.melveren.rtcmodule.intface.RTCOne2MoreBase;
import com.melveren.rtcmodule.util.RTCTrackInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.qnwebrtc.Size;

public class QNVideoImpleOne2More extends QNVideoImpleBase implements RTCOne2MoreBase {

    /**
     * Shared by every camera track created in this class, so a track rebuilt by setHight or
     * startPreview(View) gets the same beauty parameters.
     */
    QNBeautySetting qnBeautySetting = new QNBeautySetting(1.0F, 0.8F, 0.8F);

    public QNVideoImpleOne2More(Context context, RTCVideoCallback videoCallback) {
        super(context,videoCallback);
    }

    @Override
    protected void initcallback() {
        super.initcallback();
        roomCallback=new IQNRTCEngineEventListener();
        qnCaptureVideoCallback=new IQNCaptureVideoCallback();
        qnAudioSourceCallback=new IQNAudioSourceCallback();
        qnNetworkQuality=new IQNNetworkQuality();
        mEngine=QNRTC.createClient(roomCallback);
        // With auto-subscribe off, nothing is received from remote users until subscribe is called
        // with tracks taken from rtctrackInfo.
        mEngine.setAutoSubscribe(false);
        mEngine.setNetworkQualityListener(qnNetworkQuality);
    }


    /**
     * Attached to the local audio track in onUserJoined, so raw local audio reaches
     * onAudioRecordCallback only after a remote user has joined. Each frame is copied into a new
     * array of exactly size bytes.
     */
    class IQNAudioSourceCallback implements  QNAudioFrameListener{
        @Override
        public void onAudioFrameAvailable(ByteBuffer byteBuffer, int size, int sampleRate, int channel, int bytesPerSample) {
            try {
                if(videoRoomStatuechange==null)return;
                byte[] bytes=new byte[size];
                byteBuffer.remaining();
                // get moves the position forward by size; if fewer than size bytes remain it
                // throws, and the catch below only prints the error, so that frame is dropped.
                byteBuffer.get(bytes, 0, size);
                ((Buffer) byteBuffer).flip();
                videoRoomStatuechange.onAudioRecordCallback(bytes, sampleRate, channel,
                        bytesPerSample, bytesPerSample);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

/**
 * Last uplink grades reported for the local user (slef) and for one remote user (other). Both
 * start as null, so the first notification always reports. After that a status string is sent only
 * when the grade group changes; for example FAIR, FAIR, POOR sends the FAIR text once and then the
 * POOR text.
 */
QNNetworkGrade slef,other;
    class IQNNetworkQuality implements QNNetworkQualityListener{

        @Override
        public void onNetworkQualityNotified(QNNetworkQuality networkQuality) {
            if(videoRoomStatuechange==null||mContext==null)return;
            // Local status goes in the first argument of onNetStatueUpate with null in the second;
            // the remote block below does the opposite.
            if(networkQuality.uplinkNetworkGrade==QNNetworkGrade.FAIR)//一般
            {
                if(slef!=QNNetworkGrade.FAIR)videoRoomStatuechange.onNetStatueUpate(mContext.getString(R.string.yiban),null);
            }else if(networkQuality.uplinkNetworkGrade==QNNetworkGrade.POOR)//较差
            {
                if(slef!=QNNetworkGrade.POOR)videoRoomStatuechange.onNetStatueUpate(mContext.getString(R.string.jiaocha),null);
            }else if(networkQuality.uplinkNetworkGrade==QNNetworkGrade.INVALID)//已断开
            {
                if(slef!=QNNetworkGrade.INVALID)videoRoomStatuechange.onNetStatueUpate(mContext.getString(R.string.offline1),null);
            }else //良好
            {
                if(slef!=QNNetworkGrade.GOOD&&slef!=QNNetworkGrade.EXCELLENT)videoRoomStatuechange.onNetStatueUpate(mContext.getString(R.string.lianghao),null);
            }
            slef=networkQuality.uplinkNetworkGrade;
            Log.d("jumper", "qnNetworkQuality======下载："+networkQuality.downlinkNetworkGrade.name()+"==上传："+networkQuality.uplinkNetworkGrade.name());
            {
                Set<Map.Entry<String, QNNetworkQuality>> entries1 = mEngine.getUserNetworkQuality().entrySet();
                Iterator<Map.Entry<String, QNNetworkQuality>> iterator1 = entries1.iterator();
                // Uses if, not while, so only the first entry the map yields drives the remote
                // status, and all remote users share the single other field.
                if (iterator1.hasNext()) {
                    Map.Entry<String, QNNetworkQuality> next = iterator1.next();
                    QNNetworkQuality remoteQuality = next.getValue();
                    if(remoteQuality.uplinkNetworkGrade==QNNetworkGrade.FAIR)//一般
                    {
                        if(other!=QNNetworkGrade.FAIR)videoRoomStatuechange.onNetStatueUpate(null,mContext.getString(R.string.yiban));
                    }else if(remoteQuality.uplinkNetworkGrade==QNNetworkGrade.POOR)//较差
                    {
                        if(other!=QNNetworkGrade.POOR)videoRoomStatuechange.onNetStatueUpate(null,mContext.getString(R.string.jiaocha));
                    }else if(remoteQuality.uplinkNetworkGrade==QNNetworkGrade.INVALID)//已断开
                    {
                        if(other!=QNNetworkGrade.INVALID)videoRoomStatuechange.onNetStatueUpate(null,mContext.getString(R.string.offline1));
                    }else //良好
                    {
                        if(other!=QNNetworkGrade.GOOD&&other!=QNNetworkGrade.EXCELLENT)videoRoomStatuechange.onNetStatueUpate(null,mContext.getString(R.string.lianghao));
                    }
                    other=remoteQuality.uplinkNetworkGrade;
                    Log.d("jumper", "qnNetworkQuality远端======下载："+remoteQuality.downlinkNetworkGrade.name()+"==上传："+remoteQuality.uplinkNetworkGrade.name());
                }
            }
            {
                Set<Map.Entry<String, QNRemoteVideoTrackStats>> entries1 = mEngine.getRemoteVideoTrackStats().entrySet();
                Iterator<Map.Entry<String, QNRemoteVideoTrackStats>> iterator1 = entries1.iterator();
                // Only the first remote video track's frame size is logged; nothing here is
                // stored.
                if (iterator1.hasNext()) {
                    Map.Entry<String, QNRemoteVideoTrackStats> next = iterator1.next();
                    QNRemoteVideoTrackStats videoTrackStats = next.getValue();
                    Log.d("jumper",
                            "QNRemoteVideoTrackStats远端======宽："
                            +videoTrackStats.uplinkFrameWidth+
                            "==高："+videoTrackStats.uplinkFrameHeight
                    );
                }
            }
        }
    }
    class IQNRTCEngineEventListener implements QNClientEventListener{


        @Override
        public void onConnectionStateChanged(QNConnectionState state, QNConnectionDisconnectedInfo info) {
            Log.e("LTZ","onRoomStaeChanged:"+state.ordinal());
            if(videoRoomStatuechange==null)return;
            // Sends 0 for CONNECTED or RECONNECTED and 1 for any other state.
            videoRoomStatuechange.roomStateChange(state==QNConnectionState.CONNECTED||state==QNConnectionState.RECONNECTED?0:1);
            if(state==QNConnectionState.CONNECTED||state==QNConnectionState.RECONNECTED)
            {
                isLoginSuccess=true;
                // isPublish is set even when nothing is queued, so queued tracks are published at
                // most once and a later reconnection does not publish again. Tracks are added to
                // ispublishedTrack before publish is called, so setHight treats them as published;
                // the queue is cleared afterwards.
                if(!isPublish)
                {
                    isPublish=true;
                    if(needpublishTrack.size()>0) {
                        ispublishedTrack.addAll(needpublishTrack);
                        Log.e("jumper","onRoomStateChanged publishTracks:"+needpublishTrack.toString());
                        mEngine.publish(new IQNPublishResultCallback(), needpublishTrack);
                        needpublishTrack.clear();
                    }
                }
            }
        }

        @Override
        public void onUserJoined(String userID, String userData) {
            Log.d("jumper", "======onUserJoined: "+userID);
            // A user ID that joins again without leaving is added again.
            otherUser.add(userID);
            if(mLocalAudioTrack!=null){
                mLocalAudioTrack.setAudioFrameListener(qnAudioSourceCallback);
            }
            videoRoomStatuechange.onRemoteUserJionRoom(userID);
        }

        @Override
        public void onUserReconnecting(String userID) {
            // A user who is reconnecting is taken out of otherUser, so getUserInRoom returns false
            // until onUserReconnected adds them back, and only if they are not already listed.
            otherUser.remove(userID);
        }

        @Override
        public void onUserReconnected(String userID) {
            if(!otherUser.contains(userID))
            {
                otherUser.add(userID);
            }
        }

        @Override
        public void onUserLeft(String userID) {
            Log.d("jumper", "======onUserLeft: "+userID);
            // The key is kept and its value set to null. Loops over rtctrackInfo.keySet() must
            // therefore handle a null value for users who have left.
            rtctrackInfo.put(userID,null);
            otherUser.remove(userID);
            videoRoomStatuechange.onRemoteUserLeaveRoom(userID);
        }

        @Override
        public void onUserPublished(String userID, List<QNRemoteTrack> list) {
            updateAddStreamsInfo(userID, list);
        }

        @Override
        public void onUserUnpublished(String userID, List<QNRemoteTrack> list) {
            updateDelStreamsInfo(userID, list);
        }


        @Override
        public void onSubscribed(String userID, List<QNRemoteAudioTrack> audioTrackList, List<QNRemoteVideoTrack> videoTrackList) {
            Log.d("jumper", "======onSubscribed: "+userID);
            if(videoRoomStatuechange==null)return;
            // Only audio tracks are handled here. Remote video is bound to its view in
            // subscribeTracks before subscribe is called.
            for(QNRemoteAudioTrack track:audioTrackList){
                if (track.isAudio())
                {
                    setAudioGetMidi(track);
                }
            }
            videoTrackList.isEmpty();
        }

        @Override
        public void onMessageReceived(QNCustomMessage customMessage) {
            if(videoRoomStatuechange!=null)videoRoomStatuechange.onSysMessagereceiver(customMessage.getContent(),
                    customMessage.getUserID());
        }

        @Override
        public void onUserVolumeIndication(List<QNAudioVolumeInfo> list) {

        }

        @Override
        public void onMediaRelayStateChanged(String s, QNMediaRelayState qnMediaRelayState) {

        }
    }

    class IQNPublishResultCallback implements QNPublishResultCallback {

        @Override
        public void onPublished() {
            // Runs after a successful publish. Publish errors are ignored by onError.
            setAudioSetMidi(mLocalAudioTrack);
        }

        @Override
        public void onError(int i, String s) {
        }
    }

    /**
     * captureStoppedSem pairs camera stops with restarts. onCaptureStopped sets
     * hasrequestStopPreview and adds one permit, but only when none is available, so this path
     * never builds up more than one. startPreview takes that permit before it restarts capture.
     */
    class IQNCaptureVideoCallback implements QNCameraEventListener{
        @Override
        public void onCaptureStarted() {
            Log.e("OOLTZ", "onCaptureStarted 成功" + hasrequestStopPreview);
            // If the flag is still set when capture starts (a stop was reported and capture
            // started again without startPreview), the flag is cleared and the permit is taken
            // back, so the next startPreview will not skip waiting for a real stop.
            if (hasrequestStopPreview){
                try {
                    hasrequestStopPreview=false;
                    captureStoppedSem.acquire();
                }catch (Exception e){

                }
            }
        }

        @Override
        public void onCaptureStopped() {
            Log.e("OOLTZ", "stopCapture 释放信号量");
            hasrequestStopPreview=true;
            if (captureStoppedSem.availablePermits() == 0)
            {
                captureStoppedSem.release();
            }
        }

        @Override
        public void onError(int i, String s) {

        }

        @Override
        public int[] onCameraOpened(List<Size> list, List<Integer> list1) {
            return new int[0];
        }

        @Override
        public void onPushImageError(int errCode, String msg) {

        }

    }


    @Override
    public void stopPreview() {
        if(mEngine==null)return;
        Log.e("LTZ","startCapture stopCapture");
        // The flag keeps repeated calls from stopping capture twice, and it tells startPreview it
        // must wait for onCaptureStopped.
        if (!hasrequestStopPreview)
        {
            Log.e("LTZ","startCapture stopCapture real");
            mLocalVideoTrack.stopCapture();
            hasrequestStopPreview=true;
        }
    }

    @Override
    public void startPreview() {
        if(mEngine==null)return;
        // Blocks the calling thread until onCaptureStopped has released a permit. If no stop was
        // requested, the camera is left as it is.
        if(hasrequestStopPreview) {
            try {
                Log.e("LTZ", "startCapture 申请信号量");
                captureStoppedSem.acquire();
                hasrequestStopPreview=false;
                Log.e("LTZ", "startCapture startCapture");
                mLocalVideoTrack.startCapture();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The flag is cleared on every path, including when acquire is interrupted and capture is
        // not restarted.
        hasrequestStopPreview=false;
    }



    @Override
    public void startPreview(View videoView)  {
        if(mEngine==null)return;
        // The existing local track is bound to the view before any waiting.
        if(mLocalVideoTrack!=null) mLocalVideoTrack.play((QNRenderView) videoView);
        if(hasrequestStopPreview) {
            try {
                Log.e("LTZ", "startCapture 申请信号量");
                captureStoppedSem.acquire();
                hasrequestStopPreview=false;
                Log.e("LTZ", "startCapture startCapture");
                // A track created here uses the high preset but is not queued or published;
                // setHight does that.
                if(mLocalVideoTrack==null){
                    mLocalVideoTrack = QNRTC.createCameraVideoTrack(new QNCameraVideoTrackConfig("phoneCameraH")
                            .setVideoCaptureConfig(QNVideoCaptureConfigPreset.CAPTURE_1280x720)
                            .setVideoEncoderConfig(new QNVideoEncoderConfig(640, 480, 20, 1000)));
                    mLocalVideoTrack.setBeauty(qnBeautySetting);
                    mLocalVideoTrack.setCameraEventListener(qnCaptureVideoCallback);
                    mLocalVideoTrack.play((QNRenderView) videoView);
                }
                mLocalVideoTrack.startCapture();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hasrequestStopPreview=false;
    }


    @Override
    public void setMirr(boolean mirr) {
        if(mEngine==null)return;
        mLocalVideoTrack.setMirror(mirr);
    }

    @Override
    public void mountVoice(boolean voice ,boolean mountSelfMedio) {
        if(mEngine==null)return;
        // voice false mutes the local microphone. mountSelfMedio chooses whether remote audio
        // plays at the stored volume or at 0.
        mLocalAudioTrack.setMuted(!voice);
        for (String id:rtctrackInfo.keySet()){
            QNTrack track=null;
            try{
                // The value is null for users who have left (see onUserLeft). The resulting
                // exception is caught, so track stays null and that user is skipped.
                track=rtctrackInfo.get(id).get(RTCTrackInfo.TrackType.AUDIO);
            }catch (Exception exception){exception.printStackTrace();}
            if(track!=null)
            {
                QNRemoteAudioTrack remoteTrack = (QNRemoteAudioTrack)track;
                remoteTrack.setVolume(mountSelfMedio?volume:0);
            }
        }
    }

    @Override
    public boolean setPlayVolume(int nVolume) {
        // Maps nVolume so that 50 gives 0.0 and 100 gives 1.0; for example, 75 gives (150-100)/100
        // = 0.5. It is stored before the engine check, so mountVoice can use it later.
        volume = (double) (nVolume*2 - 100) / (double) 100;
        if ("SM-T580".equals(Build.MODEL))
        {
            // On that device model the scale is steeper: 80 gives 0.0, 90 gives 0.5 and 100 gives
            // 1.0.
            volume = (double) (nVolume*5 - 400) / (double) 100;
        }
        if(mEngine==null)return false;
        for (String id:rtctrackInfo.keySet()) {
            QNTrack track=null;
            try{
                track=rtctrackInfo.get(id).get(RTCTrackInfo.TrackType.AUDIO);
            }catch (Exception exception){exception.printStackTrace();}
            if(track!=null)
            {
                QNRemoteAudioTrack remoteTrack = (QNRemoteAudioTrack)track;
                remoteTrack.setVolume(volume);
            }
        }
        return true;
    }

    @Override
    public void switchCamera(boolean font)  {
        if(mEngine==null)return;
        // The font argument is not used; the camera is switched with a null callback.
        mLocalVideoTrack.switchCamera(null);
    }

    @Override
    public void subscribeTracks(RTCTrackInfo... rtcTrackInfos) {
        List<QNRemoteTrack> tracks=new ArrayList<>();
        // Null entries and users or types not in rtctrackInfo are skipped. Video tracks are bound
        // to displayView before subscribe so their frames have a view to render into.
        for(RTCTrackInfo trackInfo:rtcTrackInfos) {
            if (trackInfo!=null&&rtctrackInfo.get(trackInfo.user_Id) != null) {
                if(rtctrackInfo.get(trackInfo.user_Id).get(trackInfo.type) != null){
                    QNRemoteTrack remoteTrack = null;
                    try {
                        remoteTrack = rtctrackInfo.get(trackInfo.user_Id).get(trackInfo.type);
                    }catch (Exception e){}
                    if(remoteTrack!=null){
                        tracks.add(remoteTrack);
                        if(trackInfo.isVideo()){
                            ((QNRemoteVideoTrack) remoteTrack).play((QNSurfaceView) trackInfo.displayView);
                        }
                    }
                }
            }
        }
        // subscribe is called even when no track matched and the list is empty.
        if (mEngine != null) mEngine.subscribe(tracks);
        Log.e("jumper","subscribeTracks:"+tracks);
    }

    @Override
    public void unSubscribeTracks(RTCTrackInfo... rtcTrackInfos){
        List<QNRemoteTrack> tracks=new ArrayList<>();
        for(RTCTrackInfo trackInfo:rtcTrackInfos) {
            if (trackInfo!=null&&rtctrackInfo.get(trackInfo.user_Id) != null) {
                if(rtctrackInfo.get(trackInfo.user_Id).get(trackInfo.type) != null){
                    QNRemoteTrack remoteTrack = rtctrackInfo.get(trackInfo.user_Id).get(trackInfo.type);
                    if(remoteTrack!=null){
                        tracks.add(remoteTrack);
                        // Video is detached from its view before the unsubscribe.
                        if(trackInfo.isVideo()){
                            ((QNRemoteVideoTrack) remoteTrack).play(null);
                        }
                    }
                }
            }
        }
        try{
            // Any exception from unsubscribe, including one caused by a missing engine, is caught
            // and printed.
            mEngine.unsubscribe(tracks);
        }catch (Exception e){ e.printStackTrace();}
    }

    @Override
    public void subscribeTracksAudio(String user_id)  {
        // Returns silently if the user is unknown or has no audio track.
        if(rtctrackInfo.get(user_id)==null) return;
        if(rtctrackInfo.get(user_id).get(RTCTrackInfo.TrackType.AUDIO) == null) return;
        List<QNRemoteTrack> tracks=new ArrayList<>();
        tracks.add(rtctrackInfo.get(user_id).get(RTCTrackInfo.TrackType.AUDIO));
        mEngine.subscribe(tracks);
        Log.e("jumper","subscribeTracks:"+tracks);
    }

    @Override
    public void unSubscribeTracksAudio(String user_id) {
        // containsKey and the null check together cover users never seen and users who have left,
        // whose value is null.
        if(!rtctrackInfo.containsKey(user_id)||rtctrackInfo.get(user_id)==null) return;
        if(rtctrackInfo.get(user_id).get(RTCTrackInfo.TrackType.AUDIO) == null) return;
        List<QNRemoteTrack> tracks=new ArrayList<>();
        tracks.add(rtctrackInfo.get(user_id).get(RTCTrackInfo.TrackType.AUDIO));
        mEngine.unsubscribe(tracks);
    }


    @Override
    public boolean getUserInRoom(String uid) {
        // True only for users who joined and are not currently reconnecting or gone.
        return otherUser.contains(uid);
    }


    @Override
    public void setRenderWindow(RTCTrackInfo trackInfo, View localVideo) {
        if(trackInfo==null)return;
        if(mEngine!=null && mLocalVideoTrack!=null){
            Log.e("jumper", "trackInfo.type : " + trackInfo.type +" user_Id: "+ trackInfo.user_Id);
            // The local user's ID selects the local camera track. Any other ID looks up a remote
            // track, which is cast to a video track, so trackInfo.type must name a video track.
            if(trackInfo != null && userID.equals(trackInfo.user_Id)){
                mLocalVideoTrack.play((QNSurfaceView) localVideo);
            }else {
                if (trackInfo != null && rtctrackInfo.get(trackInfo.user_Id) != null) {
                    QNTrack track = rtctrackInfo.get(trackInfo.user_Id).get(trackInfo.type);
                    if(track!=null)
                        ((QNRemoteVideoTrack) track).play((QNSurfaceView) localVideo);
                }
            }
        }
    }

    @Override
    public void setHight(boolean isHightVideo) {
        // The camera track is rebuilt at the high or low preset. A published track is unpublished
        // and destroyed first, and the new one is published at once if logged in, or queued for
        // onConnectionStateChanged if not.
        Log.d("jumper", "======setHight");
        List tracks=new ArrayList<>();
        boolean isCreate = false;
        if(ispublishedTrack.contains(mLocalVideoTrack)){
            // A published track with an empty ID returns at once, leaving the current track
            // unchanged.
            if(TextUtils.isEmpty(mLocalVideoTrack.getTrackID()))return;
            tracks.add(mLocalVideoTrack);
            stopPreview();
            Log.e("jumper","unPublishTracks:"+tracks);
            mEngine.unpublish(tracks);
            ispublishedTrack.remove(mLocalVideoTrack);
            mLocalVideoTrack.play(null);
            mLocalVideoTrack.destroy();
            // The list is reused below for the publish of the new track.
            tracks.clear();
            isCreate=true;
        } else if(mLocalVideoTrack==null){
            isCreate=true;
        } else {
            // The track exists but is not published. It is taken out of the queue and destroyed;
            // isCreate stays false.
            stopPreview();
            needpublishTrack.remove(mLocalVideoTrack);
            mLocalVideoTrack.play(null);
            mLocalVideoTrack.destroy();
        }
        if(isHightVideo) {
            mLocalVideoTrack = QNRTC.createCameraVideoTrack(new QNCameraVideoTrackConfig("phoneCameraH")
                    .setVideoCaptureConfig(QNVideoCaptureConfigPreset.CAPTURE_1280x720)
                    .setVideoEncoderConfig(new QNVideoEncoderConfig(640, 480, 20, 1000)));
        }else {
            mLocalVideoTrack = QNRTC.createCameraVideoTrack(new QNCameraVideoTrackConfig("phoneCameraL")
                    .setVideoCaptureConfig(QNVideoCaptureConfigPreset.CAPTURE_640x480)
                    .setVideoEncoderConfig(new QNVideoEncoderConfig(176, 144, 15, 200)));
        }
        mLocalVideoTrack.setBeauty(qnBeautySetting);
        mLocalVideoTrack.setCameraEventListener(qnCaptureVideoCallback);
        // stopPreview above set hasrequestStopPreview, so this call waits on captureStoppedSem for
        // the old track's onCaptureStopped before it starts capture on the new track. When no stop
        // was requested, the new track is not started here.
        startPreview();
        if(isLoginSuccess) {
            if(isCreate) {
                isPublish = true;
                tracks.add(mLocalVideoTrack);
                mEngine.publish(new IQNPublishResultCallback(), tracks);
                Log.e("jumper","publishTracks:"+tracks);
                tracks.clear();
                // Added to ispublishedTrack so that the next setHight call takes the unpublish
                // path.
                ispublishedTrack.add(mLocalVideoTrack);
            }
        }else{
            // Queued so that onConnectionStateChanged publishes it once the connection is up.
            needpublishTrack.add(mLocalVideoTrack);
        }
    }
    @Override
    public int getType() {
        return 2;
    }

    @Override
    public boolean isFirstUser() {
        return false;
    }
}
