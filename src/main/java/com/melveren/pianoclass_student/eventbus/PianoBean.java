/*
 * Mutable holder pairing a String payload with an isDengTiao flag; the constructor sets both, and
 * plain getters and setters read or replace each.
 */
package com.melveren.pianoclass_student.eventbus;

public class PianoBean {
    String data;
    boolean isDengTiao;

    /**
     * Stores both arguments as given, with no null check, so data may be null.
     */
    public PianoBean(String data, boolean isDengTiao) {
        this.data = data;
        this.isDengTiao = isDengTiao;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isDengTiao() {
        return isDengTiao;
    }

    public void setDengTiao(boolean dengTiao) {
        isDengTiao = dengTiao;
    }
}
