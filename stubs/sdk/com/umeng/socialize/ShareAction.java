// Stand-in for the Umeng SDK (com.umeng.*), which no registry serves whole (its common module
// needs native libraries): only the members the app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shares a page through another app. Sharing goes through the platform's app, which must be
 * installed: where it is not (as on a device with nothing installed), the listener hears onStart,
 * then onError saying so. This build holds no bridge to a platform app, so an installed one is
 * reported the same way.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private Object media;
    private String text;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList.clear();
        displayList.addAll(Arrays.asList(platforms));
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        media = min;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback == null || platform == null) return;
        callback.onStart(platform);
        String reason = installed(platform) ? "sharing to " + platform + " is not available" : platform + " is not installed";
        callback.onError(platform, new Throwable(reason));
    }

    /** The share board offers the listed platforms whose app is installed: with none, it has nothing to show. */
    public void open() {
        for (SHARE_MEDIA p : displayList) {
            if (installed(p)) {
                setPlatform(p);
                share();
                return;
            }
        }
    }

    private boolean installed(SHARE_MEDIA p) {
        try {
            activity.getPackageManager().getPackageInfo(p.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
