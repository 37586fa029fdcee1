package dramebex;

/**
 * Entry point of the native score engine (library DrameBex-android, loaded by
 * fr.dorvelix.android.drawcommand.NativeBaseClass): Init takes the music and text font names.
 */
public class guido {
    public static native void Init(String musicFont, String textFont);
}
