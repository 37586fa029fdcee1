// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom / zegoavkit2), which needs native
// libraries and no registry serves: only the members the app calls.
package com.zego.zegoliveroom.constants;

public class ZegoAvConfig {
    private int width;
    private int height;
    private int fps;

    /** level picks a preset: 0 very low … 5 super high; the app sets its own size and rate after. */
    public ZegoAvConfig(int level) {
        int[][] sizes = {{240, 320}, {240, 320}, {360, 640}, {540, 960}, {720, 1280}, {1080, 1920}};
        int l = Math.max(0, Math.min(level, sizes.length - 1));
        width = sizes[l][0];
        height = sizes[l][1];
        fps = 15;
    }

    public ZegoAvConfig setVideoEncodeResolution(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ZegoAvConfig setVideoFPS(int fps) {
        this.fps = fps;
        return this;
    }

    public int getVideoEncodeResolutionWidth() {
        return width;
    }

    public int getVideoEncodeResolutionHeight() {
        return height;
    }

    public int getVideoFPS() {
        return fps;
    }
}
