/*
 * Pairs raw MIDI bytes with the time offset at which they should play. The natural ordering
 * compares those offsets, so sorting a list puts it in playback order.
 */
package com.melveren.pianoclass_student.midi;

public class MidiMixBean implements Comparable<MidiMixBean>{
    private byte[] bytes;

    private double shouldTime;


    /**
     * Compares offsets only. Equal offsets return 0 whatever the bytes hold.
     */
    @Override
    public int compareTo(MidiMixBean o) {
        if(shouldTime > o.getShouldTime()){
            return 1;
        }else if(shouldTime < o.getShouldTime()){
            return -1;
        }
        return 0;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public double getShouldTime() {
        return shouldTime;
    }

    public void setShouldTime(double shouldTime) {
        this.shouldTime = shouldTime;
    }
}
