/*
 * Groups the PaikeInfo entries for one WeekDay. The list starts empty, so callers can add to it
 * directly.
 */
package ysgq.yuehyf.com.communication.entry;

import java.util.ArrayList;
import java.util.List;

public class KeBiaoInfo {
    public WeekDay weekDay;
    public List<PaikeInfo> paikeInfos=new ArrayList<>();
    public KeBiaoInfo(WeekDay weekDay) {
        this.weekDay = weekDay;
    }
}
