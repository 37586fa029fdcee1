package ysgq.yuehyf.com.communication.bean;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.LibraryListBean;

public class GsongetMusicLibraryBoxBean extends GsonBaseBean {
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    /**
     * A category of the music library with its libraries.
     */
    public static class ResultDataBean {
        private String categoryName;
        private List<LibraryListBean> libraryList;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<LibraryListBean> getLibraryList() {
            return libraryList;
        }

        public void setLibraryList(List<LibraryListBean> libraryList) {
            this.libraryList = libraryList;
        }
    }
}
