/*
 * Represents one selectable time range with a label, a has-data flag and a selection state. The
 * label is either the stored title or text built from the range bounds.
 */
package ysgq.yuehyf.com.communication.entry;

import ysgq.yuehyf.com.communication.GlobleStaticString;

public class TimeRangBean {
    private int start;
    private int end;
    private int isHave;
    private String title;
    private boolean isselect=false;

    public TimeRangBean(int start, int end, int isHave) {
        this.start = start;
        this.end = end;
        this.isHave = isHave;
    }

    public String getTitle() {
        // Both bounds at -1 mark a range shown by its stored title. Otherwise the title field is
        // ignored and the text is built; for example, start 15 and end 30 give "15-30" followed by
        // fenzhong.
        if(start==-1&&end==-1)
        {
            return title;
        }
        return start+"-"+end+ GlobleStaticString.fenzhong;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * True only when isHave is 1; any other value, including the default 0, gives false.
     */
    public boolean isHasdata()
    {
        return isHave==1?true:false;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public int getIsHave() {
        return isHave;
    }

    public void setIsHave(int isHave) {
        this.isHave = isHave;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

}
