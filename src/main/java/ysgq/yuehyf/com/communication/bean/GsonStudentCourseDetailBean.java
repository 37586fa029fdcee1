package ysgq.yuehyf.com.communication.bean;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.EduCourseDetail2VoSub;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.VideoListBean;

public class GsonStudentCourseDetailBean extends GsonBaseBean {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {
        private String name;
        private String studentName;
        private String status;
        private String lastCourseId;
        private List<VideoListBean> courseVideoList;
        private List<MusicListBean> screenShotsList;
        private List<MusicListBean> lastScreenShotsList;
        private List<EduCourseDetail2VoSub> oneToOneCourseList;
        private List<EduCourseDetail2VoSub> oneToManyCourseList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLastCourseId() {
            return lastCourseId;
        }

        public void setLastCourseId(String lastCourseId) {
            this.lastCourseId = lastCourseId;
        }

        public List<VideoListBean> getCourseVideoList() {
            return courseVideoList;
        }

        public void setCourseVideoList(List<VideoListBean> courseVideoList) {
            this.courseVideoList = courseVideoList;
        }

        public List<MusicListBean> getScreenShotsList() {
            return screenShotsList;
        }

        public void setScreenShotsList(List<MusicListBean> screenShotsList) {
            this.screenShotsList = screenShotsList;
        }

        public List<MusicListBean> getLastScreenShotsList() {
            return lastScreenShotsList;
        }

        public void setLastScreenShotsList(List<MusicListBean> lastScreenShotsList) {
            this.lastScreenShotsList = lastScreenShotsList;
        }

        public List<EduCourseDetail2VoSub> getOneToOneCourseList() {
            return oneToOneCourseList;
        }

        public void setOneToOneCourseList(List<EduCourseDetail2VoSub> oneToOneCourseList) {
            this.oneToOneCourseList = oneToOneCourseList;
        }

        public List<EduCourseDetail2VoSub> getOneToManyCourseList() {
            return oneToManyCourseList;
        }

        public void setOneToManyCourseList(List<EduCourseDetail2VoSub> oneToManyCourseList) {
            this.oneToManyCourseList = oneToManyCourseList;
        }
    }
}
