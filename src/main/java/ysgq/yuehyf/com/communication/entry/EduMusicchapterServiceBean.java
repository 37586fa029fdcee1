package ysgq.yuehyf.com.communication.entry;

import java.util.List;

public class EduMusicchapterServiceBean {
    private String musiclibraryId;
    private String name;
    private List<NewMusicListBean> musicList;

    public String getMusiclibraryId() {
        return musiclibraryId;
    }

    public void setMusiclibraryId(String musiclibraryId) {
        this.musiclibraryId = musiclibraryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NewMusicListBean> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<NewMusicListBean> musicList) {
        this.musicList = musicList;
    }
}
