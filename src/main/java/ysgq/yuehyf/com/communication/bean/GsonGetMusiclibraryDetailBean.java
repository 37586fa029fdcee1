/*
 * Holds the result part of a music library detail response: a ResultDataBean that pairs one
 * EduMusiclibraryBean with a list of MusicListInfo songs, each reached through a plain getter and
 * setter.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.EduMusiclibraryBean;
import ysgq.yuehyf.com.communication.entry.MusicListInfo;

public class GsonGetMusiclibraryDetailBean extends GsonBaseBean {

    /**
     * musicList	Array	歌曲列表
     * eduMusiclibrary	Object	音乐包信息
     */

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * This is its own nested type, distinct from the ResultDataBean classes of the other detail
     * beans, so instances can't be passed between them. Both fields stay null until set.
     */
    public static class ResultDataBean {
        private EduMusiclibraryBean eduMusiclibrary;
        private List<MusicListInfo> musicList;

        public EduMusiclibraryBean getEduMusiclibrary() {
            return eduMusiclibrary;
        }

        public void setEduMusiclibrary(EduMusiclibraryBean eduMusiclibrary) {
            this.eduMusiclibrary = eduMusiclibrary;
        }

        public List<MusicListInfo> getMusicList() {
            return musicList;
        }

        public void setMusicList(List<MusicListInfo> musicList) {
            this.musicList = musicList;
        }

    }
}
