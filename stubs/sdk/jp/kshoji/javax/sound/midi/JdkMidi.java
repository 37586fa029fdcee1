// Stand-in for javax-sound-midi for Android (jp.kshoji.javax.sound.midi), which no registry
// serves; reading and writing MIDI files is done by the JDK's javax.sound.midi.
package jp.kshoji.javax.sound.midi;

/** Converts between these classes and the JDK's javax.sound.midi. */
public final class JdkMidi {
    private JdkMidi() {
    }

    /** A JDK message carrying the bytes as they are (the JDK checks data ranges these classes allow). */
    private static final class Raw extends javax.sound.midi.ShortMessage {
        Raw(byte[] data) {
            super(data);
        }
    }

    private static final class RawMeta extends javax.sound.midi.MetaMessage {
        RawMeta(byte[] data) {
            super(data);
        }
    }

    private static final class RawSysex extends javax.sound.midi.SysexMessage {
        RawSysex(byte[] data) {
            super(data);
        }
    }

    public static javax.sound.midi.Sequence toJdk(Sequence s) {
        try {
            javax.sound.midi.Sequence j = new javax.sound.midi.Sequence(s.getDivisionType(), s.getResolution());
            for (Track t : s.getTracks()) {
                javax.sound.midi.Track jt = j.createTrack();
                for (int i = 0; i < t.size(); i++) {
                    MidiEvent e = t.get(i);
                    byte[] b = e.getMessage().getMessage();
                    if (b.length == 0) continue;
                    javax.sound.midi.MidiMessage m = e.getMessage() instanceof MetaMessage ? new RawMeta(b)
                            : e.getMessage() instanceof SysexMessage ? new RawSysex(b) : new Raw(b);
                    jt.add(new javax.sound.midi.MidiEvent(m, e.getTick()));
                }
            }
            return j;
        } catch (javax.sound.midi.InvalidMidiDataException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Sequence fromJdk(javax.sound.midi.Sequence j) throws InvalidMidiDataException {
        Sequence s = new Sequence(j.getDivisionType(), j.getResolution());
        for (javax.sound.midi.Track jt : j.getTracks()) {
            Track t = s.createTrack();
            for (int i = 0; i < jt.size(); i++) {
                javax.sound.midi.MidiEvent e = jt.get(i);
                javax.sound.midi.MidiMessage m = e.getMessage();
                MidiMessage k = m instanceof javax.sound.midi.MetaMessage ? new MetaMessage(m.getMessage())
                        : m instanceof javax.sound.midi.SysexMessage ? new SysexMessage(m.getMessage())
                        : new ShortMessage(m.getMessage());
                t.add(new MidiEvent(k, e.getTick()));
            }
        }
        return s;
    }
}
