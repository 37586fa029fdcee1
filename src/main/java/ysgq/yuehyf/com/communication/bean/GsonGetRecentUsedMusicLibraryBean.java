package ysgq.yuehyf.com.communication.bean;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.LibraryListBean;

public class GsonGetRecentUsedMusicLibraryBean extends GsonBaseBean {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {
        private List<LibraryListBean> libraryList;

        public List<LibraryListBean> getLibraryList() {
            return libraryList;
        }

        public void setLibraryList(List<LibraryListBean> libraryList) {
            this.libraryList = libraryList;
        }
    }
}
