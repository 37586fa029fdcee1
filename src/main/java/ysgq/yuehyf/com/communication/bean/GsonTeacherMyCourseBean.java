/*
 * Wraps a response whose resultData is a JSON array, mapped directly to a list of
 * TeacherCourseListBean with no intermediate record; the list stays null if the key is absent.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.TeacherCourseListBean;

public class GsonTeacherMyCourseBean extends GsonBaseBean {
    private List<TeacherCourseListBean> resultData;

    public List<TeacherCourseListBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<TeacherCourseListBean> resultData) {
        this.resultData = resultData;
    }
}
