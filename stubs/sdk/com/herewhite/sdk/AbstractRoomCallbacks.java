// Stand-in for the Netless whiteboard SDK (com.herewhite.sdk), which no registry serves: only the
// members the app calls.
package com.herewhite.sdk;

import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;

/** What a room tells the app; each method does nothing unless the app overrides it. */
public abstract class AbstractRoomCallbacks {
    public void onPhaseChanged(RoomPhase phase) {
    }

    public void onDisconnectWithError(Exception e) {
    }

    public void onKickedWithReason(String reason) {
    }

    public void onRoomStateChanged(RoomState modifyState) {
    }

    public void onCatchErrorWhenAppendFrame(long userId, Exception error) {
    }
}
