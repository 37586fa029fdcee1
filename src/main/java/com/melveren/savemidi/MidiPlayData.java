package com.melveren.savemidi;

import jp.kshoji.javax.sound.midi.MidiMessage;

/**
 * One note of the score being played, for a recording: the MIDI message, its tick and bpm, and
 * its times in milliseconds (time played, time it should sound, difference).
 */
public class MidiPlayData {
    private MidiMessage midiMessage;
    private double time;
    private long timedifference;
    private long tick;
    private double bpm;
    private double shouldTime;

    public MidiMessage getMidiMessage() {
        return midiMessage;
    }

    public void setMidiMessage(MidiMessage midiMessage) {
        this.midiMessage = midiMessage;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public void setTimedifference(long timedifference) {
        this.timedifference = timedifference;
    }

    public void setTick(long tick) {
        this.tick = tick;
    }

    public void setBpm(double bpm) {
        this.bpm = bpm;
    }

    public double getShouldTime() {
        return shouldTime;
    }

    public void setShouldTime(double shouldTime) {
        this.shouldTime = shouldTime;
    }
}
