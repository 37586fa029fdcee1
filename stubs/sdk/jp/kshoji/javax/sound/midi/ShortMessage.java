// Stand-in for javax-sound-midi for Android (jp.kshoji.javax.sound.midi), which no registry
// serves; reading and writing MIDI files is done by the JDK's javax.sound.midi.
package jp.kshoji.javax.sound.midi;

/** A channel or system message of up to three bytes. Data bytes may take any byte value. */
public class ShortMessage extends MidiMessage {
    public ShortMessage() {
        this(new byte[]{(byte) 0x90, 64, 127});
    }

    public ShortMessage(byte[] data) {
        super(data);
    }

    public ShortMessage(int status, int data1, int data2) throws InvalidMidiDataException {
        super(null);
        setMessage(status, data1, data2);
    }

    public ShortMessage(int command, int channel, int data1, int data2) throws InvalidMidiDataException {
        super(null);
        if (command < 0x80 || command >= 0xF0) throw new InvalidMidiDataException("command out of range: 0x" + Integer.toHexString(command));
        if ((channel & ~0x0F) != 0) throw new InvalidMidiDataException("channel out of range: " + channel);
        setMessage((command & 0xF0) | channel, data1, data2);
    }

    private void setMessage(int status, int data1, int data2) throws InvalidMidiDataException {
        if (status < 0x80 || status > 0xFF) throw new InvalidMidiDataException("status out of range: 0x" + Integer.toHexString(status));
        if (data1 < 0 || data1 > 0xFF || data2 < 0 || data2 > 0xFF) throw new InvalidMidiDataException("data out of range");
        int n = dataLength(status);
        byte[] b = new byte[1 + n];
        b[0] = (byte) status;
        if (n > 0) b[1] = (byte) data1;
        if (n > 1) b[2] = (byte) data2;
        this.data = b;
        this.length = b.length;
    }

    /** How many data bytes follow the status byte. */
    static int dataLength(int status) {
        switch (status & 0xF0) {
            case 0xC0:
            case 0xD0:
                return 1;
            case 0xF0:
                switch (status) {
                    case 0xF1:
                    case 0xF3:
                        return 1;
                    case 0xF2:
                        return 2;
                    default:
                        return 0;
                }
            default:
                return 2;
        }
    }

    @Override
    public Object clone() {
        return new ShortMessage(getMessage());
    }
}
