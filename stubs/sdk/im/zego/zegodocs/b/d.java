// Stand-in for the Zego docs-view SDK (im.zego.zegodocs), which no registry serves: only the
// members the app and the in-tree im.zego.zegodocs files call.
package im.zego.zegodocs.b;

import android.content.Context;
import android.view.View;

import im.zego.zegodocs.IZegoDocsViewLoadListener;
import im.zego.zegodocs.IZegoDocsViewScrollCompleteListener;
import im.zego.zegodocs.sdk.ZegoSize;
import im.zego.zegodocs.sdk.model.ZegoDocsSubFile;

/** A loaded document: its id, type, name and sheets, and the view that shows it. */
public abstract class d {
    private final Context context;
    private final String fileID;
    private final int docType;
    private final String fileName;
    private final ZegoDocsSubFile[] subFiles;
    private int sheet;
    private ZegoSize outerSize;

    public d(Context context, String fileID, int docType, String fileName, ZegoDocsSubFile[] subFiles) {
        this.context = context;
        this.fileID = fileID;
        this.docType = docType;
        this.fileName = fileName;
        this.subFiles = subFiles;
    }

    /** The context the document view is made in. */
    public Context e() {
        return context;
    }

    /** The file id, named in log lines. */
    public String m() {
        return fileID;
    }

    public String n() {
        return fileName;
    }

    /** The sheets. */
    public ZegoDocsSubFile[] l() {
        return subFiles;
    }

    /** The index of the sheet shown. */
    public int j() {
        return sheet;
    }

    /** The document type, which also says how it renders. */
    public int k() {
        return docType;
    }

    /** The sheet shown, or null when the document has none. */
    public ZegoDocsSubFile t() {
        return sheet < subFiles.length ? subFiles[sheet] : null;
    }

    /** The page count of the sheet shown. */
    public int r() {
        ZegoDocsSubFile f = t();
        return f == null ? 0 : f.f();
    }

    /** Lays out sheet sheetIndex in outerSize from page firstPage on; false when it has no pages. */
    public boolean a(int sheetIndex, ZegoSize outerSize, int firstPage) {
        if (sheetIndex < 0 || sheetIndex >= subFiles.length || subFiles[sheetIndex].f() <= 0) return false;
        sheet = sheetIndex;
        this.outerSize = outerSize;
        return true;
    }

    public ZegoSize o() {
        return outerSize;
    }

    /** Stops what plays. */
    public abstract void A();

    /** Clears the cache. */
    public abstract void a();

    public abstract void a(float verticalPercent, IZegoDocsViewScrollCompleteListener listener);

    public abstract void a(int page, int step, IZegoDocsViewScrollCompleteListener listener);

    public abstract void a(int page, IZegoDocsViewScrollCompleteListener listener);

    public abstract void a(IZegoDocsViewScrollCompleteListener listener);

    /** Reloads the file. */
    public abstract void a(ZegoSize outerSize, IZegoDocsViewLoadListener listener);

    /** Loads the file. */
    public abstract void a(ZegoSize outerSize, String authToken, long maxBufferSize, IZegoDocsViewLoadListener listener);

    public abstract boolean x();

    /** The page at the top. */
    public abstract int g();

    /** The view that shows the document. */
    public abstract View d();

    /** The current page. */
    public abstract int f();

    /** The vertical scroll position, 0..1. */
    public abstract float v();

    public abstract boolean y();

    public abstract boolean z();
}
