/*
 * Playback callbacks; the score helper reports resume and start ticks through progresscallback.
 */
package dramebex;

public interface EleCallback {
    void play(int tick);
    void Estop();
    void progresscallback(int tick);
    void stopplaymidi();
}
