// Stand-in for the Zego docs-view SDK (im.zego.zegodocs), which no registry serves: only the
// members the app and the in-tree im.zego.zegodocs files call.
package im.zego.zegodocs;

public interface IZegoDocsViewInitListener {
    /** 0 when the SDK is ready, else an error code. */
    void onInit(int errorCode);
}
