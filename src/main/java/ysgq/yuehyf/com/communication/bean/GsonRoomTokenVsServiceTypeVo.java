/*
 * Holds a response whose resultData is one RoomTokenVsServiceTypeVo object, returned as stored or
 * null when unset.
 */
package ysgq.yuehyf.com.communication.bean;

import ysgq.yuehyf.com.communication.entry.RoomTokenVsServiceTypeVo;

public class GsonRoomTokenVsServiceTypeVo extends GsonBaseBean {

    private RoomTokenVsServiceTypeVo resultData;

    public RoomTokenVsServiceTypeVo getResultData() {
        return resultData;
    }

    public void setResultData(RoomTokenVsServiceTypeVo resultData) {
        this.resultData = resultData;
    }
    
}
