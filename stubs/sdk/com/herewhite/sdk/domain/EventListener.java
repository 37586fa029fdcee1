// Stand-in for the Netless whiteboard SDK (com.herewhite.sdk), which no registry serves: only the
// members the app calls.
package com.herewhite.sdk.domain;

public interface EventListener {
    void onEvent(EventEntry eventEntry);
}
