// Stand-in for the Zego docs-view SDK (im.zego.zegodocs), which no registry serves: only the
// members the app and the in-tree im.zego.zegodocs files call.
package im.zego.zegodocs;

/** Document-view events the SDK would report; nothing in the app listens for one. */
public interface IZegoDocsViewListener {
}
