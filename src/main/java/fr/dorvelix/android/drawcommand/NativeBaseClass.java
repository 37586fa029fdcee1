/*
 * Loads the native library when the class is first initialized. tryRunNativeFunction runs a task
 * and, on any Throwable, reloads the library and runs the task once more, letting a second failure
 * propagate.
 */
package fr.dorvelix.android.drawcommand;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;

public class NativeBaseClass {
    private static final Context sContext = null;
    static {
       loadLibrary();

    }

    private static void loadLibrary() {
        if (sContext != null) {
            ReLinker.loadLibrary(sContext, "DrameBex-android");
        } else {
            System.loadLibrary("DrameBex-android");
        }
    }

    public static void tryRunNativeFunction(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable t) {
            loadLibrary();
            runnable.run();
        }
    }
}
