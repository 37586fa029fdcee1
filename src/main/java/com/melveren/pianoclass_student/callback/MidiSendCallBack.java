package com.melveren.pianoclass_student.callback;

/**
 * Progress of the MIDI that MyPianoService plays to the piano.
 */
public interface MidiSendCallBack {
    void playFinish();

    /** Played time and total time, in milliseconds. */
    void process(int current, int total);

    /** Current bar and number of bars. */
    void processxj(int current, int total);
}
