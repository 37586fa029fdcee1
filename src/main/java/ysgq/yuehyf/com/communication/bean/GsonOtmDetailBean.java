package ysgq.yuehyf.com.communication.bean;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;

public class GsonOtmDetailBean extends GsonBaseBean {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {
        private String courseName;
        private String studentName;
        private String headPic;
        private String practiceTime;
        private String audioPath;
        private boolean received;
        private List<CourseMusicBox> eduCourseMusicVOList;
        private List<String> eduCourseVideoList;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getPracticeTime() {
            return practiceTime;
        }

        public void setPracticeTime(String practiceTime) {
            this.practiceTime = practiceTime;
        }

        public String getAudioPath() {
            return audioPath;
        }

        public void setAudioPath(String audioPath) {
            this.audioPath = audioPath;
        }

        public boolean isReceived() {
            return received;
        }

        public void setReceived(boolean received) {
            this.received = received;
        }

        public List<CourseMusicBox> getEduCourseMusicVOList() {
            return eduCourseMusicVOList;
        }

        public void setEduCourseMusicVOList(List<CourseMusicBox> eduCourseMusicVOList) {
            this.eduCourseMusicVOList = eduCourseMusicVOList;
        }

        public List<String> getEduCourseVideoList() {
            return eduCourseVideoList;
        }

        public void setEduCourseVideoList(List<String> eduCourseVideoList) {
            this.eduCourseVideoList = eduCourseVideoList;
        }
    }
}
