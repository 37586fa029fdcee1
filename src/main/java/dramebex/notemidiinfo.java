package dramebex;

/**
 * One note of a staff as the native engine lists it: MIDI key, staff (1 treble, 2 bass), duration
 * in ticks and its match index (the players skip notes whose match index is 2).
 */
public class notemidiinfo {
    public int key;
    public int staff;
    public int dur;
    public int matchindex;

    public notemidiinfo() {
    }
}
