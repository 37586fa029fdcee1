/*
 * Holds a response whose resultData is a list of PaikeInfo entries, passed in and out unchanged by
 * its getter and setter.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.PaikeInfo;

public class GsonGetStudentCourseBean extends GsonBaseBean {

    private List<PaikeInfo> resultData;

    public List<PaikeInfo> getResultData() {
        return resultData;
    }

    public void setResultData(List<PaikeInfo> resultData) {
        this.resultData = resultData;
    }
}
