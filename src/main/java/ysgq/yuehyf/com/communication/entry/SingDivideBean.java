package ysgq.yuehyf.com.communication.entry;

import java.io.Serializable;

/**
 * A phrase of a sung piece, from its start beat to its end beat.
 */
public class SingDivideBean implements Serializable {
    private int startBeat;
    private int endBeat;

    public SingDivideBean() {
    }

    public SingDivideBean(int startBeat, int endBeat) {
        this.startBeat = startBeat;
        this.endBeat = endBeat;
    }

    public int getStartBeat() {
        return startBeat;
    }

    public void setStartBeat(int startBeat) {
        this.startBeat = startBeat;
    }

    public int getEndBeat() {
        return endBeat;
    }

    public void setEndBeat(int endBeat) {
        this.endBeat = endBeat;
    }
}
