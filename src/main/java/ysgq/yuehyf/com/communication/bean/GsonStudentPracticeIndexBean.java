/*
 * Holds one parsed response whose payload is a single flat record of strings about a student's
 * practice entry and the course and teacher around it. The outer class adds only the resultData
 * field to whatever GsonBaseBean declares, and all other data sits in the nested ResultDataBean.
 * Every value is kept as a String, including times, durations and flag-like fields. Callers
 * therefore parse numbers or compare flag text themselves, and must allow for null whenever a key
 * was absent.
 */
package ysgq.yuehyf.com.communication.bean;

/**
 * Extends GsonBaseBean, so any fields that class declares are filled from the same JSON object
 * alongside resultData.
 */
public class GsonStudentPracticeIndexBean extends GsonBaseBean {

    /**
     * Stays null when the response has no resultData key or holds JSON null there, so callers
     * check it before reading the nested record.
     */
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * Static nested, so instances are built without any reference to an enclosing
     * GsonStudentPracticeIndexBean.
     */
    public static class ResultDataBean {

        private String status;
        private String waitTeacherUserId;
        private String parentId;
        private String courseId;
        /**
         * Field-based mapping reads this from a JSON key spelled pCourseId. The getter and setter
         * use a capital P, and under the java.beans rule that keeps two leading capitals, their
         * property name is PCourseId.
         */
        private String pCourseId;
        /**
         * practiceTime, pianoDuration and factPianoDuration hold whatever text the response
         * carries, and no unit or number format is fixed here. Any arithmetic on them needs a
         * parse that copes with null or non-numeric text.
         */
        private String practiceTime;
        private String pianoDuration;
        private String factPianoDuration;
        private String teacherHeadpic;
        private String teacherName;
        private String teacherUserId;
        private String teacherComment;
        private String startTime;
        /**
         * Stored as text rather than a boolean, so a check has to compare against the exact string
         * supplied.
         */
        private String isMajor;
        private String pertainCourseName;
        private String courseTeacherName;
        private String courseType;
        private String lastCourseType;
        private String teachingType;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getWaitTeacherUserId() {
            return waitTeacherUserId;
        }

        public void setWaitTeacherUserId(String waitTeacherUserId) {
            this.waitTeacherUserId = waitTeacherUserId;
        }

        public String getTeacherUserId() {
            return teacherUserId;
        }

        public void setTeacherUserId(String teacherUserId) {
            this.teacherUserId = teacherUserId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getPCourseId() {
            return pCourseId;
        }

        public void setPCourseId(String pCourseId) {
            this.pCourseId = pCourseId;
        }

        public String getPracticeTime() {
            return practiceTime;
        }

        public void setPracticeTime(String practiceTime) {
            this.practiceTime = practiceTime;
        }

        public String getPianoDuration() {
            return pianoDuration;
        }

        public void setPianoDuration(String pianoDuration) {
            this.pianoDuration = pianoDuration;
        }

        public String getFactPianoDuration() {
            return factPianoDuration;
        }

        public void setFactPianoDuration(String factPianoDuration) {
            this.factPianoDuration = factPianoDuration;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getTeacherHeadpic() {
            return teacherHeadpic;
        }

        public void setTeacherHeadpic(String teacherHeadpic) {
            this.teacherHeadpic = teacherHeadpic;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherComment() {
            return teacherComment;
        }

        public void setTeacherComment(String teacherComment) {
            this.teacherComment = teacherComment;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getIsMajor() {
            return isMajor;
        }

        public void setIsMajor(String isMajor) {
            this.isMajor = isMajor;
        }

        public String getPertainCourseName() {
            return pertainCourseName;
        }

        public void setPertainCourseName(String pertainCourseName) {
            this.pertainCourseName = pertainCourseName;
        }

        public String getCourseTeacherName() {
            return courseTeacherName;
        }

        public void setCourseTeacherName(String courseTeacherName) {
            this.courseTeacherName = courseTeacherName;
        }

        public String getTeachingType() {
            return teachingType;
        }

        public void setTeachingType(String teachingType) {
            this.teachingType = teachingType;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getLastCourseType() {
            return lastCourseType;
        }

        public void setLastCourseType(String lastCourseType) {
            this.lastCourseType = lastCourseType;
        }
    }
}
