package ysgq.yuehyf.com.communication.entry.practice;

/**
 * A hand choice of the practice menu: its icon, its selected icon and its label.
 */
public class HandsBean {
    private int resId;
    private int resId2;
    private String name;
    private boolean selected;

    public HandsBean() {
    }

    public HandsBean(int resId, int resId2, String name) {
        this.resId = resId;
        this.resId2 = resId2;
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getResId2() {
        return resId2;
    }

    public void setResId2(int resId2) {
        this.resId2 = resId2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
