package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.PianoTaskBean2;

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
        private List<PianoTaskBean2> pianoTasks;
        /**
         * The weekly practice schedule, shown when there are no dated tasks.
         */
        private EduPracticePianoBean eduPracticePiano;

        public List<PianoTaskBean2> getPianoTasks() {
            return pianoTasks;
        }

        public void setPianoTasks(List<PianoTaskBean2> pianoTasks) {
            this.pianoTasks = pianoTasks;
        }

        public EduPracticePianoBean getEduPracticePiano() {
            return eduPracticePiano;
        }

        public void setEduPracticePiano(EduPracticePianoBean eduPracticePiano) {
            this.eduPracticePiano = eduPracticePiano;
        }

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

    /**
     * weekRepeat is a comma list of weekdays 1..7; startTime and endTime are the practice hours.
     */
    public static class EduPracticePianoBean {
        private String weekRepeat;
        private String startTime;
        private String endTime;

        public String getWeekRepeat() {
            return weekRepeat;
        }

        public void setWeekRepeat(String weekRepeat) {
            this.weekRepeat = weekRepeat;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
