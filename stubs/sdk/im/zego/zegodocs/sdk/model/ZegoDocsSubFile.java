// Stand-in for the Zego docs-view SDK (im.zego.zegodocs), which no registry serves: only the
// members the app and the in-tree im.zego.zegodocs files call.
package im.zego.zegodocs.sdk.model;

/** One sheet of a document: its page count and its page URLs, separated by ";". */
public class ZegoDocsSubFile {
    private final String name;
    private final int pageCount;
    private final String urls;

    public ZegoDocsSubFile(String name, int pageCount, String urls) {
        this.name = name;
        this.pageCount = pageCount;
        this.urls = urls;
    }

    /** The sheet name. */
    public String a() {
        return name;
    }

    /** The page URLs, ";"-separated; null or empty when the sheet has none. */
    public String b() {
        return urls;
    }

    /** The page count. */
    public int f() {
        return pageCount;
    }
}
