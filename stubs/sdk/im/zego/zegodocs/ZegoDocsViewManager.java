// Stand-in for the Zego docs-view SDK (im.zego.zegodocs), which no registry serves: only the
// members the app and the in-tree im.zego.zegodocs files call.
package im.zego.zegodocs;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** Holds the SDK set-up that document views load their files with. */
public class ZegoDocsViewManager {
    private static final ZegoDocsViewManager INSTANCE = new ZegoDocsViewManager();

    final Map<String, String> customized = new HashMap<>();
    ZegoDocsViewConfig config;
    Application application;

    public static ZegoDocsViewManager getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return "stand-in";
    }

    public boolean setCustomizedConfig(String key, String value) {
        customized.put(key, value);
        return true;
    }

    public void init(Application application, ZegoDocsViewConfig config, IZegoDocsViewInitListener listener) {
        this.application = application;
        this.config = config;
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInit(0));
    }

    boolean isInited() {
        return config != null;
    }
}
