// Stand-in for javax-sound-midi for Android (jp.kshoji.javax.sound.midi), which no registry
// serves; reading and writing MIDI files is done by the JDK's javax.sound.midi.
package jp.kshoji.javax.sound.midi.io;

import jp.kshoji.javax.sound.midi.InvalidMidiDataException;
import jp.kshoji.javax.sound.midi.Sequence;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a standard MIDI file (through the JDK's reader). */
public class StandardMidiFileReader {
    public Sequence getSequence(InputStream stream) throws InvalidMidiDataException, IOException {
        try {
            InputStream in = stream.markSupported() ? stream : new BufferedInputStream(stream);
            return jp.kshoji.javax.sound.midi.JdkMidi.fromJdk(javax.sound.midi.MidiSystem.getSequence(in));
        } catch (javax.sound.midi.InvalidMidiDataException e) {
            throw new InvalidMidiDataException(e.getMessage());
        }
    }

    public Sequence getSequence(File file) throws InvalidMidiDataException, IOException {
        try (InputStream in = new FileInputStream(file)) {
            return getSequence(in);
        }
    }
}
