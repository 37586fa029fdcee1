// Stand-in for javax-sound-midi for Android (jp.kshoji.javax.sound.midi), which no registry
// serves; reading and writing MIDI files is done by the JDK's javax.sound.midi.
package jp.kshoji.javax.sound.midi;

/** Sends MIDI messages to a receiver. */
public interface Transmitter {
}
