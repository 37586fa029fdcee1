package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.EduMusicchapterServiceBean;
import ysgq.yuehyf.com.communication.entry.EduMusiclibraryBean;

/**
 * Holds the result part of a music library detail response that lists chapters instead of songs: a
 * ResultDataBean with one EduMusiclibraryBean and a list of EduMusicchapterServiceBean entries,
 * each reached through a plain getter and setter.
 */
public class GsonGetMusiclibraryDetailBean2 extends GsonBaseBean {

    /**
     * eduMusiclibrary	Object	音乐包信息
     * eduMusicchapterList	Array	内容
     */

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        /**
         * No code here links it to eduMusicchapterList; each field is set on its own.
         */
        private EduMusiclibraryBean eduMusiclibrary;

        private List<EduMusicchapterServiceBean> eduMusicchapterList;

        public EduMusiclibraryBean getEduMusiclibrary() {
            return eduMusiclibrary;
        }

        public void setEduMusiclibrary(EduMusiclibraryBean eduMusiclibrary) {
            this.eduMusiclibrary = eduMusiclibrary;
        }

        /**
         * Returns the stored list itself, or null if none was set; no empty list is put in its
         * place.
         */
        public List<EduMusicchapterServiceBean> getEduMusicchapterList() {
            return eduMusicchapterList;
        }

        public void setEduMusicchapterList(List<EduMusicchapterServiceBean> eduMusicchapterList) {
            this.eduMusicchapterList = eduMusicchapterList;
        }

    }
}
