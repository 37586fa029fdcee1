package ysgq.yuehyf.com.communication.bean;

import java.util.List;

public class GsonGetSchoolListBean extends GsonBaseBean {
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {
        private String id;
        private String name;
        private String author;
        private String minCover;
        private String amout;
        private String isChapter;
        private String libraryShowType;
        private int type;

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

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getMinCover() {
            return minCover;
        }

        public void setMinCover(String minCover) {
            this.minCover = minCover;
        }

        public String getAmout() {
            return amout;
        }

        public void setAmout(String amout) {
            this.amout = amout;
        }

        public String getIsChapter() {
            return isChapter;
        }

        public void setIsChapter(String isChapter) {
            this.isChapter = isChapter;
        }

        public String getLibraryShowType() {
            return libraryShowType;
        }

        public void setLibraryShowType(String libraryShowType) {
            this.libraryShowType = libraryShowType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
