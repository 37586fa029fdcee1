// Stand-in for javax-sound-midi for Android (jp.kshoji.javax.sound.midi), which no registry
// serves; reading and writing MIDI files is done by the JDK's javax.sound.midi.
package jp.kshoji.javax.sound.midi;

public class MidiUnavailableException extends Exception {
    public MidiUnavailableException() {
    }

    public MidiUnavailableException(String message) {
        super(message);
    }
}
