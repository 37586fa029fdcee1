// Stand-in for the Netless whiteboard SDK (com.herewhite.sdk), which no registry serves: only the
// members the app calls.
package com.herewhite.sdk.domain;

/** A page picture shown in a scene, with its size. */
public class PptPage {
    private final String src;
    private final Double width;
    private final Double height;

    public PptPage(String src, Double width, Double height) {
        this.src = src;
        this.width = width;
        this.height = height;
    }

    public String getSrc() {
        return src;
    }

    public Double getWidth() {
        return width;
    }

    public Double getHeight() {
        return height;
    }
}
