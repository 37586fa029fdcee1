// Stand-in for javax-sound-midi for Android (jp.kshoji.javax.sound.midi), which no registry
// serves; reading and writing MIDI files is done by the JDK's javax.sound.midi.
package jp.kshoji.javax.sound.midi;

/** A MIDI message: its bytes, the status byte first. */
public abstract class MidiMessage implements Cloneable {
    protected byte[] data;
    protected int length;

    protected MidiMessage(byte[] data) {
        this.data = data;
        this.length = data == null ? 0 : data.length;
    }

    /** A copy of the bytes. */
    public byte[] getMessage() {
        byte[] copy = new byte[length];
        if (data != null) System.arraycopy(data, 0, copy, 0, length);
        return copy;
    }

    public int getStatus() {
        return length > 0 ? data[0] & 0xff : 0;
    }

    public int getLength() {
        return length;
    }

    /** Replaces the bytes with the first length of data. */
    public void setMessage(byte[] data, int length) throws InvalidMidiDataException {
        if (length < 0 || (length > 0 && length > data.length)) throw new InvalidMidiDataException("length out of range: " + length);
        this.data = new byte[length];
        System.arraycopy(data, 0, this.data, 0, length);
        this.length = length;
    }

    @Override
    public abstract Object clone();
}
