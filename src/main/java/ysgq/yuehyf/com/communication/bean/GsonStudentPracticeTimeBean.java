/*
 * Holds a practice-time response made of a total and a target practice time, a whole-number
 * percent, and a list of per-entry records that each pair a time value with a creation date. The
 * outer class only wraps resultData. The nested ResultDataBean owns the list, and each
 * StudentPracticeTimeBean is one element of it.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

public class GsonStudentPracticeTimeBean extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        /**
         * Primitive int, so a response without percent yields 0, which cannot be told apart from a
         * real 0.
         */
        private int percent;
        private String studentUserId;
        /**
         * Both totals are strings, and nothing here derives percent from them; percent is stored
         * exactly as received.
         */
        private String sumPracticeTime;
        private String targetPracticeTime;
        /**
         * Stays null when the key is absent, and the order of elements is the order in the
         * response array.
         */
        private List<StudentPracticeTimeBean> studentPracticeTime;

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public String getStudentUserId() {
            return studentUserId;
        }

        public void setStudentUserId(String studentUserId) {
            this.studentUserId = studentUserId;
        }

        public String getSumPracticeTime() {
            return sumPracticeTime;
        }

        public void setSumPracticeTime(String sumPracticeTime) {
            this.sumPracticeTime = sumPracticeTime;
        }

        public String getTargetPracticeTime() {
            return targetPracticeTime;
        }

        public void setTargetPracticeTime(String targetPracticeTime) {
            this.targetPracticeTime = targetPracticeTime;
        }

        public List<StudentPracticeTimeBean> getStudentPracticeTime() {
            return studentPracticeTime;
        }

        public void setStudentPracticeTime(List<StudentPracticeTimeBean> studentPracticeTime) {
            this.studentPracticeTime = studentPracticeTime;
        }

        /**
         * Static nested element type of studentPracticeTime. Both of its values are left as text,
         * so callers parse createDate in whatever format the response uses.
         */
        public static class StudentPracticeTimeBean {

            private String pianoTime;
            private String createDate;

            public String getPianoTime() {
                return pianoTime;
            }

            public void setPianoTime(String pianoTime) {
                this.pianoTime = pianoTime;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }
    }
}
