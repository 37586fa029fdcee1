// Stand-in for the Netless whiteboard SDK (com.herewhite.sdk), which no registry serves: only the
// members the app calls.
package com.herewhite.sdk;

public class RoomParams {
    final String uuid;
    final String roomToken;

    public RoomParams(String uuid, String roomToken) {
        this.uuid = uuid;
        this.roomToken = roomToken;
    }

    boolean disableNewPencil;

    public void setDisableNewPencil(boolean disableNewPencil) {
        this.disableNewPencil = disableNewPencil;
    }
}
