package ysgq.yuehyf.com.communication.entry;

import java.io.Serializable;

/**
 * A page of a score or handout (cover is the page image).
 */
public class MusicListBean implements Serializable {
    private String id;
    private String cover;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
