// Stand-in for the Zego docs-view SDK (im.zego.zegodocs), which no registry serves: the view
// ZegoDocsView delegates to, with the members ZegoDocsView calls. The SDK's document service is
// the stand-in backend the app is set to (the Hawk setting "currenturl", which
// APIManager.initApiUrl reads for the app's requests): it holds each converted file's name, type
// and page URLs.
package im.zego.zegodocs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

import com.orhanobut.hawk.Hawk;

import im.zego.zegodocs.b.a;
import im.zego.zegodocs.b.d;
import im.zego.zegodocs.sdk.ZegoSize;
import im.zego.zegodocs.sdk.model.ZegoDocsViewPage;
import im.zego.zegodocs.sdk.model.ZegoDocsSubFile;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows one document file. loadFile fetches the file by id from the document service, off the
 * main thread, and loads it as a dynamic PPT file whose one sheet holds the file's pages: its web
 * view, added to this view, opens the first page, and the listener hears 0. A file the service
 * doesn't hold answers LOAD_FAILED, as the SDK does when the file can't be had, and the view
 * stays empty (no pages).
 */
public class ZegoDocsViewImpl extends FrameLayout {
    /** The file could not be fetched. */
    public static final int LOAD_FAILED = 2000001;
    /** The SDK was not initialised. */
    public static final int NOT_INITED = 2000002;

    private final Handler main = new Handler(Looper.getMainLooper());
    private d file;
    private String fileID;
    private int fileType;
    private long whiteboardID;
    private boolean manualScroll = true;
    private boolean scaleEnable = true;
    private float scale = 1f;
    private int estimatedWidth;
    private int estimatedHeight;
    private IZegoDocsViewListener docsViewListener;
    private IZegoDocsViewScrollCompleteListener scrollListener;
    private IZegoDocsViewCurrentStepChangeListener stepListener;
    private IZegoDocsViewAnimationListener animationListener;
    private HashMap<String, Integer> operationAuth = new HashMap<>();

    public ZegoDocsViewImpl(Context context) {
        super(context);
    }

    public void loadFile(String fileID, String authToken, IZegoDocsViewLoadListener listener) {
        unloadFile();
        this.fileID = fileID;
        if (!ZegoDocsViewManager.getInstance().isInited()) {
            if (listener != null) main.post(() -> listener.onLoadFile(NOT_INITED));
            return;
        }
        new Thread(() -> {
            d fetched = fetch(fileID);
            main.post(() -> {
                // A later loadFile or unloadFile has replaced this one.
                if (this.fileID != fileID) return;
                if (fetched == null) {
                    if (listener != null) listener.onLoadFile(LOAD_FAILED);
                    return;
                }
                // The pages fill the ZegoDocsView this view sits in.
                View outer = (View) getParent();
                ZegoSize size = new ZegoSize(outer.getWidth(), outer.getHeight());
                file = fetched;
                file.a(size, authToken, 0, listener);
                View v = file.d();
                if (v != null) addView(v, new LayoutParams(size.width, size.height));
            });
        }, "docs").start();
    }

    /** The file as the document service holds it, or null when it holds none or can't be reached. */
    private d fetch(String fileID) {
        HttpURLConnection c = null;
        try {
            String base = Hawk.get("currenturl");
            c = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + "/zegodocs/file?fileId="
                    + URLEncoder.encode(fileID, "UTF-8")).openConnection();
            JSONObject answer;
            try (InputStream in = c.getInputStream()) {
                answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            if (!"0".equals(answer.optString("replyCode"))) return null;
            JSONObject row = answer.getJSONObject("resultData");
            JSONArray pages = row.getJSONArray("pages");
            StringBuilder urls = new StringBuilder();
            for (int i = 0; i < pages.length(); i++) urls.append(i == 0 ? "" : ";").append(pages.getString(i));
            String name = row.optString("fileName");
            ZegoDocsSubFile sheet = new ZegoDocsSubFile(name, pages.length(), urls.toString());
            return new a(getContext(), fileID, row.optInt("fileType"), name, new ZegoDocsSubFile[]{sheet});
        } catch (Exception e) {
            return null;
        } finally {
            if (c != null) c.disconnect();
        }
    }

    public void reloadFile(IZegoDocsViewLoadListener listener) {
        if (file == null) {
            if (listener != null) main.post(() -> listener.onLoadFile(LOAD_FAILED));
            return;
        }
        file.a(new im.zego.zegodocs.sdk.ZegoSize(getWidth(), getHeight()), listener);
    }

    public void unloadFile() {
        if (file != null) {
            file.A();
            View v = file.d();
            if (v != null) removeView(v);
        }
        file = null;
        fileID = null;
    }

    public void switchSheet(int sheetIndex, IZegoDocsViewLoadListener listener) {
        boolean ok = file != null && file.a(sheetIndex, new im.zego.zegodocs.sdk.ZegoSize(getWidth(), getHeight()), 0);
        if (!ok) {
            if (listener != null) main.post(() -> listener.onLoadFile(LOAD_FAILED));
            return;
        }
        file.a(new im.zego.zegodocs.sdk.ZegoSize(getWidth(), getHeight()), listener);
    }

    public void clearCache() {
        if (file != null) file.a();
    }

    public void flipPage(int pageIndex, int allStepShow, IZegoDocsViewScrollCompleteListener listener) {
        if (file == null) {
            if (listener != null) listener.onScrollComplete(false);
            return;
        }
        file.a(pageIndex, allStepShow, listener);
    }

    public void flipPage(int pageIndex, IZegoDocsViewScrollCompleteListener listener) {
        if (file == null) {
            if (listener != null) listener.onScrollComplete(false);
            return;
        }
        file.a(pageIndex, listener);
    }

    public void scrollTo(float verticalPercent, IZegoDocsViewScrollCompleteListener listener) {
        if (file == null) {
            if (listener != null) listener.onScrollComplete(false);
            return;
        }
        file.a(verticalPercent, listener);
    }

    public void nextStep(IZegoDocsViewScrollCompleteListener listener) {
        flipPage(getCurrentPage() + 1, listener);
    }

    public void previousStep(IZegoDocsViewScrollCompleteListener listener) {
        flipPage(getCurrentPage() - 1, listener);
    }

    public void playAnimation(String animationID) {
        if (animationListener != null && file != null) animationListener.onPlayAnimation(animationID);
    }

    public void stopPlay(int pageIndex) {
        if (file != null) file.A();
    }

    public float getAspectRadio() {
        Size s = getContentSize();
        return s.getHeight() == 0 ? 0f : (float) s.getWidth() / s.getHeight();
    }

    public long getAssociatedWhiteboardID() {
        return whiteboardID;
    }

    public void setAssociatedWhiteboardID(long id) {
        whiteboardID = id;
    }

    public Size getContentSize() {
        View v = file == null ? null : file.d();
        return v == null ? new Size(0, 0) : new Size(v.getWidth(), v.getHeight());
    }

    public Size getVisibleSize() {
        return new Size(getWidth(), getHeight());
    }

    public int getCurrentPage() {
        return file == null ? 0 : file.f();
    }

    public int getCurrentPageAtTop() {
        return file == null ? 0 : file.g();
    }

    public ZegoDocsViewPage getCurrentPageInfo() {
        return new ZegoDocsViewPage(getCurrentPage(), getCurrentStep());
    }

    public int getCurrentStep() {
        return file == null ? 0 : 1;
    }

    public String getFileID() {
        return fileID;
    }

    public String getFileName() {
        return file == null ? null : file.n();
    }

    public int getFileType() {
        return file == null ? 0 : file.k();
    }

    public String getPPTNotes(int pageIndex) {
        return "";
    }

    public int getPageCount() {
        return file == null ? 0 : file.r();
    }

    public int getPageIndex(int targetPageNumber) {
        return targetPageNumber - 1;
    }

    public ArrayList<String> getSheetNameList() {
        ArrayList<String> names = new ArrayList<>();
        if (file != null) for (ZegoDocsSubFile f : file.l()) names.add(f.a());
        return names;
    }

    public ArrayList<String> getThumbnailUrlList() {
        ArrayList<String> urls = new ArrayList<>();
        ZegoDocsSubFile f = file == null ? null : file.t();
        if (f != null && f.b() != null && !f.b().isEmpty()) for (String u : f.b().split(";")) urls.add(u);
        return urls;
    }

    public float getVerticalPercent() {
        return file == null ? 0f : file.v();
    }

    public boolean isScaleEnable() {
        return scaleEnable;
    }

    public void setScaleEnable(boolean enable) {
        scaleEnable = enable;
    }

    public void scaleDocsView(float scale, float centerX, float centerY) {
        if (!scaleEnable) return;
        this.scale = scale;
        setPivotX(centerX);
        setPivotY(centerY);
        setScaleX(scale);
        setScaleY(scale);
    }

    public void setManualScrollEnable(boolean enable) {
        manualScroll = enable;
    }

    public void setEstimatedSize(int width, int height) {
        estimatedWidth = width;
        estimatedHeight = height;
    }

    public void setDocsViewListener(IZegoDocsViewListener listener) {
        docsViewListener = listener;
    }

    public void setScrollCompleteListener(IZegoDocsViewScrollCompleteListener listener) {
        scrollListener = listener;
    }

    public void setStepChangeListener(IZegoDocsViewCurrentStepChangeListener listener) {
        stepListener = listener;
    }

    public void setAnimationListener(IZegoDocsViewAnimationListener listener) {
        animationListener = listener;
    }

    public void setOperationAuth(HashMap<String, Integer> auth) {
        operationAuth = new HashMap<>(auth);
    }
}
