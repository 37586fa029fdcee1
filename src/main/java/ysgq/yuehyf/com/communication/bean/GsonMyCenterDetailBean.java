/*
 * Holds the result part of a personal center response: four lists of CourseNumListBean named for
 * course, giving, used and remaining counts. The lists are separate fields with plain accessors,
 * and no code here keeps them in step or derives one from another.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.CourseNumListBean;

public class GsonMyCenterDetailBean extends GsonBaseBean {

    /**
     * Null until set.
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
         * All four lists share one element type, so a caller picks the right list by which getter
         * it calls. Each list may be null when unset.
         */
        private List<CourseNumListBean> courseNumList;
        private List<CourseNumListBean> givingNumList;
        private List<CourseNumListBean> usedNumList;
        private List<CourseNumListBean> remainNumList;

        public List<CourseNumListBean> getCourseNumList() {
            return courseNumList;
        }

        public void setCourseNumList(List<CourseNumListBean> courseNumList) {
            this.courseNumList = courseNumList;
        }

        public List<CourseNumListBean> getGivingNumList() {
            return givingNumList;
        }

        public void setGivingNumList(List<CourseNumListBean> givingNumList) {
            this.givingNumList = givingNumList;
        }

        public List<CourseNumListBean> getUsedNumList() {
            return usedNumList;
        }

        public void setUsedNumList(List<CourseNumListBean> usedNumList) {
            this.usedNumList = usedNumList;
        }

        public List<CourseNumListBean> getRemainNumList() {
            return remainNumList;
        }

        public void setRemainNumList(List<CourseNumListBean> remainNumList) {
            this.remainNumList = remainNumList;
        }

    }
}
