/*
 * Adds a resultData list of MainCourseBean to the base fields; the getter returns null when
 * nothing was set.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MainCourseBean;

public class AICourseList extends GsonBaseBean {

    private List<MainCourseBean> resultData;

    public List<MainCourseBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<MainCourseBean> resultData) {
        this.resultData = resultData;
    }
}
