// Stand-in for the pieces of the dou361 ijkplayer library (com.dou361.ijkplayer) that the app and
// the in-tree com.dou361.ijkplayer files call; no registry serves it.
package com.dou361.ijkplayer.listener;

import java.nio.ByteBuffer;

/** What the player asks of its host: leaving, the piano'"'"'s volume and the MIDI that goes with the video. */
public interface OnPlayerBackListener {
    void onPlayerBack();

    void onPianoVolSettingcallBack(byte vol);

    boolean istranbyline();

    void stopPianoWork();

    void sendMidiData(ByteBuffer midiData);
}
