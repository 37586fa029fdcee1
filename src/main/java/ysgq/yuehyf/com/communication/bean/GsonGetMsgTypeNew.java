/*
 * Holds a list of MessageTypeBean under resultData. The sample above shows each element's keys,
 * such as class number, grade, platform and timestamps. The getter returns null until set.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MessageTypeBean;

public class GsonGetMsgTypeNew extends GsonBaseBean {

    /**
     * resultData : [{"classPlatform":0,"createdByName":"admin","updatedByName":"admin","delFlag":0,"createdTime":1593754968000,"updatedTime":1593754968000,"classNo":8,"classGrade":1,"grade":3,"remark":"默认的通知班级","id":"1152553552201080834","createdBy":1,"updatedBy":1}]
     */

    private List<MessageTypeBean> resultData;

    public List<MessageTypeBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<MessageTypeBean> resultData) {
        this.resultData = resultData;
    }

}
