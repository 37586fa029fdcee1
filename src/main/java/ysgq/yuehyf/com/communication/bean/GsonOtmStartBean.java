/*
 * Holds the result part of a start response: a ResultDataBean with two int values, arena and
 * isRecording, and a list of OtmStudentInfosBean entries, all passed through plain accessors.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

public class GsonOtmStartBean extends GsonBaseBean{

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {
        /**
         * Both ints read 0 when never set, so a caller can't tell an absent value from a stored 0.
         */
        private int arena;
        private int isRecording;
        private List<OtmStudentInfosBean> otmStudentInfos;

        public int getArena() {
            return arena;
        }

        public void setArena(int arena) {
            this.arena = arena;
        }

        public int getIsRecording() {
            return isRecording;
        }

        public void setIsRecording(int isRecording) {
            this.isRecording = isRecording;
        }

        public List<OtmStudentInfosBean> getOtmStudentInfos() {
            return otmStudentInfos;
        }

        public void setOtmStudentInfos(List<OtmStudentInfosBean> otmStudentInfos) {
            this.otmStudentInfos = otmStudentInfos;
        }

    }
}
