// Stand-in for javax-sound-midi for Android (jp.kshoji.javax.sound.midi), which no registry
// serves; reading and writing MIDI files is done by the JDK's javax.sound.midi.
package jp.kshoji.javax.sound.midi;

/** A system-exclusive message. */
public class SysexMessage extends MidiMessage {
    public SysexMessage() {
        this(new byte[]{(byte) 0xF0, (byte) 0xF7});
    }

    public SysexMessage(byte[] data) {
        super(data);
    }

    @Override
    public Object clone() {
        return new SysexMessage(getMessage());
    }
}
