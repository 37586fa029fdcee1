// Stand-in for the Zego docs-view SDK (im.zego.zegodocs), which no registry serves: only the
// members the app and the in-tree im.zego.zegodocs files call.
package im.zego.zegodocs.sdk;

/** A width and height in pixels. */
public class ZegoSize {
    public final int width;
    public final int height;

    public ZegoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
