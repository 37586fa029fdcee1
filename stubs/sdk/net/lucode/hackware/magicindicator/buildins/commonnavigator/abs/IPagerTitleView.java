// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: only
// the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
