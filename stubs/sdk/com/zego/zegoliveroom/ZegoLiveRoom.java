// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom / zegoavkit2), which needs native
// libraries and no registry serves: only the members the app calls.
package com.zego.zegoliveroom;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zego.zegoavkit2.ZegoCaptureSession;
import com.zego.zegoliveroom.callback.IZegoAVEngineCallback;
import com.zego.zegoliveroom.callback.IZegoAudioRecordCallback2;
import com.zego.zegoliveroom.callback.IZegoCustomCommandCallback;
import com.zego.zegoliveroom.callback.IZegoDeviceEventCallback;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLogHookCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.callback.im.IZegoRoomMessageCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoAudioRecordConfig;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUser;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The live-room engine. Rooms live in this process: engines that log in to the same room id are
 * in one room; login reports the streams already there, each member is told of the others' joins,
 * departures and published streams, a room message reaches every member's listener (the
 * sender's too), a custom command the members it names,
 * and a stream can be played while its publisher is in the room. Callbacks arrive on the main
 * thread. No media flows, so no quality reports are made.
 */
public class ZegoLiveRoom {
    public static final int STREAM_ADDED = 2001;
    public static final int STREAM_DELETED = 2002;

    /** The app environment the SDK is set up in. */
    public interface SDKContext {
        Application getAppContext();

        String getSoFullPath();

        String getLogPath();
    }

    public interface SDKContextEx extends SDKContext {
        String getSubLogFolder();

        long getLogFileSize();

        IZegoLogHookCallback getLogHookCallback();
    }

    private static final Map<String, List<ZegoLiveRoom>> ROOMS = new HashMap<>();
    private static SDKContext sdkContext;
    private static boolean testEnv;
    private static int audioDeviceMode;
    private static final Map<String, String> CONFIG = new HashMap<>();
    private static boolean hardwareEncoder;
    private static boolean hardwareDecoder;
    private static String userID;
    private static String userName;
    private static long nextMessageId;

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean inited;
    private String roomID;
    private String loginUserID;
    private String loginUserName;
    private final String[] publishing = new String[2];
    private final ZegoCaptureSession[] capture = new ZegoCaptureSession[2];
    private final boolean[] previewing = new boolean[2];
    private final View[] previewViews = new View[2];
    private final ZegoAvConfig[] avConfigs = new ZegoAvConfig[2];
    private final Map<String, View> playing = new LinkedHashMap<>();
    private final Map<String, Integer> playVolumes = new HashMap<>();
    private int playVolume = 100;
    private boolean cameraOn = true;
    private boolean micOn = true;
    private boolean speakerOn = true;
    private boolean frontCam = true;

    private IZegoRoomCallback roomCallback;
    private IZegoLivePlayerCallback playerCallback;
    private IZegoLivePublisherCallback publisherCallback;
    private IZegoIMCallback imCallback;
    private IZegoAVEngineCallback engineCallback;
    private IZegoDeviceEventCallback deviceCallback;
    private IZegoAudioRecordCallback2 audioRecordCallback;

    public static void setSDKContext(SDKContext context) {
        sdkContext = context;
    }

    public static void setTestEnv(boolean test) {
        testEnv = test;
    }

    public static void setAudioDeviceMode(int mode) {
        audioDeviceMode = mode;
    }

    /** "key=value" settings. */
    public static void setConfig(String config) {
        int eq = config.indexOf('=');
        if (eq > 0) CONFIG.put(config.substring(0, eq), config.substring(eq + 1));
    }

    public static void requireHardwareEncoder(boolean require) {
        hardwareEncoder = require;
    }

    public static void requireHardwareDecoder(boolean require) {
        hardwareDecoder = require;
    }

    public static boolean setUser(String id, String name) {
        userID = id;
        userName = name;
        return true;
    }

    public static String version() {
        return "stand-in";
    }

    /** The stand-in writes no log files, so there is nothing to upload. */
    public static void uploadLog() {
    }

    public boolean initSDK(long appID, byte[] appSign, IZegoInitSDKCompletionCallback callback) {
        inited = true;
        if (callback != null) main.post(() -> callback.onInitSDK(0));
        if (engineCallback != null) main.post(engineCallback::onAVEngineStart);
        return true;
    }

    public boolean unInitSDK() {
        logoutRoom();
        inited = false;
        if (engineCallback != null) main.post(engineCallback::onAVEngineStop);
        return true;
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        roomCallback = callback;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        playerCallback = callback;
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        publisherCallback = callback;
    }

    public void setZegoIMCallback(IZegoIMCallback callback) {
        imCallback = callback;
    }

    public void setZegoAVEngineCallback(IZegoAVEngineCallback callback) {
        engineCallback = callback;
    }

    public void setZegoDeviceEventCallback(IZegoDeviceEventCallback callback) {
        deviceCallback = callback;
    }

    /** No microphone here, so no recorded audio is reported. */
    public void setZegoAudioRecordCallback(IZegoAudioRecordCallback2 callback) {
        audioRecordCallback = callback;
    }

    public boolean enableSelectedAudioRecord(ZegoAudioRecordConfig config) {
        return true;
    }

    public void setRoomConfig(boolean audienceCreateRoom, boolean userStateUpdate) {
    }

    public boolean setAVConfig(ZegoAvConfig config, int channelIndex) {
        avConfigs[channelIndex] = config;
        return true;
    }

    public void setLatencyMode(int mode) {
    }

    public void enableAEC(boolean enable) {
    }

    public void enableAGC(boolean enable) {
    }

    public void enableNoiseSuppress(boolean enable) {
    }

    public void enableAECWhenHeadsetDetected(boolean enable) {
    }

    public void setAudioBitrate(int bitrate) {
    }

    public boolean enableBeautifying(int feature) {
        return true;
    }

    public boolean setCaptureFrameRotation(int rotation, int channelIndex) {
        return true;
    }

    public boolean setVideoMirrorMode(int mode, int channelIndex) {
        return true;
    }

    public boolean setPreviewViewMode(int mode) {
        return true;
    }

    public boolean setPreviewViewMode(int mode, int channelIndex) {
        return true;
    }

    public boolean setViewMode(int mode, String streamID) {
        return playing.containsKey(streamID);
    }

    public boolean enableCamera(boolean enable) {
        cameraOn = enable;
        return true;
    }

    public boolean setFrontCam(boolean front) {
        frontCam = front;
        return true;
    }

    public boolean enableMic(boolean enable) {
        micOn = enable;
        return true;
    }

    public boolean enableSpeaker(boolean enable) {
        speakerOn = enable;
        return true;
    }

    public boolean setPlayVolume(int volume) {
        playVolume = volume;
        return true;
    }

    public boolean setPlayVolume(int volume, String streamID) {
        playVolumes.put(streamID, volume);
        return true;
    }

    public boolean setPreviewView(View view) {
        return setPreviewView(view, 0);
    }

    public boolean setPreviewView(View view, int channelIndex) {
        previewViews[channelIndex] = view;
        if (capture[channelIndex] != null) capture[channelIndex].setView(view);
        return true;
    }

    public boolean startPreview(int channelIndex) {
        previewing[channelIndex] = true;
        startCapture(channelIndex);
        return true;
    }

    public boolean stopPreview(int channelIndex) {
        previewing[channelIndex] = false;
        stopCaptureIfIdle(channelIndex);
        return true;
    }

    public boolean loginRoom(String room, int role, IZegoLoginCompletionCallback callback) {
        if (!inited || roomID != null) return false;
        List<ZegoStreamInfo> existing = new ArrayList<>();
        synchronized (ROOMS) {
            roomID = room;
            loginUserID = userID;
            loginUserName = userName;
            List<ZegoLiveRoom> members = ROOMS.computeIfAbsent(room, k -> new ArrayList<>());
            for (ZegoLiveRoom other : members) {
                existing.addAll(other.streams());
                other.userUpdate(this, 1);
                userUpdate(other, 1);
            }
            members.add(this);
        }
        if (callback != null) main.post(() -> callback.onLoginCompletion(0, existing.toArray(new ZegoStreamInfo[0])));
        return true;
    }

    public boolean logoutRoom() {
        synchronized (ROOMS) {
            if (roomID == null) return false;
            List<ZegoStreamInfo> mine = streams();
            List<ZegoLiveRoom> members = ROOMS.get(roomID);
            members.remove(this);
            if (members.isEmpty()) ROOMS.remove(roomID);
            for (ZegoLiveRoom other : members) {
                if (!mine.isEmpty()) other.streamUpdate(STREAM_DELETED, mine);
                other.userUpdate(this, 2);
            }
            for (int i = 0; i < publishing.length; i++) {
                publishing[i] = null;
                stopCaptureIfIdle(i);
            }
            playing.clear();
            roomID = null;
        }
        return true;
    }

    public boolean startPublishing(String streamID, String title, int flag) {
        return startPublishing2(streamID, title, flag, 0);
    }

    public boolean startPublishing2(String streamID, String title, int flag, int channelIndex) {
        synchronized (ROOMS) {
            if (roomID == null) return false;
            publishing[channelIndex] = streamID;
            startCapture(channelIndex);
            List<ZegoStreamInfo> added = new ArrayList<>();
            added.add(info(streamID));
            for (ZegoLiveRoom other : others()) other.streamUpdate(STREAM_ADDED, added);
        }
        if (publisherCallback != null) {
            HashMap<String, Object> info = new HashMap<>();
            info.put("streamID", streamID);
            main.post(() -> publisherCallback.onPublishStateUpdate(0, streamID, info));
        }
        return true;
    }

    public boolean stopPublishing() {
        return stopPublishing(0);
    }

    public boolean stopPublishing(int channelIndex) {
        synchronized (ROOMS) {
            String streamID = publishing[channelIndex];
            if (streamID == null) return false;
            publishing[channelIndex] = null;
            stopCaptureIfIdle(channelIndex);
            List<ZegoStreamInfo> gone = new ArrayList<>();
            gone.add(info(streamID));
            for (ZegoLiveRoom other : others()) other.streamUpdate(STREAM_DELETED, gone);
        }
        return true;
    }

    /** Plays a stream published in this room; the player is told whether it was found (0) or not. */
    public boolean startPlayingStream(String streamID, View view) {
        if (roomID == null) return false;
        playing.put(streamID, view);
        boolean found = false;
        synchronized (ROOMS) {
            for (ZegoLiveRoom other : others()) for (ZegoStreamInfo s : other.streams()) if (s.streamID.equals(streamID)) found = true;
        }
        int state = found ? 0 : 12301011;
        if (playerCallback != null) main.post(() -> playerCallback.onPlayStateUpdate(state, streamID));
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        return playing.remove(streamID) != null;
    }

    public boolean updatePlayView(String streamID, View view) {
        if (!playing.containsKey(streamID)) return false;
        playing.put(streamID, view);
        return true;
    }

    public boolean sendRoomMessage(int type, int category, String content, IZegoRoomMessageCallback callback) {
        if (roomID == null) return false;
        long id;
        synchronized (ROOMS) {
            id = ++nextMessageId;
            ZegoRoomMessage m = new ZegoRoomMessage();
            m.fromUserID = loginUserID;
            m.fromUserName = loginUserName;
            m.messageID = id;
            m.content = content;
            m.messageType = type;
            m.messageCategory = category;
            for (ZegoLiveRoom other : ROOMS.get(roomID)) {
                if (other.imCallback != null) {
                    String r = roomID;
                    other.main.post(() -> other.imCallback.onRecvRoomMessage(r, new ZegoRoomMessage[]{m}));
                }
            }
        }
        String r = roomID;
        if (callback != null) main.post(() -> callback.onSendRoomMessage(0, r, id));
        return true;
    }

    public boolean sendCustomCommand(ZegoUser[] users, String content, IZegoCustomCommandCallback callback) {
        if (roomID == null) return false;
        String r = roomID;
        synchronized (ROOMS) {
            for (ZegoLiveRoom other : ROOMS.get(roomID)) {
                boolean addressed = false;
                for (ZegoUser u : users) if (u.userID != null && u.userID.equals(other.loginUserID)) addressed = true;
                if (addressed && other.roomCallback != null) {
                    other.main.post(() -> other.roomCallback.onRecvCustomCommand(loginUserID, loginUserName, content, r));
                }
            }
        }
        if (callback != null) main.post(() -> callback.onSendCustomCommand(0, r));
        return true;
    }

    private List<ZegoLiveRoom> others() {
        List<ZegoLiveRoom> list = new ArrayList<>();
        if (roomID != null) for (ZegoLiveRoom m : ROOMS.get(roomID)) if (m != this) list.add(m);
        return list;
    }

    private List<ZegoStreamInfo> streams() {
        List<ZegoStreamInfo> list = new ArrayList<>();
        for (String s : publishing) if (s != null) list.add(info(s));
        return list;
    }

    private ZegoStreamInfo info(String streamID) {
        ZegoStreamInfo i = new ZegoStreamInfo();
        i.streamID = streamID;
        i.userID = loginUserID;
        i.userName = loginUserName;
        i.extraInfo = "";
        return i;
    }

    private void streamUpdate(int type, List<ZegoStreamInfo> list) {
        if (type == STREAM_DELETED) for (ZegoStreamInfo s : list) playing.remove(s.streamID);
        if (roomCallback == null) return;
        ZegoStreamInfo[] arr = list.toArray(new ZegoStreamInfo[0]);
        String r = roomID;
        main.post(() -> roomCallback.onStreamUpdated(type, arr, r));
    }

    private void userUpdate(ZegoLiveRoom who, int flag) {
        if (imCallback == null) return;
        ZegoUserState s = new ZegoUserState();
        s.userID = who.loginUserID;
        s.userName = who.loginUserName;
        s.updateFlag = flag;
        String r = roomID;
        main.post(() -> imCallback.onUserUpdate(new ZegoUserState[]{s}, 2, r));
    }

    private void startCapture(int channelIndex) {
        if (capture[channelIndex] == null) {
            capture[channelIndex] = ZegoCaptureSession.start(channelIndex);
            if (capture[channelIndex] != null) capture[channelIndex].setView(previewViews[channelIndex]);
        }
    }

    private void stopCaptureIfIdle(int channelIndex) {
        if (!previewing[channelIndex] && publishing[channelIndex] == null && capture[channelIndex] != null) {
            capture[channelIndex].stop();
            capture[channelIndex] = null;
        }
    }
}
