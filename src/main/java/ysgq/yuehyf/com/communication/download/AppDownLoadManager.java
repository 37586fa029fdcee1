package ysgq.yuehyf.com.communication.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The running AppDownLoadHelpers by their tag: a helper is here from execute() until it ends or
 * is cancelled, so a tag runs one download at a time.
 */
public class AppDownLoadManager {

    private static final AppDownLoadManager INSTANCE = new AppDownLoadManager();

    private final Map<String, AppDownLoadHelper> helpers = new ConcurrentHashMap<>();

    public static AppDownLoadManager getInstance() {
        return INSTANCE;
    }

    public AppDownLoadHelper getHelperByTag(String tag) {
        return tag == null ? null : helpers.get(tag);
    }

    /** Stops the download of the tag; its listener hears nothing more. */
    public void cancelHelperByTag(String tag) {
        AppDownLoadHelper helper = tag == null ? null : helpers.remove(tag);
        if (helper != null) {
            helper.cancel();
        }
    }

    void add(AppDownLoadHelper helper) {
        if (helper.getTag() != null) {
            helpers.put(helper.getTag(), helper);
        }
    }

    void remove(AppDownLoadHelper helper) {
        if (helper.getTag() != null) {
            helpers.remove(helper.getTag(), helper);
        }
    }
}
