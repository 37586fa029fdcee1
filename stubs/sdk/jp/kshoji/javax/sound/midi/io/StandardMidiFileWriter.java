// Stand-in for javax-sound-midi for Android (jp.kshoji.javax.sound.midi), which no registry
// serves; reading and writing MIDI files is done by the JDK's javax.sound.midi.
package jp.kshoji.javax.sound.midi.io;

import jp.kshoji.javax.sound.midi.Sequence;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/** Writes a standard MIDI file of type 0 or 1 (through the JDK's writer). */
public class StandardMidiFileWriter {
    /** Returns the number of bytes written. */
    public int write(Sequence sequence, int type, OutputStream out) throws IOException {
        return javax.sound.midi.MidiSystem.write(jp.kshoji.javax.sound.midi.JdkMidi.toJdk(sequence), type, out);
    }

    public int write(Sequence sequence, int type, File file) throws IOException {
        return javax.sound.midi.MidiSystem.write(jp.kshoji.javax.sound.midi.JdkMidi.toJdk(sequence), type, file);
    }
}
