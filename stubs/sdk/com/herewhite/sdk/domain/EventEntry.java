// Stand-in for the Netless whiteboard SDK (com.herewhite.sdk), which no registry serves: only the
// members the app calls.
package com.herewhite.sdk.domain;

/** A room event as a listener receives it. */
public class EventEntry {
    private final String eventName;
    private final Object payload;
    private final long authorId;

    public EventEntry(String eventName, Object payload, long authorId) {
        this.eventName = eventName;
        this.payload = payload;
        this.authorId = authorId;
    }

    public String getEventName() {
        return eventName;
    }

    public Object getPayload() {
        return payload;
    }

    public long getAuthorId() {
        return authorId;
    }
}
