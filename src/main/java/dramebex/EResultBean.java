/*
 * Nested containers for practice scoring data: a version and decode type string plus a list of
 * pages, each holding its page index and a list of groups whose item lists carry EResult entries.
 * Setters store the given list references as they are, and every field stays null or 0 until set.
 */
package dramebex;

import java.util.List;

/** 练习打分使用结构
 */
public class EResultBean {
    private String version;
    private String decodeType;
    private List<TotalPageList> totalPageList;


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDecodeType() {
        return decodeType;
    }

    public void setDecodeType(String decodeType) {
        this.decodeType = decodeType;
    }

    public List<TotalPageList> getTotalPageList() {
        return totalPageList;
    }

    public void setTotalPageList(List<TotalPageList> totalPageList) {
        this.totalPageList = totalPageList;
    }

    /**
     * One page of results, paired with its page index.
     */
    public static class TotalPageList {
        // 每页的页索引
        private int currentPageNum;
        // 每页的数据
        private List<CurrentPageList> currentPageList;

        public List<CurrentPageList> getCurrentPageList() {
            return currentPageList;
        }

        public void setCurrentPageList(List<CurrentPageList> currentPageList) {
            this.currentPageList = currentPageList;
        }

        public int getCurrentPageNum() {
            return currentPageNum;
        }

        public void setCurrentPageNum(int currentPageNum) {
            this.currentPageNum = currentPageNum;
        }

        /**
         * One group of EResult items within a page.
         */
        public static class CurrentPageList {
            private List<EResult> itemList;

            public List<EResult> getItemList() {
                return itemList;
            }

            public void setItemList(List<EResult> itemList) {
                this.itemList = itemList;
            }

        }
    }


}
