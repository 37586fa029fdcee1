// Stand-in for the Netless whiteboard SDK (com.herewhite.sdk), which no registry serves: only the
// members the app calls.
package com.herewhite.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomPhase;

/** Joins whiteboard rooms for one view. */
public class WhiteSdk {
    private final WhiteboardView view;
    private final WhiteSdkConfiguration configuration;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Room room;

    public WhiteSdk(WhiteboardView view, Context context, WhiteSdkConfiguration configuration) {
        this.view = view;
        this.configuration = configuration;
    }

    /** Joins the room named by the params: the callbacks see connecting, then connected, and the promise gets the room. */
    public void joinRoom(RoomParams params, AbstractRoomCallbacks callbacks, Promise<Room> promise) {
        Room r = new Room(params.uuid, callbacks);
        room = r;
        main.post(() -> {
            if (callbacks != null) callbacks.onPhaseChanged(RoomPhase.connecting);
            r.join();
            if (callbacks != null) callbacks.onPhaseChanged(RoomPhase.connected);
            if (promise != null) promise.then(r);
        });
    }

    public void releaseRoom() {
        room = null;
    }
}
