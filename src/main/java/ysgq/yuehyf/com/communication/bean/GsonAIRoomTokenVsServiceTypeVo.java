/*
 * Wraps one nested value object under resultData; the value carries a teacher user id, an RTC room
 * token and a service type. The outer getter returns null until resultData is set. The inner
 * object starts with an empty id and an empty token, so these are never null unless a setter is
 * given null.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonAIRoomTokenVsServiceTypeVo extends GsonBaseBean {



    /**
     * resultData : {"teacherUserId":"100","rtcRoomToken":"<RTC_ROOM_TOKEN>","serviceType":1}
     */

    private AIRoomTokenVsServiceTypeVo resultData;

    public AIRoomTokenVsServiceTypeVo getResultData() {
        return resultData;
    }

    public void setResultData(AIRoomTokenVsServiceTypeVo resultData) {
        this.resultData = resultData;
    }

    public static class AIRoomTokenVsServiceTypeVo {
        /**
         * teacherUserId : 100
         * rtcRoomToken : <RTC_ROOM_TOKEN>
         * serviceType : 1
         */

        private String teacherUserId = "";
        /**
         * An empty string, not null, is the starting value, so string calls on a new instance do
         * not fail.
         */
        private String rtcRoomToken = "";
        /**
         * The service type defaults to 1, so an instance whose setter is never called still
         * reports type 1.
         */
        private int serviceType = 1;

        public String getTeacherUserId() {
            return teacherUserId;
        }

        public void setTeacherUserId(String teacherUserId) {
            this.teacherUserId = teacherUserId;
        }

        public String getRtcRoomToken() {
            return rtcRoomToken;
        }

        public void setRtcRoomToken(String rtcRoomToken) {
            this.rtcRoomToken = rtcRoomToken;
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }
    }


}
