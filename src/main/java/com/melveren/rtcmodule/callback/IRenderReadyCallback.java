/*
 * Listener interface with one method, invoked when rendering a frame.
 */
package com.melveren.rtcmodule.callback;

public interface IRenderReadyCallback {
    // 渲染第一帧的回调
    void onRenderingFrame();
}
