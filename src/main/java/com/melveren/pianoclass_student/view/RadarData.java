package com.melveren.pianoclass_student.view;

/**
 * One axis of RadarView: its title and its value (0-100).
 */
public class RadarData {
    private String title;
    private double value;

    public RadarData(String title, double value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public double getValue() {
        return value;
    }
}
