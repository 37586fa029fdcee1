package dramebex;

/**
 * One meter (time signature) entry of the loaded score, as the native engine's GetMeters returns
 * it.
 */
public class guidodate {
    public guidodate() {
    }
}
