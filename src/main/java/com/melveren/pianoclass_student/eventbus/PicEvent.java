package com.melveren.pianoclass_student.eventbus;

/**
 * A change to a list of picked pictures: type 0 removes data, type 1 adds it, any other type
 * inserts it at position.
 */
public class PicEvent {
    public int type;
    public String data;
    public int position;

    public PicEvent(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public PicEvent(int type, String data, int position) {
        this.type = type;
        this.data = data;
        this.position = position;
    }
}
