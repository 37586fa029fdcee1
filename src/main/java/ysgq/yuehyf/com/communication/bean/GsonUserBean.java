/*
 * Wraps a user response whose resultData is one UserInfoData record; the sample above lists its
 * keys with empty strings, and nothing beyond that field is declared here besides what
 * GsonBaseBean contributes.
 */
package ysgq.yuehyf.com.communication.bean;

import ysgq.yuehyf.com.communication.entry.UserInfoData;

public class GsonUserBean extends GsonBaseBean {


    /**
     * resultData : {"stuType":"","userBaseInfoVO":"","uuid":"","userId":"","nickName":"","headPic":"","phone":"","passWord":"","openId":"","unionId":"","wechatCode":"","qqCode":"","qqOpenId":"","qqUnionId":"","realName":"","token":"","sex":"","wechatPush":"","classHourName":"","remoting":"","homeTeacher":"","assistant":"","pianoUrl":"","reWriteWechatCode":"","hasLeavelRights":"","freeInvite":"","freeProhibit":"","permission":"","isJiazhang":"","isStudent":"","leaveStudent":""}
     */

    private UserInfoData resultData;

    /**
     * Returns the stored reference itself, so changes made through it show up in this bean.
     */
    public UserInfoData getResultData() {
        return resultData;
    }

    public void setResultData(UserInfoData resultData) {
        this.resultData = resultData;
    }
}
