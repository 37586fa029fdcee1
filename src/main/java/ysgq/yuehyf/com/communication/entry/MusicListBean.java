package ysgq.yuehyf.com.communication.entry;

import java.io.Serializable;
import java.util.Objects;

/**
 * A page of a score or handout; cover is the page image. Two pages are the same page when they
 * show the same image (the whiteboard compares its slides with the handout pages this way).
 */
public class MusicListBean implements Serializable {
    private String id;
    private String cover;

    public MusicListBean() {
    }

    public MusicListBean(String cover) {
        this.cover = cover;
    }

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

    @Override
    public boolean equals(Object o) {
        return o instanceof MusicListBean && Objects.equals(cover, ((MusicListBean) o).cover);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(cover);
    }
}
