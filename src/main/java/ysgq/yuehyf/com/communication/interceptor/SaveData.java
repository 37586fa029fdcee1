/*
 * Mutable holder for a classname, a jianyi string, an mp3 path and a shifanList of VideoListBean
 * items. Each setter also raises the hasData flag, which nothing resets.
 */
package ysgq.yuehyf.com.communication.interceptor;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.VideoListBean;

public class SaveData {
    private String classname;
    private String jianyi;
    private String mp3Path;
    private List<VideoListBean> shifanList;
    /**
     * Turns true on the first call to any setter, even one passing null, and never goes back to
     * false.
     */
    private boolean hasData;

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
        hasData=true;
    }

    public String getJianyi() {
        return jianyi;
    }

    public void setJianyi(String jianyi) {
        this.jianyi = jianyi;
        hasData=true;
    }

    public String getMp3Path() {
        return mp3Path;
    }

    public void setMp3Path(String mp3Path) {
        this.mp3Path = mp3Path;
        hasData=true;
    }

    public List<VideoListBean> getShifanList() {
        return shifanList;
    }

    public void setShifanList(List<VideoListBean> shifanList) {
        this.shifanList = shifanList;
        hasData=true;
    }

    /**
     * Tells whether any setter has run, not whether the stored values are non-null or non-empty.
     */
    public boolean isHasData() {
        return hasData;
    }
}
