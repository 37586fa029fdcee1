// Stand-in for javax-sound-midi for Android (jp.kshoji.javax.sound.midi), which no registry
// serves; reading and writing MIDI files is done by the JDK's javax.sound.midi.
package jp.kshoji.javax.sound.midi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Events in tick order; a new event goes after those at the same tick. The end-of-track meta
 * event stays last, at the tick of the last event.
 */
public class Track {
    private final List<MidiEvent> events = new ArrayList<>();
    private final MidiEvent endOfTrack = new MidiEvent(new MetaMessage(), 0);

    Track() {
        events.add(endOfTrack);
    }

    private static boolean isEndOfTrack(MidiEvent e) {
        MidiMessage m = e.getMessage();
        return m instanceof MetaMessage && ((MetaMessage) m).getType() == MetaMessage.TYPE_END_OF_TRACK;
    }

    public synchronized boolean add(MidiEvent event) {
        if (event == null || events.contains(event)) return false;
        if (isEndOfTrack(event)) {
            if (event.getTick() > endOfTrack.getTick()) endOfTrack.setTick(event.getTick());
            return true;
        }
        int i = events.size() - 1;
        while (i > 0 && events.get(i - 1).getTick() > event.getTick()) i--;
        events.add(i, event);
        if (event.getTick() > endOfTrack.getTick()) endOfTrack.setTick(event.getTick());
        return true;
    }

    /** Adds each event; true when any was added. */
    public synchronized boolean addAllEvents(Collection<MidiEvent> all) {
        boolean any = false;
        for (MidiEvent e : all) any |= add(e);
        return any;
    }

    public synchronized boolean remove(MidiEvent event) {
        return event != endOfTrack && events.remove(event);
    }

    public synchronized MidiEvent get(int index) {
        return events.get(index);
    }

    public synchronized int size() {
        return events.size();
    }

    /** The tick of the last event. */
    public synchronized long ticks() {
        return endOfTrack.getTick();
    }

    public static class TrackUtils {
        /** One track with the events of all the sequence's tracks in tick order. */
        public static Track mergeSequenceToTrack(Sequence sequence) throws InvalidMidiDataException {
            Track merged = new Sequence(sequence.getDivisionType(), sequence.getResolution()).createTrack();
            for (Track t : sequence.getTracks()) {
                for (int i = 0; i < t.size(); i++) merged.add(t.get(i));
            }
            return merged;
        }

        /** The lowest and highest velocity of the track's sounding notes, {min, max}; {0, 0} with none. */
        public static int[] findMinMaxVelocity(Track track) {
            int min = Integer.MAX_VALUE, max = 0;
            for (int i = 0; i < track.size(); i++) {
                MidiMessage m = track.get(i).getMessage();
                if (m instanceof ShortMessage && m.getLength() > 2 && (m.getStatus() & 0xF0) == 0x90) {
                    int v = m.getMessage()[2] & 0xFF;
                    if (v > 0) {
                        min = Math.min(min, v);
                        max = Math.max(max, v);
                    }
                }
            }
            return max == 0 ? new int[]{0, 0} : new int[]{min, max};
        }
    }
}
