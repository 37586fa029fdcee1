// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A room client. Rooms live in this process. A room token names its room and its user as
 * "room:user" (the stand-in backend issues them so): clients whose tokens name the same room are in
 * one room, each with the user id its token names; a token without ':' names the room alone, and
 * its member gets an id of the stand-in's. Joining reports CONNECTED, each member learns of the others' joins, publications and
 * departures, and a message goes to the room's listeners it is addressed to (every member's,
 * the sender's too, when no user is named). Callbacks arrive on the main thread, as the SDK delivers them.
 */
public class QNRTCClient {
    private static final Map<String, List<QNRTCClient>> ROOMS = new HashMap<>();
    private static int nextUser;

    private final QNClientEventListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<QNLocalTrack> published = new ArrayList<>();
    private final Map<String, QNRemoteUser> remoteUsers = new LinkedHashMap<>();
    private QNNetworkQualityListener networkQualityListener;
    private boolean autoSubscribe = true;
    private QNConnectionState state = QNConnectionState.DISCONNECTED;
    private String room;
    private String userID;
    private String userData;

    QNRTCClient(QNClientEventListener listener) {
        this.listener = listener;
    }

    public void setAutoSubscribe(boolean autoSubscribe) {
        this.autoSubscribe = autoSubscribe;
    }

    public void setNetworkQualityListener(QNNetworkQualityListener listener) {
        networkQualityListener = listener;
    }

    public void join(String token) {
        join(token, null);
    }

    public void join(String token, String userData) {
        if (room != null) return;
        synchronized (ROOMS) {
            int at = token.lastIndexOf(':');
            room = at < 0 ? token : token.substring(0, at);
            userID = at < 0 ? "user-" + (++nextUser) : token.substring(at + 1);
            this.userData = userData;
            List<QNRTCClient> members = ROOMS.computeIfAbsent(room, k -> new ArrayList<>());
            setState(QNConnectionState.CONNECTING, null);
            setState(QNConnectionState.CONNECTED, null);
            for (QNRTCClient other : members) {
                other.remoteJoined(this);
                remoteJoined(other);
                if (!other.published.isEmpty()) remotePublished(other, other.published);
            }
            members.add(this);
        }
    }

    public void leave() {
        synchronized (ROOMS) {
            if (room == null) return;
            List<QNRTCClient> members = ROOMS.get(room);
            members.remove(this);
            if (members.isEmpty()) ROOMS.remove(room);
            for (QNRTCClient other : members) other.remoteLeft(this);
            published.clear();
            remoteUsers.clear();
            room = null;
            setState(QNConnectionState.DISCONNECTED,
                    new QNConnectionDisconnectedInfo(QNConnectionDisconnectedInfo.Reason.LEAVE, 0, null));
        }
    }

    public void publish(QNPublishResultCallback callback, QNLocalTrack... tracks) {
        publish(callback, Arrays.asList(tracks));
    }

    public void publish(QNPublishResultCallback callback, List<QNLocalTrack> tracks) {
        synchronized (ROOMS) {
            if (state != QNConnectionState.CONNECTED) {
                if (callback != null) main.post(() -> callback.onError(10052, "not joined"));
                return;
            }
            List<QNLocalTrack> added = new ArrayList<>();
            for (QNLocalTrack t : tracks) {
                if (t != null && !published.contains(t)) {
                    t.userID = userID;
                    published.add(t);
                    added.add(t);
                }
            }
            if (callback != null) main.post(callback::onPublished);
            if (!added.isEmpty()) for (QNRTCClient other : members()) other.remotePublished(this, added);
        }
    }

    public void unpublish(QNLocalTrack... tracks) {
        unpublish(Arrays.asList(tracks));
    }

    public void unpublish(List<QNLocalTrack> tracks) {
        synchronized (ROOMS) {
            List<QNLocalTrack> removed = new ArrayList<>();
            for (QNLocalTrack t : new ArrayList<>(tracks)) if (published.remove(t)) removed.add(t);
            if (!removed.isEmpty()) for (QNRTCClient other : members()) other.remoteUnpublished(this, removed);
        }
    }

    public void subscribe(QNRemoteTrack... tracks) {
        subscribe(Arrays.asList(tracks));
    }

    public void subscribe(List<QNRemoteTrack> tracks) {
        Map<String, List<QNRemoteTrack>> byUser = new LinkedHashMap<>();
        for (QNRemoteTrack t : tracks) {
            if (t == null || t.subscribed) continue;
            t.subscribed = true;
            byUser.computeIfAbsent(t.getUserID(), k -> new ArrayList<>()).add(t);
        }
        for (Map.Entry<String, List<QNRemoteTrack>> e : byUser.entrySet()) reportSubscribed(e.getKey(), e.getValue());
    }

    public void unsubscribe(QNRemoteTrack... tracks) {
        unsubscribe(Arrays.asList(tracks));
    }

    public void unsubscribe(List<QNRemoteTrack> tracks) {
        for (QNRemoteTrack t : tracks) {
            if (t == null) continue;
            t.subscribed = false;
            if (t instanceof QNRemoteVideoTrack) ((QNRemoteVideoTrack) t).play(null);
        }
    }

    public List<QNRemoteUser> getRemoteUsers() {
        return new ArrayList<>(remoteUsers.values());
    }

    /** Quality per remote user as measured so far: the stand-in measures nothing. */
    public Map<String, QNNetworkQuality> getUserNetworkQuality() {
        return new HashMap<>();
    }

    /** Stats per remote video track as measured so far: the stand-in measures nothing. */
    public Map<String, QNRemoteVideoTrackStats> getRemoteVideoTrackStats() {
        return new HashMap<>();
    }

    public void sendMessage(List<String> users, String messageId, String message) {
        synchronized (ROOMS) {
            if (room == null) return;
            long now = System.currentTimeMillis();
            for (QNRTCClient member : ROOMS.get(room)) {
                if (users == null || users.contains(member.userID)) {
                    QNCustomMessage m = new QNCustomMessage(messageId, userID, message, now);
                    member.main.post(() -> member.listener.onMessageReceived(m));
                }
            }
        }
    }

    private List<QNRTCClient> members() {
        List<QNRTCClient> list = new ArrayList<>();
        if (room != null) for (QNRTCClient c : ROOMS.get(room)) if (c != this) list.add(c);
        return list;
    }

    private void setState(QNConnectionState s, QNConnectionDisconnectedInfo info) {
        state = s;
        main.post(() -> listener.onConnectionStateChanged(s, info));
    }

    private void remoteJoined(QNRTCClient other) {
        remoteUsers.put(other.userID, new QNRemoteUser(other.userID, other.userData));
        main.post(() -> listener.onUserJoined(other.userID, other.userData));
    }

    private void remoteLeft(QNRTCClient other) {
        QNRemoteUser user = remoteUsers.remove(other.userID);
        if (user != null && !user.tracks.isEmpty()) {
            List<QNRemoteTrack> gone = new ArrayList<>(user.tracks);
            main.post(() -> listener.onUserUnpublished(other.userID, gone));
        }
        main.post(() -> listener.onUserLeft(other.userID));
    }

    private void remotePublished(QNRTCClient other, List<QNLocalTrack> tracks) {
        QNRemoteUser user = remoteUsers.get(other.userID);
        if (user == null) return;
        List<QNRemoteTrack> list = new ArrayList<>();
        for (QNLocalTrack t : tracks) list.add(QNRemoteTrack.of(t, other.userID));
        user.tracks.addAll(list);
        main.post(() -> listener.onUserPublished(other.userID, list));
        if (autoSubscribe) main.post(() -> subscribe(list));
    }

    private void remoteUnpublished(QNRTCClient other, List<QNLocalTrack> tracks) {
        QNRemoteUser user = remoteUsers.get(other.userID);
        if (user == null) return;
        List<QNRemoteTrack> list = new ArrayList<>();
        for (QNRemoteTrack t : new ArrayList<>(user.tracks)) {
            if (tracks.contains(t.source)) {
                user.tracks.remove(t);
                list.add(t);
            }
        }
        main.post(() -> listener.onUserUnpublished(other.userID, list));
    }

    private void reportSubscribed(String user, List<QNRemoteTrack> tracks) {
        List<QNRemoteAudioTrack> audio = new ArrayList<>();
        List<QNRemoteVideoTrack> video = new ArrayList<>();
        for (QNRemoteTrack t : tracks) {
            if (t instanceof QNRemoteAudioTrack) audio.add((QNRemoteAudioTrack) t);
            else video.add((QNRemoteVideoTrack) t);
        }
        main.post(() -> listener.onSubscribed(user, audio, video));
    }
}
