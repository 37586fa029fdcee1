// Stand-in for javax-sound-midi for Android (jp.kshoji.javax.sound.midi), which no registry
// serves; reading and writing MIDI files is done by the JDK's javax.sound.midi.
package jp.kshoji.javax.sound.midi;

import java.util.ArrayList;
import java.util.List;

/** The tracks of a piece and its timing: PPQ (ticks per quarter note) or SMPTE frames. */
public class Sequence {
    public static final float PPQ = 0.0f;
    public static final float SMPTE_24 = 24.0f;
    public static final float SMPTE_25 = 25.0f;
    public static final float SMPTE_30DROP = 29.97f;
    public static final float SMPTE_30 = 30.0f;

    private final float divisionType;
    private final int resolution;
    private final List<Track> tracks = new ArrayList<>();

    public Sequence(float divisionType, int resolution) throws InvalidMidiDataException {
        if (divisionType != PPQ && divisionType != SMPTE_24 && divisionType != SMPTE_25
                && divisionType != SMPTE_30DROP && divisionType != SMPTE_30) {
            throw new InvalidMidiDataException("unknown division type: " + divisionType);
        }
        this.divisionType = divisionType;
        this.resolution = resolution;
    }

    public float getDivisionType() {
        return divisionType;
    }

    public int getResolution() {
        return resolution;
    }

    public Track createTrack() {
        Track t = new Track();
        tracks.add(t);
        return t;
    }

    public boolean deleteTrack(Track track) {
        return tracks.remove(track);
    }

    public Track[] getTracks() {
        return tracks.toArray(new Track[0]);
    }

    public long getTickLength() {
        long len = 0;
        for (Track t : tracks) len = Math.max(len, t.ticks());
        return len;
    }

    /** The length in microseconds, following the tempo changes. */
    public long getMicrosecondLength() {
        return JdkMidi.toJdk(this).getMicrosecondLength();
    }
}
