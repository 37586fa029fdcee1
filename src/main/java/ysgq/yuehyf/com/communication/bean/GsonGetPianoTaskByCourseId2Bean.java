package ysgq.yuehyf.com.communication.bean;

import java.util.List;

public class GsonGetPianoTaskByCourseId2Bean extends GsonBaseBean {
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    /**
     * A day of the practice plan: its date (yyyy-MM-dd), weekday and whether it was done (1).
     */
    public static class ResultDataBean {
        private String dateTime;
        private String week;
        private int isAccomplish;

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public int getIsAccomplish() {
            return isAccomplish;
        }

        public void setIsAccomplish(int isAccomplish) {
            this.isAccomplish = isAccomplish;
        }
    }
}
