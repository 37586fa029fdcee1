// Stand-in for the Netless whiteboard SDK (com.herewhite.sdk), which no registry serves: only the
// members the app calls.
package com.herewhite.sdk.domain;

/** The drawing tool a member holds. */
public class MemberState {
    private String currentApplianceName = "pencil";
    private int[] strokeColor = {0, 0, 0};
    private double strokeWidth = 1;

    public String getCurrentApplianceName() {
        return currentApplianceName;
    }

    public void setCurrentApplianceName(String name) {
        currentApplianceName = name;
    }

    public int[] getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int[] color) {
        strokeColor = color;
    }

    public double getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(double width) {
        strokeWidth = width;
    }
}
