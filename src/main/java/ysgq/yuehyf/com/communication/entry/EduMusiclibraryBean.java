package ysgq.yuehyf.com.communication.entry;

public class EduMusiclibraryBean {
    private String id;
    private String name;
    private String content;
    private String cover;
    private String amout;
    private int libraryShowType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAmout() {
        return amout;
    }

    public void setAmout(String amout) {
        this.amout = amout;
    }

    public int getLibraryShowType() {
        return libraryShowType;
    }

    public void setLibraryShowType(int libraryShowType) {
        this.libraryShowType = libraryShowType;
    }
}
