// Stand-in for the Zego docs-view SDK (im.zego.zegodocs), which no registry serves: only the
// members the app and the in-tree im.zego.zegodocs files call.
package im.zego.zegodocs.sdk.model;

/** Which page and animation step a document view shows. */
public class ZegoDocsViewPage {
    private final int page;
    private final int step;

    public ZegoDocsViewPage(int page, int step) {
        this.page = page;
        this.step = step;
    }

    public int getPage() {
        return page;
    }

    public int getStep() {
        return step;
    }
}
