/*
 * Serializable holder for one MIDI message and its timing values: time, time difference, tick,
 * tempo and expected time. It also records the staff the note belongs to.
 */
package com.melveren.pianoclass_student.midi;

import java.io.Serializable;

import jp.kshoji.javax.sound.midi.MidiMessage;

public class PlayData implements Serializable {
    private MidiMessage midiMessage;
    private double time;
    private double timedifference;
    private long tick;
    private double bpm;
    private double shouldTime;
    /** The staff of a note (0 first, 1 second), -1 when not known. */
    private int staff = -1;

    public int getStaff() {
        return staff;
    }

    public void setStaff(int staff) {
        this.staff = staff;
    }

    public MidiMessage getMidiMessage() {
        return midiMessage;
    }

    public void setMidiMessage(MidiMessage midiMessage) {
        this.midiMessage = midiMessage;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public double getTimedifference() {
        return timedifference;
    }

    /**
     * Accepts a long but stores it in a double field, so the getter returns the same value as a
     * double.
     */
    public void setTimedifference(long timedifference) {
        this.timedifference = timedifference;
    }

    public long getTick() {
        return tick;
    }

    public void setTick(long tick) {
        this.tick = tick;
    }

    public double getBpm() {
        return bpm;
    }

    public void setBpm(double bpm) {
        this.bpm = bpm;
    }

    /**
     * Returned as set; no conversion between tick and time is done here.
     */
    public double getShouldTime() {
        return shouldTime;
    }

    public void setShouldTime(double shouldTime) {
        this.shouldTime = shouldTime;
    }
}
