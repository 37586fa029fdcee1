// Stand-in for javax-sound-midi for Android (jp.kshoji.javax.sound.midi), which no registry
// serves; reading and writing MIDI files is done by the JDK's javax.sound.midi.
package jp.kshoji.javax.sound.midi;

/** A meta event of a MIDI file: 0xFF, its type, the length as a variable-length number, the data. */
public class MetaMessage extends MidiMessage {
    public static final int TYPE_END_OF_TRACK = 0x2F;
    public static final int TYPE_TEMPO = 0x51;

    public MetaMessage() {
        this(new byte[]{(byte) 0xFF, (byte) TYPE_END_OF_TRACK, 0});
    }

    public MetaMessage(byte[] data) {
        super(data);
    }

    public MetaMessage(int type, byte[] data, int length) throws InvalidMidiDataException {
        super(null);
        setMessage(type, data, length);
    }

    public void setMessage(int type, byte[] data, int length) throws InvalidMidiDataException {
        if (type < 0 || type > 0x7F) throw new InvalidMidiDataException("type out of range: " + type);
        if (length < 0 || length > data.length) throw new InvalidMidiDataException("length out of range: " + length);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(0xFF);
        out.write(type);
        int n = length;
        int buffer = n & 0x7F;
        while ((n >>= 7) > 0) buffer = (buffer << 8) | 0x80 | (n & 0x7F);
        while (true) {
            out.write(buffer & 0xFF);
            if ((buffer & 0x80) != 0) buffer >>>= 8;
            else break;
        }
        out.write(data, 0, length);
        this.data = out.toByteArray();
        this.length = this.data.length;
    }

    public int getType() {
        return length > 1 ? data[1] & 0xFF : 0;
    }

    /** The data bytes, after the type and length. */
    public byte[] getData() {
        int i = 2;
        while (i < length && (data[i] & 0x80) != 0) i++;
        i++;
        int n = Math.max(0, length - i);
        byte[] d = new byte[n];
        if (n > 0) System.arraycopy(data, i, d, 0, n);
        return d;
    }

    @Override
    public Object clone() {
        return new MetaMessage(getMessage());
    }
}
