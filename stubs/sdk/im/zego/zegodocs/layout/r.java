// Stand-in for the Zego docs-view SDK (im.zego.zegodocs), which no registry serves: only the
// members the app and the in-tree im.zego.zegodocs files call.
package im.zego.zegodocs.layout;

import android.content.Context;
import android.webkit.WebView;

import im.zego.zegodocs.IZegoDocsViewAnimationListener;
import im.zego.zegodocs.IZegoDocsViewCurrentStepChangeListener;
import im.zego.zegodocs.IZegoDocsViewLoadListener;
import im.zego.zegodocs.IZegoDocsViewScrollCompleteListener;
import im.zego.zegodocs.sdk.model.ZegoDocsSubFile;

import java.util.HashMap;

/**
 * The web view an animated document plays in: it opens the URL of the page shown and keeps the
 * page and step shown. Each page counts one step here, since the page scripts that would tell
 * its steps do not run.
 */
public class r extends WebView {
    private IZegoDocsViewCurrentStepChangeListener stepChangeListener;
    private IZegoDocsViewAnimationListener animationListener;
    private ZegoDocsSubFile subFile;
    private HashMap<String, Integer> operationAuth = new HashMap<>();
    private String[] urls = new String[0];
    private int page = 1;
    private int step = 1;

    public r(Context context) {
        super(context);
    }

    public void setStepChangeListener(IZegoDocsViewCurrentStepChangeListener listener) {
        stepChangeListener = listener;
    }

    public void setAnimationListener(IZegoDocsViewAnimationListener listener) {
        animationListener = listener;
    }

    public void setLayoutSubFile(ZegoDocsSubFile file) {
        subFile = file;
    }

    public void setOperationAuth(HashMap<String, Integer> auth) {
        operationAuth = new HashMap<>(auth);
    }

    /** Loads the page URLs; the listener gets 0 once the first is asked for. */
    public void a(String[] urls, boolean renderingMode, IZegoDocsViewLoadListener listener) {
        this.urls = urls;
        page = 1;
        step = 1;
        loadUrl(urls[0]);
        if (listener != null) listener.onLoadFile(0);
    }

    private int pages() {
        return subFile == null ? urls.length : subFile.f();
    }

    /** The page shown, from 1. */
    public int c() {
        return page;
    }

    /** The step shown, from 1. */
    public int d() {
        return step;
    }

    /** Goes to the page and step; the listener hears whether it could. */
    public void a(int targetPage, int targetStep, IZegoDocsViewScrollCompleteListener listener) {
        boolean ok = targetPage >= 1 && targetPage <= pages() && targetStep >= 1;
        if (ok) {
            page = targetPage;
            step = 1;
            if (page <= urls.length) loadUrl(urls[page - 1]);
            if (stepChangeListener != null) stepChangeListener.onChanged();
        }
        if (listener != null) listener.onScrollComplete(ok);
    }

    /** Next step. */
    public void b(IZegoDocsViewScrollCompleteListener listener) {
        a(page + 1, 1, listener);
    }

    /** Previous step. */
    public void d(IZegoDocsViewScrollCompleteListener listener) {
        a(page - 1, 1, listener);
    }

    /** Plays the named animation. */
    public void c(String animationInfo) {
        if (animationListener != null) animationListener.onPlayAnimation(animationInfo);
    }

    /** Stops what plays on the page. */
    public void d(int pageNumber) {
        stopLoading();
    }

    /** Stops what plays. */
    public void b() {
        stopLoading();
    }
}
