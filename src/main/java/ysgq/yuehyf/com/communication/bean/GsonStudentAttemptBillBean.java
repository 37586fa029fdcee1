package ysgq.yuehyf.com.communication.bean;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;

public class GsonStudentAttemptBillBean extends GsonBaseBean {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {
        private String studentName;
        private String courseDate;
        private String audioPath;
        private String comment;
        private String score1;
        private String score2;
        private String score3;
        private String score4;
        private String score5;
        private List<String> screenshotList;
        private List<CourseMusicBox> courseMusicDetails;

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getCourseDate() {
            return courseDate;
        }

        public void setCourseDate(String courseDate) {
            this.courseDate = courseDate;
        }

        public String getAudioPath() {
            return audioPath;
        }

        public void setAudioPath(String audioPath) {
            this.audioPath = audioPath;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getScore1() {
            return score1;
        }

        public void setScore1(String score1) {
            this.score1 = score1;
        }

        public String getScore2() {
            return score2;
        }

        public void setScore2(String score2) {
            this.score2 = score2;
        }

        public String getScore3() {
            return score3;
        }

        public void setScore3(String score3) {
            this.score3 = score3;
        }

        public String getScore4() {
            return score4;
        }

        public void setScore4(String score4) {
            this.score4 = score4;
        }

        public String getScore5() {
            return score5;
        }

        public void setScore5(String score5) {
            this.score5 = score5;
        }

        public List<String> getScreenshotList() {
            return screenshotList;
        }

        public void setScreenshotList(List<String> screenshotList) {
            this.screenshotList = screenshotList;
        }

        public List<CourseMusicBox> getCourseMusicDetails() {
            return courseMusicDetails;
        }

        public void setCourseMusicDetails(List<CourseMusicBox> courseMusicDetails) {
            this.courseMusicDetails = courseMusicDetails;
        }
    }
}
