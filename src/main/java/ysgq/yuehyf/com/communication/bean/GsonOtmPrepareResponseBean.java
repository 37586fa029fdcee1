/*
 * Holds the result part of a response: a ResultDataBean of eight string fields. These are the last
 * main course id, the student's user id, head picture, name, practice time and leave state, and
 * the course and son course ids. Only the nested bean implements Serializable here, so it can be
 * written or handed on by itself, while the outer response object is not declared serializable in
 * this file.
 */
package ysgq.yuehyf.com.communication.bean;

import java.io.Serializable;

public class GsonOtmPrepareResponseBean extends GsonBaseBean {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * Static, so serializing it does not pull in an enclosing GsonOtmPrepareResponseBean. Its
     * fields are all String, so they serialize with it.
     */
    public static class ResultDataBean implements Serializable {
        private String lastMainCourseId;
        private String studentUserId;
        private String headPic;
        private String studentName;
        /**
         * practiceTime and studentIsLeave are kept as text, so any numeric or yes/no meaning is
         * read by the caller.
         */
        private String practiceTime;
        private String studentIsLeave;
        private String courseId;
        private String sonCourseId;

        public String getLastMainCourseId() {
            return lastMainCourseId;
        }

        public void setLastMainCourseId(String lastMainCourseId) {
            this.lastMainCourseId = lastMainCourseId;
        }

        public String getStudentUserId() {
            return studentUserId;
        }

        public void setStudentUserId(String studentUserId) {
            this.studentUserId = studentUserId;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getPracticeTime() {
            return practiceTime;
        }

        public void setPracticeTime(String practiceTime) {
            this.practiceTime = practiceTime;
        }

        public String getStudentIsLeave() {
            return studentIsLeave;
        }

        public void setStudentIsLeave(String studentIsLeave) {
            this.studentIsLeave = studentIsLeave;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getSonCourseId() {
            return sonCourseId;
        }

        public void setSonCourseId(String sonCourseId) {
            this.sonCourseId = sonCourseId;
        }
    }
}
