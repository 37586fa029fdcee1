/*
 * Exposes the functions of the native library "native-lib" to Java through JNI. The static block
 * loads the library once, when the class is first loaded, and every method is declared native with
 * its body in that library. All members except the static updateZengyi are called on an instance.
 */
package com.almevel.fluidsynth;

public class FluidsynthNative {

    // Used to load the 'native-lib' library when this class is loaded.
    static {
        System.loadLibrary("native-lib");
    }

    public native void setSpeed(int speed);
    public native void setMidiPath(String midiPath);
    public native void setLoop(boolean loop);
    public native void setFontPath(String fontPath);
    public native  void start();
    public native  void stop();
    public native  int currentTick();
    public native  int totalTick();
    public native  void seekto(int seek) ;
    public native  int getBpm();
    public native void destory();
    public native void playReatimeMidi(byte[] data);
    public native void playRight(int[] greatPoints);
    public native void releaseRight();

    /**
     * 播放超级midi
     * @param data
     */
    public native void playSuperMidi(byte[] data);
    public native int getStatus();

    public native int getMidiTempo();

    public static native void updateZengyi(float zengyi);
}
