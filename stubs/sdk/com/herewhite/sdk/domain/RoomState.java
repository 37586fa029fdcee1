// Stand-in for the Netless whiteboard SDK (com.herewhite.sdk), which no registry serves: only the
// members the app calls.
package com.herewhite.sdk.domain;

public class RoomState {
    private final SceneState sceneState;
    private final int memberCount;

    public RoomState(SceneState sceneState, int memberCount) {
        this.sceneState = sceneState;
        this.memberCount = memberCount;
    }

    public SceneState getSceneState() {
        return sceneState;
    }

    @Override
    public String toString() {
        return "RoomState{scenePath=" + sceneState.getScenePath() + ", index=" + sceneState.getIndex()
                + ", members=" + memberCount + "}";
    }
}
