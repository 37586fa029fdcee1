package ysgq.yuehyf.com.communication.entry.practice;

import java.util.List;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.GsonBaseBean;

public class RecentPracticeBean extends GsonBaseBean {
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {
        private int isTrial;

        public boolean isTrial() {
            // A trial piece unless the "unlock_material" preference is set, as in MusicListInfo.
            return isTrial == 1 && !SharedPreferencesUtils.getBoolean("unlock_material", false);
        }

        public void setIsTrial(int isTrial) {
            this.isTrial = isTrial;
        }

        private String musicId;
        private String musicName;
        private String musicLibraryId;
        private String libraryName;

        public String getMusicId() {
            return musicId;
        }

        public void setMusicId(String musicId) {
            this.musicId = musicId;
        }

        public String getMusicName() {
            return musicName;
        }

        public void setMusicName(String musicName) {
            this.musicName = musicName;
        }

        public String getMusicLibraryId() {
            return musicLibraryId;
        }

        public void setMusicLibraryId(String musicLibraryId) {
            this.musicLibraryId = musicLibraryId;
        }

        public String getLibraryName() {
            return libraryName;
        }

        public void setLibraryName(String libraryName) {
            this.libraryName = libraryName;
        }
    }
}
