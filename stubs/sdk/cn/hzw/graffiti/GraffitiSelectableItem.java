// Stand-in for the Graffiti drawing library (cn.hzw.graffiti), which no registry serves: the
// classes and members the in-tree cn.hzw.graffiti.ViewPageTest calls.
package cn.hzw.graffiti;

/** An item drawn on the picture that can be selected (text or a stamp). */
public interface GraffitiSelectableItem {
}
