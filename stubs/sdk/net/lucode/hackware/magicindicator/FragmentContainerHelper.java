// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: only
// the members the app calls.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FragmentContainerHelper {
    /**
     * The position of title index; for an index past either end, a title of the end one's size
     * placed as many widths further out.
     */
    public static PositionData getImitativePositionData(List<PositionData> list, int index) {
        if (index >= 0 && index <= list.size() - 1) return list.get(index);
        PositionData edge = index < 0 ? list.get(0) : list.get(list.size() - 1);
        int steps = index < 0 ? index : index - list.size() + 1;
        PositionData p = new PositionData();
        p.mLeft = edge.mLeft + steps * edge.width();
        p.mRight = edge.mRight + steps * edge.width();
        p.mTop = edge.mTop;
        p.mBottom = edge.mBottom;
        return p;
    }
}
