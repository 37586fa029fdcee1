/*
 * Plain mutable holder pairing an index with a tick and a lianYin value, filled either through the
 * three-argument constructor or the individual setters, with no validation.
 */
package dramebex;

public class IndexTick {

    int index;
    int tick;
    int lianYin;

    /**
     * The no-argument constructor leaves all three fields at zero.
     */
    public IndexTick() {
    }

    public IndexTick(int index, int tick, int lianYin) {
        this.index = index;
        this.tick = tick;
        this.lianYin = lianYin;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTick() {
        return tick;
    }

    public void setTick(int tick) {
        this.tick = tick;
    }

    public int getLianYin() {
        return lianYin;
    }

    public void setLianYin(int lianYin) {
        this.lianYin = lianYin;
    }
}
