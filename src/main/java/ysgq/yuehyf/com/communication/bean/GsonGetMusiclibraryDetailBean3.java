/*
 * Holds a music library detail result that carries both a song list and a chapter list next to the
 * library info: one EduMusiclibraryBean, a MusicListInfo list and an EduMusicchapterServiceBean
 * list. The three fields are independent, and their getters and setters pass values through
 * unchanged.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.EduMusicchapterServiceBean;
import ysgq.yuehyf.com.communication.entry.EduMusiclibraryBean;
import ysgq.yuehyf.com.communication.entry.MusicListInfo;

public class GsonGetMusiclibraryDetailBean3 extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * A separate nested type from those in GsonGetMusiclibraryDetailBean and
     * GsonGetMusiclibraryDetailBean2, even though it holds the union of their fields.
     */
    public static class ResultDataBean {
        private EduMusiclibraryBean eduMusiclibrary;
        /**
         * Either list may be null when unset, independently of the other.
         */
        private List<MusicListInfo> musicList;
        private List<EduMusicchapterServiceBean> eduMusicchapterList;

        public List<MusicListInfo> getMusicList() {
            return musicList;
        }

        public void setMusicList(List<MusicListInfo> musicList) {
            this.musicList = musicList;
        }

        public EduMusiclibraryBean getEduMusiclibrary() {
            return eduMusiclibrary;
        }

        public void setEduMusiclibrary(EduMusiclibraryBean eduMusiclibrary) {
            this.eduMusiclibrary = eduMusiclibrary;
        }

        public List<EduMusicchapterServiceBean> getEduMusicchapterList() {
            return eduMusicchapterList;
        }

        public void setEduMusicchapterList(List<EduMusicchapterServiceBean> eduMusicchapterList) {
            this.eduMusicchapterList = eduMusicchapterList;
        }

    }
}
