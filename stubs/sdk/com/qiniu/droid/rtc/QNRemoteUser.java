// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

import java.util.ArrayList;
import java.util.List;

public class QNRemoteUser {
    private final String userID;
    private final String userData;
    final List<QNRemoteTrack> tracks = new ArrayList<>();

    QNRemoteUser(String userID, String userData) {
        this.userID = userID;
        this.userData = userData;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserData() {
        return userData;
    }

    public List<QNRemoteAudioTrack> getAudioTracks() {
        List<QNRemoteAudioTrack> list = new ArrayList<>();
        for (QNRemoteTrack t : tracks) if (t instanceof QNRemoteAudioTrack) list.add((QNRemoteAudioTrack) t);
        return list;
    }

    public List<QNRemoteVideoTrack> getVideoTracks() {
        List<QNRemoteVideoTrack> list = new ArrayList<>();
        for (QNRemoteTrack t : tracks) if (t instanceof QNRemoteVideoTrack) list.add((QNRemoteVideoTrack) t);
        return list;
    }
}
