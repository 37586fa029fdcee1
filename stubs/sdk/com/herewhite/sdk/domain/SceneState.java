// Stand-in for the Netless whiteboard SDK (com.herewhite.sdk), which no registry serves: only the
// members the app calls.
package com.herewhite.sdk.domain;

/** The scenes of the current directory, the current scene's path and its index there. */
public class SceneState {
    private final Scene[] scenes;
    private final String scenePath;
    private final int index;

    public SceneState(Scene[] scenes, String scenePath, int index) {
        this.scenes = scenes;
        this.scenePath = scenePath;
        this.index = index;
    }

    public Scene[] getScenes() {
        return scenes;
    }

    public String getScenePath() {
        return scenePath;
    }

    public int getIndex() {
        return index;
    }
}
