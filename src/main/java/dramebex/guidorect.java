package dramebex;

/**
 * A rectangle on an SVG page of the score, in page coordinates, as the native engine returns it.
 * A left of 10000 means "no position".
 */
public class guidorect {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public guidorect() {
    }
}
