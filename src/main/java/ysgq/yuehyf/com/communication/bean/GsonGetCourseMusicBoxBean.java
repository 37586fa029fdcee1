/*
 * Holds a list of CourseMusicBox under resultData, one element per course music library. The
 * getter returns null until the list is set.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.CourseMusicBox;

public class GsonGetCourseMusicBoxBean extends GsonBaseBean {

    /**
     * resultData : [{"musicLibraryId":"1","musicLibraryType":2,"musicLibraryName":"课程训练曲库"}]
     */

    private List<CourseMusicBox> resultData;

    public List<CourseMusicBox> getResultData() {
        return resultData;
    }

    public void setResultData(List<CourseMusicBox> resultData) {
        this.resultData = resultData;
    }


}
