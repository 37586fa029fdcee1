package dramebex;

/**
 * One note result the score engine reports (decomposition, error correction, evaluation), or one
 * expected note the app builds from an SVGMidiKeyList. Times are ticks, 30 per beat count; staff 1
 * is the treble, 2 the bass. Filled by the native engine through its public fields.
 */
public class EResult {
    public int startTime;
    public int endTime;
    public int key;
    public int voice;
    public int staff;
    /** Error-correction type: 2 a key played right, 1 a wrong key, 0 a note not played. */
    public int jcType;
    /** 1 marks a result the engine corrected in place. */
    public int jcjzType;
    /** 2 marks a note with a tail (stem) to colour. */
    public int tailType;
    public int currentPage;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public EResult() {
    }

    public int getStaff() {
        return staff;
    }

    public int getTailType() {
        return tailType;
    }
}
