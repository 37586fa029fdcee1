// Stand-in for the Zego docs-view SDK (im.zego.zegodocs), which no registry serves: only the
// members the app and the in-tree im.zego.zegodocs files call.
package im.zego.zegodocs.sdk.e;

import android.util.Log;

/** The SDK log: a key, the method, a line number, the file and a message. */
public final class b {
    private b() {
    }

    public static void a(String tag, String message) {
        Log.i(tag, message);
    }

    public static void b(String key, String method, int line, String file, String message) {
        Log.e(key, method + ":" + line + " [" + file + "] " + message);
    }

    public static void c(String key, String method, int line, String file, String message) {
        Log.i(key, method + ":" + line + " [" + file + "] " + message);
    }
}
