/*
 * Callback that receives a frame's new width, height and rotation.
 */
package com.melveren.rtcmodule.view;

public interface RTCSurfaceViewCallback {
    void onFrameResolutionChanged(int width, int height, int rotation);
}
