// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

/** A message one room member sent to others. */
public class QNCustomMessage {
    private final String id;
    private final String userID;
    private final String content;
    private final long timestamp;

    QNCustomMessage(String id, String userID, String content, long timestamp) {
        this.id = id;
        this.userID = userID;
        this.content = content;
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    public String getUserID() {
        return userID;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
