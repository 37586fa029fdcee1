/*
 * Runs a multi-party video room on the Zego live-room SDK. It previews and publishes the local
 * camera, plays remote streams on request, sends and receives signalling, and turns SDK quality
 * callbacks into network-status text for a listener. Public methods called by the app look up
 * streams in the inherited per-user track map rtctrackInfo and start, stop, mute or re-target
 * them. The inner callback classes, created in the constructor, update the same lists as users and
 * streams come and go. Login has to complete before joins are judged, because onLoginCompletion
 * records the time that onUserUpdate compares against.
 */
package com.melveren.rtcmodule.impl;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;

import com.melveren.rtcmodule.R;
import com.melveren.rtcmodule.base.JGVideoImpleBase;
import com.melveren.rtcmodule.callback.RTCVideoCallback;
import com.melveren.rtcmodule.intface.RTCOne2MoreBase;
import com.melveren.rtcmodule.util.RTCMessageQueue;
import com.melveren.rtcmodule.util.RTCTrackInfo;
import com.zego.zegoavkit2.audioencryptdecrypt.ZegoAudioEncryptDecrypt;
import com.zego.zegoliveroom.callback.IZegoCustomCommandCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.callback.im.IZegoRoomMessageCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomInfo;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUser;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * isfirstOne is decided by the first remote join after each login and is read through isFirstUser.
 * When currentMainUserid is non-null, play-quality reporting is limited to streams whose ID
 * contains it. hassubstract holds the ZegoStreamInfo of each stream started with
 * startPlayingStream, and its size sets how many play-quality callbacks make one multi-party
 * report. othernetwork keeps the worst remote loss seen since the last multi-party report and is
 * reset to 0 after each report.
 */
public class JGVideoImpleOne2More
        extends JGVideoImpleBase implements RTCOne2MoreBase, RTCMessageQueue.MessageSendCallback {
    /**
     * 是否是第一个人
     */
    private boolean isfirstOne = false;

    /**
     * Set once the first join after login has decided isfirstOne.
     */
    private boolean firstOneDecided = false;

    /**
     * 当前主屏展示的人
     */
    private String currentMainUserid;
    /**
     * 已拉取的流
     */
    protected List<ZegoStreamInfo> hassubstract = new ArrayList<>();

    /**
     * User IDs whose audio was requested in the latest subscribeTracks call; the list is cleared
     * at the start of every call.
     */
    protected List<String> needvoiceuser = new ArrayList<>();

    /**
     * Stream IDs that should play at volme. setPlayVolume reapplies the level to each one, and
     * removing an ID does not by itself change that stream's volume.
     */
    protected List<String> needsetVolumelist = new ArrayList<>();

    /**
     * Becomes true after the first setHight call and is never reset in this class; setHight uses
     * it to stop the earlier publish before starting a new one.
     */
    protected boolean ispublished = false;

    private final static String TAG = "JGVideoImpleOne2More";
    /**
     * 本地丢包率
     */
    private final int locallostrote = 0;
    /**
     * 本地信号质量
     */

    private final int localqualite = 0;
    /**
     * 本地网络延迟
     */

    private final int localrrt = 0;

    /**
     * 本地下行丢包
     */

    private final int localdownlostrote = 0;
    /**
     * 统计多人的网络状况（远端丢包率的最大值）
     **/

    protected float othernetwork;
    /**
     * 登录房间成功的时间（秒）
     */
    private long loginTimeSeconds = 0;
    /**
     * 对方的网络质量
     */
    private final int remotequalite = 0;

    /**
     * Counts multi-party play-quality callbacks; a report is sent when it reaches the number of
     * played streams, and then it returns to 0.
     */
    int qualitycallbackcount = 0;

    /**
     * Fills the inherited handler fields with this class's inner callback classes and a new audio
     * encrypt/decrypt object; the handlers read and change this instance's lists and fields.
     */
    public JGVideoImpleOne2More(Context context, RTCVideoCallback rtcVideoBase) {
        super(context, rtcVideoBase);
        mZegoAudioEncryptDecrypt = new ZegoAudioEncryptDecrypt();
        roomcallback = new JGIZegoRoomCallback();
        zegoPlayerCallback = new JGIZegoLivePlayerCallback();
        logincallback = new JGIZegoLoginCompletionCallback();
        zegoLivePublisherCallback = new JGIZegoLivePublisherCallback();
        zegoIMCallback = new JGIZegoIMCallback();
    }

    @Override
    public void stopPreview() {
        // Uses index 0, the same index startPreview and startPublishing use, then turns the camera
        // off so capture stops as well as preview.
        zegoLiveRoom.stopPreview(0);
        zegoLiveRoom.enableCamera(false);
    }

    @Override
    public void startPreview() {
        zegoLiveRoom.enableCamera(true);
        zegoLiveRoom.enableBeautifying(5);

        // Rotation is chosen from the current orientation before preview starts: landscape gives
        // 270 degrees and every other orientation gives 0.
        if (mContext.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            zegoLiveRoom.setCaptureFrameRotation(270, 0);
        }else{
            zegoLiveRoom.setCaptureFrameRotation(0, 0);
        }
        zegoLiveRoom.startPreview(0);
    }

    @Override
    public void startPreview(View surfaceView) {
        // Sets the view mode and the target view first, so preview starts already drawing into
        // surfaceView; the rest matches the no-argument startPreview.
        zegoLiveRoom.setPreviewViewMode(1, 0);
        zegoLiveRoom.setPreviewView(surfaceView);
        zegoLiveRoom.enableCamera(true);
        zegoLiveRoom.enableBeautifying(5);

        if (mContext.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            zegoLiveRoom.setCaptureFrameRotation(270, 0);
        }else{
            zegoLiveRoom.setCaptureFrameRotation(0, 0);
        }
        zegoLiveRoom.startPreview(0);
    }

    @Override
    public void leaveRoom() {
        // Preview and camera are stopped before the base class leaves the room.
        stopPreview();
        super.leaveRoom();
    }

    @Override
    public void setMirr(boolean ismirr) {
        if (!ismirr) {
            //不镜像
            zegoLiveRoom.setVideoMirrorMode(1, 0);
        } else {
            //镜像
            zegoLiveRoom.setVideoMirrorMode(2, 0);
        }
    }

    @Override
    public void mountVoice(boolean openVoice, boolean openSpeaker) {
        // Mic and speaker are switched independently, so the local user can be muted while still
        // hearing others, or the reverse.
        zegoLiveRoom.enableMic(openVoice);
        zegoLiveRoom.enableSpeaker(openSpeaker);
    }

    @Override
    public boolean setPlayVolume(int vol) {
        // Stores the level in volme, which later audio subscriptions reuse, and applies it only to
        // streams in needsetVolumelist; muted streams stay at 0. Returns false in every case.
        volme = vol;
        for (String streame : needsetVolumelist) {
            zegoLiveRoom.setPlayVolume(volme, streame);
        }
        return false;
    }

    @Override
    public void switchCamera(boolean isfront) {
        zegoLiveRoom.setFrontCam(isfront);
    }

    /**
     * 是否是第一个进入房间的人
     */
    @Override
    public boolean isFirstUser() {
        return isfirstOne;
    }

    /**
     * Matches by streamID rather than by object, so a new ZegoStreamInfo for a stream that is
     * already playing still counts as present.
     */
    private boolean hascontains(List<ZegoStreamInfo> streams, ZegoStreamInfo content) {
        for (ZegoStreamInfo info : streams) {
            if (info.streamID.equals(content.streamID)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the first entry whose streamID matches and returns at once. Leaving the for-each
     * loop right after the removal avoids the ConcurrentModificationException that further
     * iteration would raise. Null entries and entries without a streamID are skipped.
     */
    private void removecontains(List<ZegoStreamInfo> streams, ZegoStreamInfo content) {
        for (ZegoStreamInfo info : streams) {
            if (info != null && info.streamID != null) {
                if (info.streamID.equals(content.streamID)) {
                    streams.remove(info);
                    return;
                }
            }
        }
    }

    /**
     * 订阅音视轨道
     *
     * @param tracks
     */
    @Override
    public void subscribeTracks(final RTCTrackInfo... tracks) {
        Log.d(TAG, "进入subscribeTracks");
        // The clear happens before the empty check, so even a call with no tracks drops the
        // previous audio request.
        needvoiceuser.clear();
        if (tracks == null || tracks.length == 0) {
            Log.d(TAG, "直接不走下面的了");
            return;
        }
        for (RTCTrackInfo item : tracks) {
            // Only tracks present in rtctrackInfo are handled; others are logged and skipped. A
            // stream not yet in hassubstract is started into displayView and recorded. For an
            // already-playing stream, only a non-audio, non-ALL track moves its view, and only
            // when displayView is non-null.
            if (rtctrackInfo.containsKey(item.user_Id) && rtctrackInfo.get(item.user_Id).get(item.type) != null) {
                if (item.type == RTCTrackInfo.TrackType.AUDIO) {
                    Log.d(TAG, "需要订阅音频：" + item.user_Id);
                    needvoiceuser.add(item.user_Id);
                }
                String streame = rtctrackInfo.get(item.user_Id).get(item.type).streamID;
                if (!hascontains(hassubstract, rtctrackInfo.get(item.user_Id).get(item.type))) {
                    zegoLiveRoom.setViewMode(1, streame);
                    zegoLiveRoom.startPlayingStream(streame, item.displayView);
                    hassubstract.add(rtctrackInfo.get(item.user_Id).get(item.type));
                } else {
                    if (item.type != RTCTrackInfo.TrackType.AUDIO && item.type != RTCTrackInfo.TrackType.ALL) {
                        zegoLiveRoom.setViewMode(1, streame);
                        if (item.displayView != null) {
                            zegoLiveRoom.updatePlayView(streame, item.displayView);
                        }
                    }
                }

                // Every matched stream is muted here and dropped from needsetVolumelist. The loop
                // below raises the volume again only for audio tracks requested in this call.
                // Example: tracks [user A video, user B audio] leave A's stream at 0 and set B's
                // audio stream to volme.
                Log.d(TAG, "设置音量为0");
                zegoLiveRoom.setPlayVolume(0, streame);
                needsetVolumelist.remove(streame);
            } else {
                Log.d(TAG, "这里跳过原因是:" + "!rtctrackInfo.containsKey(item.user_Id)" + !rtctrackInfo.containsKey(item.user_Id) + "\n" +
                        "rtctrackInfo.get(item.user_Id).get(item.type) == null:");
            }
        }


        // Runs after all the muting, so a later track in the same call cannot silence a requested
        // audio stream that shares its stream ID.
        for (String userid : needvoiceuser) {
            String streamID = rtctrackInfo.get(userid).get(RTCTrackInfo.TrackType.AUDIO).streamID;
            if (!needsetVolumelist.contains(streamID)) {
                needsetVolumelist.add(streamID);
            }
            Log.d(TAG, "音量设置为:" + volme);
            zegoLiveRoom.setPlayVolume(volme, streamID);
        }
        // With exactly one audio user, that user becomes currentMainUserid and play-quality
        // reporting switches to that user's stream. With zero or several audio users,
        // currentMainUserid keeps its previous value.
        if (needvoiceuser.size() == 1) {
            currentMainUserid = needvoiceuser.get(0);
        }
    }

    /**
     * 取消订阅音视频
     *
     * @param tracks
     */
    @Override
    public void unSubscribeTracks(RTCTrackInfo... tracks) {
        if (tracks == null) {
            return;
        }
        for (RTCTrackInfo item : tracks) {
            ZegoStreamInfo info = null;
            // Looks the stream up in rtctrackInfo first. If it is gone there, the lookup falls
            // back to delrtctrackInfo and removes the entry, so a removed track is handled once.
            // Any exception in that fallback is swallowed and the track is skipped, including one
            // from a null item or from a user missing in delrtctrackInfo.
            if (item != null && rtctrackInfo.containsKey(item.user_Id) && rtctrackInfo.get(item.user_Id).get(item.type) != null) {
                info = rtctrackInfo.get(item.user_Id).get(item.type);
            } else {
                try {
                    info = delrtctrackInfo.get(item.user_Id).get(item.type);
                    delrtctrackInfo.get(item.user_Id).remove(item.type);
                    if (info != null) {
                        Log.e("dqp", "delrtctrackInfo:" + info.streamID);
                    }
                } catch (Exception e) {
                }
                if (info == null) {
                    continue;
                }
            }
            // An audio track only mutes its stream and leaves it in hassubstract, so a later
            // subscribeTracks restores the volume without restarting playback. Other types stop
            // the stream and remove it from both lists.
            if (item.type == RTCTrackInfo.TrackType.AUDIO) {
                if (item.user_Id.equals(currentMainUserid)) {
                    currentMainUserid = null;
                }
                needsetVolumelist.remove(info.streamID);
                zegoLiveRoom.setPlayVolume(0, info.streamID);
            } else {
                zegoLiveRoom.stopPlayingStream(info.streamID);
                Log.e("LTZ", "stopPlayingStream:" + info.streamID);
                needsetVolumelist.remove(info.streamID);
                removecontains(hassubstract, info);
            }
        }
    }

    /**
     * 订阅某人的语音
     *
     * @param userID
     */

    @Override
    public void subscribeTracksAudio(String userID) {
        // Makes userID the main user and plays their audio stream at volme. A stream that is
        // already playing only has its volume raised; otherwise it is started with no view. The
        // presence check uses List.contains, which depends on ZegoStreamInfo.equals rather than
        // the streamID comparison in hascontains.
        if (rtctrackInfo.containsKey(userID) && rtctrackInfo.get(userID).get(RTCTrackInfo.TrackType.AUDIO) != null) {
            currentMainUserid = userID;
            String streame = rtctrackInfo.get(userID).get(RTCTrackInfo.TrackType.AUDIO).streamID;
            if (hassubstract.contains(rtctrackInfo.get(userID).get(RTCTrackInfo.TrackType.AUDIO))) {
                zegoLiveRoom.setPlayVolume(volme, streame);
                if (!needsetVolumelist.contains(streame)) {
                    needsetVolumelist.add(streame);
                }
            } else {
                zegoLiveRoom.startPlayingStream(streame, null);
                zegoLiveRoom.setPlayVolume(volme, streame);
                if (!needsetVolumelist.contains(streame)) {
                    needsetVolumelist.add(streame);
                }
                hassubstract.add(rtctrackInfo.get(userID).get(RTCTrackInfo.TrackType.AUDIO));
            }
        }
    }

    /**
     * 取消订阅某人的语音
     *
     * @param userID
     */

    @Override
    public void unSubscribeTracksAudio(String userID) {
        // Unlike unSubscribeTracks, this stops the audio stream entirely and removes it from
        // hassubstract, again through equals. userID must be non-null, since equals is called on
        // it.
        if (userID.equals(currentMainUserid)) {
            currentMainUserid = null;
        }
        if (rtctrackInfo.containsKey(userID) && rtctrackInfo.get(userID).get(RTCTrackInfo.TrackType.AUDIO) != null) {
            String streamID = rtctrackInfo.get(userID).get(RTCTrackInfo.TrackType.AUDIO).streamID;
            zegoLiveRoom.stopPlayingStream(streamID);
            needsetVolumelist.remove(streamID);
            hassubstract.remove(rtctrackInfo.get(userID).get(RTCTrackInfo.TrackType.AUDIO));
        }

    }

    /**
     * 是否在房间内
     *
     * @param userId
     * @return
     */
    @Override
    public boolean getUserInRoom(String userId) {
        // Reflects otherUser, which join events and incoming messages fill and leave events
        // shrink.
        return otherUser.contains(userId);
    }

    @Override
    public void setRenderWindow(final RTCTrackInfo item, final View surfaceView) {
        // The local user's track redirects the camera preview; any other user's video track
        // redirects that user's play view.
        if (item != null && userID.equals(item.user_Id)) {
            zegoLiveRoom.setPreviewViewMode(1, 0);
            zegoLiveRoom.setPreviewView(surfaceView);
        } else {
            if (item != null) {
                // A null view is applied at once and detaches the video stream from its view;
                // audio tracks are ignored because of the isVideo check.
                if (surfaceView == null) {
                    String streame = null;
                    if (item.isVideo()) {
                        if (rtctrackInfo.get(item.user_Id) == null) {
                            return;
                        }
                        if (rtctrackInfo.get(item.user_Id).get(item.type) == null) {
                            return;
                        }
                        streame = rtctrackInfo.get(item.user_Id).get(item.type).streamID;
                        zegoLiveRoom.setViewMode(1, streame);
                        zegoLiveRoom.updatePlayView(streame, surfaceView);
                    }
                } else if (surfaceView != null) {
                    // A non-null view is applied 200 ms later through the view's message queue.
                    // The stream is looked up again when the Runnable runs, so a track removed
                    // during the delay is skipped instead of throwing.
                    surfaceView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String streame = null;
                            if (item.isVideo()) {
                                if (rtctrackInfo.get(item.user_Id) == null) {
                                    return;
                                }
                                if (rtctrackInfo.get(item.user_Id).get(item.type) == null) {
                                    return;
                                }
                                streame = rtctrackInfo.get(item.user_Id).get(item.type).streamID;
                                zegoLiveRoom.setViewMode(1, streame);
                                zegoLiveRoom.updatePlayView(streame, surfaceView);
                            }
                        }
                    }, 200);
                }
            }
        }
    }

    /**
     * 发送系统消息
     *
     * @param content
     * @param accid
     */
    @Override
    public void sendSystemMessage(String content, String accid) {
        // Queues the message in the RTCMessageQueue singleton with this instance as its send
        // callback; the actual send happens later through that queue.
        RTCMessageQueue.getInstance(this).addaMessage(content, accid);
    }

    @Override
    public void sendSystemMessage(String content) {
        // The camera is disabled only when content contains both the event marker and "1", and any
        // other message enables it. Example: marker plus "1" turns capture off, while marker plus
        // "0" and no "1" turns it on.
        zegoLiveRoom.enableCamera(!content.contains("QiniuTalkEvent") || !content.contains("1"));
        RTCMessageQueue.getInstance(this).addaMessage(content);
    }

    /**
     * 设置是否开启高清
     *
     * @param isHightVideo
     */
    @Override
    public void setHight(boolean isHightVideo) {
        // Starts from a ZegoAvConfig built with 2, then overrides the size and frame rate: 480x640
        // at 20 fps for high, or 144x176 at 15 fps for low.
        ZegoAvConfig config = new ZegoAvConfig(2);
        if (isHightVideo) {
            config.setVideoEncodeResolution(480, 640);
            config.setVideoFPS(20);
        } else {
            config.setVideoEncodeResolution(144, 176);
            config.setVideoFPS(15);
        }
        zegoLiveRoom.setAVConfig(config, 0);
        // Preview is started again under the new config before publishing restarts.
        startPreview();
        // this.ispublished means "a publish was started before". That publish is stopped before
        // one starts under the new stream ID.
        if (this.ispublished) {
            zegoLiveRoom.stopPublishing();
        }
        zegoLiveRoom.setPreviewViewMode(1, 0);
        if (isHightVideo) {
            // The stream ID is roomID + userID + a size suffix. For example, room "r1" and user
            // "u9" give "r1u9480x640" or "r1u9120x160". onUserUpdate rebuilds these two IDs to
            // clear a leaving user's volume entries, and onPlayQualityUpdate finds the main user's
            // stream by the user ID inside it.
            zegoLiveRoom.startPublishing(roomID + userID + 480 + "x" + 640, "Main", 0);
        } else {
            zegoLiveRoom.startPublishing(roomID + userID + 120 + "x" + 160, "Main", 0);
        }
        this.ispublished = true;
    }


    @Override
    public void callSendMessage(String message, String... userids) {
        // 未指定用户时发送房间消息，否则向指定用户发送信令
        if (userids == null || userids.length == 0) {
            zegoLiveRoom.sendRoomMessage(1, 1, message, new IZegoRoomMessageCallback() {
                @Override
                public void onSendRoomMessage(int i, String s, long l) {

                }
            });
        } else {
            // Each target becomes a ZegoUser whose name equals its ID; send results are ignored in
            // both branches.
            ZegoUser[] zegoFromUser = new ZegoUser[userids.length];
            for (int i = 0; i < userids.length; i++) {
                zegoFromUser[i] = new ZegoUser();
                zegoFromUser[i].userID = userids[i];
                zegoFromUser[i].userName = userids[i];
            }
            zegoLiveRoom.sendCustomCommand(zegoFromUser, message,
                    new IZegoCustomCommandCallback() {
                        @Override
                        public void onSendCustomCommand(int i, String s) {

                        }
                    });
        }
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void release() {

    }

    @Override
    public void releaseTrack() {

    }

    class JGIZegoRoomCallback implements IZegoRoomCallback {

        @Override
        public void onDisconnect(int i, String roombase) {

        }


        @Override
        public void onKickOut(int i, String roomID, String s1) {
            // A kick-out is passed on only when a listener is set; nothing here stops preview or
            // clears any list.
            if (videoRoomStatuechange != null) {
                videoRoomStatuechange.onKickedOut(roomID);
            }

        }

        @Override
        public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

        }

        @Override
        public void onRoomInfoUpdated(ZegoRoomInfo zegoRoomInfo, String s) {

        }

        @Override
        public void onStreamUpdated(int type, ZegoStreamInfo[] pStreamList, String roomID
        ) {
            // Added and removed streams are handed to the inherited update methods, and empty
            // arrays are ignored.
            if (type == 2001) {//有新增的流
                if (pStreamList.length > 0) {
                    updateAddStreamsInfo(pStreamList);
                }
            } else if (type == 2002) {//有删减的流
                if (pStreamList.length > 0) {
                    updateDelStreamsInfo(pStreamList);
                    for (ZegoStreamInfo stream : pStreamList) {
                        // Walks backwards so that removing by index does not skip the next entry.
                        // Any volume entry whose ID contains the removed stream ID is dropped.
                        for (int i = needsetVolumelist.size() - 1; i >= 0; i--) {
                            if (needsetVolumelist.get(i).contains(stream.streamID)) {
                                needsetVolumelist.remove(i);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onRecvCustomCommand(String userID, String userName, String content, String s2) {
            // An unknown sender is added to otherUser before the content is passed on, so a
            // command can register a user before any join event does.
            if (!otherUser.contains(userID)) {
                otherUser.add(userID);
            }
            videoRoomStatuechange.onSysMessagereceiver(content, userID);

        }

        @Override
        public void onTempBroken(int i, String roomID) {

        }

        @Override
        public void onReconnect(int i, String roomID) {

        }

        @Override
        public void onTokenWillExpired(String s, int i) {

        }

        @Override
        public void onNetworkQuality(String userID, int i1, int i2) {

        }
    }


    class JGIZegoLoginCompletionCallback implements IZegoLoginCompletionCallback {

        @Override
        public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
            // On success, the listener is notified, the login second is stored, and
            // firstOneDecided is reset before streams already in the room are added, so the next
            // join is judged against this login. Any nonzero code goes to OnError.
            if (errorCode == 0) {
                if (videoRoomStatuechange != null) {
                    videoRoomStatuechange.roomStateChange(errorCode);
                }
                loginTimeSeconds = System.currentTimeMillis()/1000;
                firstOneDecided = false;
                if (zegoStreamInfos.length > 0) {
                    updateAddStreamsInfo(zegoStreamInfos);
                }
            } else {
                OnError(errorCode);
            }
        }
    }


    class JGIZegoLivePlayerCallback implements IZegoLivePlayerCallback {

        @Override
        public void onPlayStateUpdate(int i, String streamid) {

        }

        @Override
        public void onPlayQualityUpdate(String streamid, final ZegoPlayStreamQuality zegoPlayStreamQuality) {
            if (videoRoomStatuechange == null) {
                return;
            }
            Log.e("LTZ", "拉流 丢包率：" + zegoPlayStreamQuality.pktLostRate + " 延迟：" + zegoPlayStreamQuality.rtt + " 质量："
                    + zegoPlayStreamQuality.quality + "流ID：" + streamid + " 宽高：" + zegoPlayStreamQuality.width + "x" + zegoPlayStreamQuality.height
                    + " 帧率" + zegoPlayStreamQuality.vdecFps + " -" + zegoPlayStreamQuality.vdjFps + " -" + zegoPlayStreamQuality.vnetFps);
            //无码率、无丢包且质量为3的数据不处理
            if (zegoPlayStreamQuality.vkbps == 0 && zegoPlayStreamQuality.pktLostRate == 0
                    && zegoPlayStreamQuality.quality == 3) {
                return;
            }
            // With no main user, every played stream feeds a worst-case report; otherwise only the
            // main user's stream is judged, with no counting.
            if (currentMainUserid == null) {
                //多人
                int remoteDelay = (int) (zegoPlayStreamQuality.peerToPeerDelay -
                        zegoPlayStreamQuality.delay - zegoPlayStreamQuality.rtt / 2.0);
                // Loss counts are treated as 0..255 and divided by 255. Remote loss is estimated
                // by taking local download loss out of end-to-end loss: 1 - (1 - p2p/255) / (1 -
                // local/255). Example: local 51 and end-to-end 102 give 1 - 0.6/0.8 = 0.25. At
                // local 255 the division is skipped and the value stays 1, the worst band.
                float localDeliveryRate = 1 - (zegoPlayStreamQuality.pktLostRate / 255.f);
                float remotecurrent = 1;
                if (localDeliveryRate != 0) {
                    remotecurrent = 1
                            - ((1 - (zegoPlayStreamQuality.peerToPeerPktLostRate / 255.f)) / localDeliveryRate);
                }
                Log.e("LTZ", "远端延迟：" + remoteDelay + " 远端丢包率：" + remotecurrent + " 端到端:" + zegoPlayStreamQuality.peerToPeerPktLostRate + " 自己下行:" + zegoPlayStreamQuality.pktLostRate);
                othernetwork = remotecurrent > othernetwork ? remotecurrent : othernetwork;

                qualitycallbackcount++;
                // A report is sent once per hassubstract.size() callbacks. Example: with 3 played
                // streams, callbacks 1 and 2 only update othernetwork, and callback 3 reports the
                // worst of the three and resets. With no played streams, every callback reports.
                if (qualitycallbackcount < hassubstract.size()) {

                } else {
                    qualitycallbackcount = 0;
                    if (videoRoomStatuechange != null) {
                        String netstatue = null;
                        // Above 0.20 gives R.string.jiaocha, above 0.10 gives R.string.yiban, and
                        // anything at or below 0.10 gives R.string.lianghao. The text goes in the
                        // second argument, for the remote side.
                        if (othernetwork > 0.20) {
                            netstatue = mContext.getString(R.string.jiaocha);
                            netstatue = mContext.getString(R.string.jiaocha);
                            videoRoomStatuechange.onNetStatueUpate(null, netstatue);
                        } else if (othernetwork > 0.10) {
                            netstatue = mContext.getString(R.string.yiban);
                            videoRoomStatuechange.onNetStatueUpate(null, netstatue);
                        } else if (othernetwork > 0.03) {
                            netstatue = mContext.getString(R.string.lianghao);
                            videoRoomStatuechange.onNetStatueUpate(null, netstatue);
                        } else {
                            netstatue = mContext.getString(R.string.lianghao);
                            videoRoomStatuechange.onNetStatueUpate(null, netstatue);
                        }
                    }
                    othernetwork = 0;
                }
            } else {
                // Relies on stream IDs containing the publisher's user ID, as setHight builds
                // them. A callback reporting a 0x0 frame is ignored.
                if (streamid.contains(currentMainUserid)) {
                    //只比较主屏的
                    if (zegoPlayStreamQuality.width==0&&zegoPlayStreamQuality.height==0){
                        return;
                    }
                    // Uses the same estimate and bands as the multi-party case, applied to this
                    // single callback; remoteDelay is only logged.
                    int remoteDelay = (int) (zegoPlayStreamQuality.peerToPeerDelay -
                            zegoPlayStreamQuality.delay - zegoPlayStreamQuality.rtt / 2.0);
                    float localRate = zegoPlayStreamQuality.pktLostRate / (255.f);
                    float localDeliveryRate = 1 - (localRate);
                    float remotecurrent = 1;
                    if (localDeliveryRate != 0) {
                        remotecurrent = 1
                                - ((1 - (zegoPlayStreamQuality.peerToPeerPktLostRate / 255.f)) / localDeliveryRate);
                    }
                    int lostRate = zegoPlayStreamQuality.pktLostRate;
                    Log.e("LTZ", "远端延迟：" + remoteDelay + " 远端丢包率：" + remotecurrent + " 端到端:" + zegoPlayStreamQuality.peerToPeerPktLostRate + " 自己下行:" + zegoPlayStreamQuality.pktLostRate);
                    if (videoRoomStatuechange != null) {
                        String netstatue = null;
                        if (remotecurrent > 0.20) {
                            netstatue = mContext.getString(R.string.jiaocha);
                            videoRoomStatuechange.onNetStatueUpate(null, netstatue);
                        } else if (remotecurrent > 0.10) {
                            netstatue = mContext.getString(R.string.yiban);
                            videoRoomStatuechange.onNetStatueUpate(null, netstatue);
                        } else if (remotecurrent > 0.03) {
                            netstatue = mContext.getString(R.string.lianghao);
                            videoRoomStatuechange.onNetStatueUpate(null, netstatue);
                        } else {
                            netstatue = mContext.getString(R.string.lianghao);
                            videoRoomStatuechange.onNetStatueUpate(null, netstatue);
                        }
                    }
                }
            }


        }

        @Override
        public void onInviteJoinLiveRequest(int i, String s1, String s2, String s3) {

        }

        @Override
        public void onRecvEndJoinLiveCommand(String s, String s1, String s2) {

        }

        @Override
        public void onVideoSizeChangedTo(String s, int i, int i1) {

        }
    }

    /**
     * 监听推流的回调
     */

    class JGIZegoLivePublisherCallback implements IZegoLivePublisherCallback {

        @Override
        public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> hashMap) {
            Log.e("LTZ", "stateCode:" + stateCode + " streame:" + streamID);
            if (videoRoomStatuechange == null) {
                return;
            }
            if (stateCode!=0){
                // A nonzero state code is reported as an error and ends handling; a zero code
                // reports R.string.lianghao as the local status.
                videoRoomStatuechange.onError(stateCode,"即构推流失败");
                return;
            }
            videoRoomStatuechange.onNetStatueUpate(mContext.getString(R.string.lianghao), null);

        }

        @Override
        public void onJoinLiveRequest(int i, String s, String s1, String s2) {

        }

        @Override
        public void onPublishQualityUpdate(String streamID, final ZegoPublishStreamQuality zegoPublishStreamQuality) {

            if (videoRoomStatuechange == null) {
                return;
            }

            Log.e("LTZ", "推流 丢包率：" + zegoPublishStreamQuality.pktLostRate + " 延迟：" + zegoPublishStreamQuality.rtt + " 质量："
                    + zegoPublishStreamQuality.quality + "流ID：" + streamID + " 宽高：" + zegoPublishStreamQuality.width + "x" + zegoPublishStreamQuality.height
                    + " 帧率" + zegoPublishStreamQuality.vencFps + " - " + zegoPublishStreamQuality.vnetFps);
            //无丢包、无延迟且质量为3的数据不处理
            if (zegoPublishStreamQuality.pktLostRate == 0 && zegoPublishStreamQuality.rtt == 0
                    && zegoPublishStreamQuality.quality == 3) {
                return;
            }
            String netstatue = null;
            int quality = zegoPublishStreamQuality.quality;
            // Quality 1, 2 and 3 map straight to R.string.lianghao, R.string.yiban and
            // R.string.jiaocha, and any other unlisted value gives an empty string. Quality 0 is
            // refined from loss and rtt: loss over 30 or rtt over 300 gives jiaocha, loss over 20
            // or rtt over 100 gives yiban, and lower values keep lianghao. Example: loss 22 and
            // rtt 80 give yiban.
            switch (quality) {
                case 0:
                    netstatue = mContext.getString(R.string.lianghao);
                    if (zegoPublishStreamQuality.pktLostRate > 30
                            || zegoPublishStreamQuality.rtt > 300 || zegoPublishStreamQuality.pktLostRate > 50) {
                        netstatue = mContext.getString(R.string.jiaocha);
                        break;
                    }
                    if (zegoPublishStreamQuality.pktLostRate > 20 || zegoPublishStreamQuality.rtt > 100 ||
                            zegoPublishStreamQuality.pktLostRate > 25) {
                        netstatue = mContext.getString(R.string.yiban);
                        break;
                    }
                    if (zegoPublishStreamQuality.pktLostRate > 10 || zegoPublishStreamQuality.rtt > 60 ||
                            zegoPublishStreamQuality.pktLostRate > 15) {
                        break;
                    }
                    netstatue = mContext.getString(R.string.lianghao);
                    break;
                case 2:
                    netstatue = mContext.getString(R.string.yiban);
                    break;
                case 3:
                    netstatue = mContext.getString(R.string.jiaocha);
                    break;
                case 1:
                    netstatue = mContext.getString(R.string.lianghao);
                    break;
                default:
                    netstatue = "";
                    break;
            }

            // The publish status always goes in the first argument with null in the second, the
            // reverse of the play-quality reports.
            videoRoomStatuechange.onNetStatueUpate(netstatue, null);

        }

        @Override
        public void onCaptureVideoSizeChangedTo(int i, int i1) {

        }

        @Override
        public void onCaptureVideoFirstFrame() {

        }

        @Override
        public void onCaptureAudioFirstFrame() {

        }
    }


    class JGIZegoIMCallback implements IZegoIMCallback {

        @Override
        public void onRecvRoomMessage(String roomID, ZegoRoomMessage[] zegoRoomMessages) {
            // Only type 1 messages are passed on, and the sender is added to otherUser first so
            // getUserInRoom already sees them.
            for (ZegoRoomMessage message : zegoRoomMessages) {
                Log.e("LTZ", "收到房间消息：" + message.content);
                if (message.messageType == 1) {//文字类型
                    if (!otherUser.contains(message.fromUserID)) {
                        otherUser.add(message.fromUserID);
                    }
                    videoRoomStatuechange.onSysMessagereceiver(message.content, message.fromUserID);
                }
            }

        }

        @Override
        public void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] zegoBigRoomMessages) {
            for (ZegoBigRoomMessage message : zegoBigRoomMessages) {
                // Big-room messages are handled the same way, but only for type 2.
                if (message.messageType == 2) {
                    if (!otherUser.contains(message.fromUserID)) {
                        otherUser.add(message.fromUserID);
                    }
                    Log.e("LTZ", "房间消息：" + message.content);
                    videoRoomStatuechange.onSysMessagereceiver(message.content, message.fromUserID);
                }
            }

        }

        @Override
        public void onUserUpdate(ZegoUserState[] zegoStateArray, int flag, String roomID) {
            for (ZegoUserState state : zegoStateArray) {
                //房间内人员变化
                if (state.updateFlag == 1) {
                    // Joins are added to otherUser without the duplicate check the message
                    // handlers use.
                    otherUser.add(state.userID);
                    // loginTimeSeconds holds the login time in seconds. A join event more than 2 s
                    // after login sets isfirstOne. With login at 1000 s, a join at 1003 gives true
                    // and a join at 1001 gives false, so users reported right after login mark
                    // this user as not first. The flag is set by the first join after login only.
                    if (!firstOneDecided) {
                        isfirstOne = System.currentTimeMillis()/1000-loginTimeSeconds>2;
                        firstOneDecided = true;
                    }
                    videoRoomStatuechange.onRemoteUserJionRoom(state.userID);
                } else if (state.updateFlag == 2) {
                    otherUser.remove(state.userID);
                    videoRoomStatuechange.onRemoteUserLeaveRoom(state.userID);
                    //主要清除掉音量,统计的值。
                    int i = needsetVolumelist.size() - 1;
                    // Clears both stream IDs the leaving user could have published, built exactly
                    // as setHight builds them; walking backwards keeps index removal from skipping
                    // entries.
                    for (; i >= 0; i--) {
                        if (needsetVolumelist.get(i).equals(roomID + state.userID + 480 + "x" + 640)
                                || needsetVolumelist.get(i).equals(roomID + state.userID + 120 + "x" + 160)) {
                            needsetVolumelist.remove(i);
                        }
                    }

                }
                Log.e("LTZ", "房间人员信息" + state.userID + " ");
            }
        }

        @Override
        public void onUpdateOnlineCount(String roomID, int totalCount) {
            Log.e("LTZ", "房间ID：" + roomID + "房间总人数" + totalCount);
        }
    }
}
