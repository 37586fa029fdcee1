/*
 * Callback contract that hands implementers an AreaInfo array plus one int index.
 */
package dramebex.Interface;

import dramebex.AreaInfo;

public interface NotpreficientListener {
    public void unpreficientscopescallback(AreaInfo[] areaInfos,int index);
}
