/*
 * Holds per-position data for a high and a low staff: key arrays in which -1 means no key,
 * parallel int arrays, guidorect rectangles and their counts. getRelStaff decides which staff the
 * position belongs to, using the counts, the first keys and the rectangles' right edges.
 * getEffectiveRect and hasMidikey rely on that choice.
 */
package dramebex;

public class SVGMidiKeyList {
    public int page;
    public int line = 1;
    public int index = 0;
    public guidorect rectStaffHight;
    public guidorect rectStaffLow;
    /**
     * 高
     */
    public int topMin;

    public int beatCount = 0;
    public int listCountHigh;
    public int listCountLow;
    /**
     * 加线的音符
     */
    public int listCountyanyingHigh;
    public int listCountyanyingLow;

    public int[] midiKeyHigh;
    public int[] midiKeyLow;
    public int[] endBeatCountHigh;
    public int[] endBeatCountLow;
    public int[] voiceNumHigh;
    public int[] voiceNumLow;
    //高八度加线的个数
    public int[] yanyinHigh;
    public int[] yanyinLow;

    public int rectFutouHightListCount;
    public guidorect[] rectFutouHightList;

    public int rectFutouLowListCount;
    public guidorect[] rectFutouLowList;

    public int lianYin = 0;//0表示没有连音或者连音的第一个tick，1表示连音后的一个tick

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isNoteEmpty(int line) {
        if (line == 1) {
            if (rectFutouHightListCount == 0 || rectFutouHightList == null || rectFutouHightList.length == 0) {
                return true;
            }
        } else {
            if (rectFutouLowListCount == 0 || rectFutouLowList == null || rectFutouLowList.length == 0) {
                return true;
            }
        }
        return false;
    }

    public SVGMidiKeyList() {

    }

    /**
     * With a high count of 0 the result is 2 if the low list has entries and -1 otherwise.
     * Otherwise low wins only when its first key is not -1 and either the high first key is -1 or
     * the high rectangle ends further left; for example, high right 300 and low right 320 give 2.
     * Index 0 of both key arrays and both rectangles are read, so they must be set whenever the
     * counts are positive.
     */
    public int getRelStaff() {
        if (listCountHigh > 0) {
            if (listCountLow > 0 && midiKeyLow[0] != -1 && (midiKeyHigh[0] == -1 || rectStaffHight.right < rectStaffLow.right)) {
                return 2;
            }
        } else {
            if (listCountLow > 0) {
                return 2;
            } else {
                return -1;
            }
        }
        return 1;
    }

    /**
     * A result of -1 from getRelStaff also returns the low rectangle.
     */
    public guidorect getEffectiveRect() {
        if (getRelStaff() == 1) {
            return rectStaffHight;
        } else {
            return rectStaffLow;
        }
    }

    /**
     * Scans the whole array rather than only the counted entries, and any relStaff other than 1
     * selects the low staff.
     */
    public boolean hasMidikey(int relStaff) {
        int[] list = relStaff == 1 ? midiKeyHigh : midiKeyLow;
        if (list == null) {
            return false;
        }
        for (int i = 0; i < (relStaff == 1 ? midiKeyHigh.length : midiKeyLow.length); i++) {
            if (relStaff == 1 ? midiKeyHigh[i] != -1 : midiKeyLow[i] != -1) {
                return true;
            }
        }
        return false;
    }
}
