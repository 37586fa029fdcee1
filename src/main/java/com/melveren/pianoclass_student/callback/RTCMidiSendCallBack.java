package com.melveren.pianoclass_student.callback;

/**
 * Receives the MIDI bytes that arrive from the piano, to relay or show them.
 */
public interface RTCMidiSendCallBack {
    void SendAMidi(byte[] bytes);
}
