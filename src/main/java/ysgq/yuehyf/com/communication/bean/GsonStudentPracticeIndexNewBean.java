/*
 * Carries one response whose payload combines the previous course, a list of MainCourseBean
 * entries, advertising entries, and task and exercise fields for a student. The entry types come
 * from the entry package; this file only groups them under resultData. No field is initialised
 * here, so any list the response omits reads as null rather than as empty, and callers test for
 * null before iterating.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.AdvertisingInfo;
import ysgq.yuehyf.com.communication.entry.MainCourseBean;
import ysgq.yuehyf.com.communication.entry.PrevCourseInfoBean;

public class GsonStudentPracticeIndexNewBean extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * Static nested, so it can be created on its own without an enclosing
     * GsonStudentPracticeIndexNewBean.
     */
    public static class ResultDataBean {
        private PrevCourseInfoBean prevCourseInfo;
        /**
         * Typed as Object, so its shape is left open. Under Gson's default mapping a JSON array
         * arrives as a java.util.List and a JSON object as a Map, and callers cast to match.
         */
        private Object courseDateInfoList;
        private List<MainCourseBean> studentCourseInfoList;
        /**
         * The field name carries the is prefix, so field-based mapping reads a JSON key named
         * isShowHot. The accessors isShowHot() and setShowHot() follow the boolean bean pattern
         * for a property named showHot. A missing key leaves false.
         */
        private boolean isShowHot;
        /**
         * Elements are boxed Integers, so unboxing one into an int throws NullPointerException if
         * the JSON array held a null element.
         */
        private List<Integer> courseInfo;
        private List<AdvertisingInfo> advertisingInfoList;
        private String taskCourseId;
        private String taskPianoDefinitionId;

        /**
         * A String here, unlike the Integer field of the same name in
         * GsonUpdateTaskEntry.ResultData, so completion checks compare text.
         */
        private String isAccomplish;
        private String beginExerciseTime;
        private String endExerciseTime;
        private String studentName;
        private String studentHeadPic;

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentHeadPic() {
            return studentHeadPic;
        }

        public void setStudentHeadPic(String studentHeadPic) {
            this.studentHeadPic = studentHeadPic;
        }

        public String getTaskCourseId() {
            return taskCourseId;
        }

        public void setTaskCourseId(String taskCourseId) {
            this.taskCourseId = taskCourseId;
        }

        public PrevCourseInfoBean getPrevCourseInfo() {
            return prevCourseInfo;
        }

        public void setPrevCourseInfo(PrevCourseInfoBean prevCourseInfo) {
            this.prevCourseInfo = prevCourseInfo;
        }

        /**
         * Returns the raw object as stored; no conversion to a typed list happens here.
         */
        public Object getCourseDateInfoList() {
            return courseDateInfoList;
        }

        public void setCourseDateInfoList(Object courseDateInfoList) {
            this.courseDateInfoList = courseDateInfoList;
        }

        public List<MainCourseBean> getStudentCourseInfoList() {
            return studentCourseInfoList;
        }

        public void setStudentCourseInfoList(List<MainCourseBean> studentCourseInfoList) {
            this.studentCourseInfoList = studentCourseInfoList;
        }

        public boolean isShowHot() {
            return isShowHot;
        }

        public void setShowHot(boolean showHot) {
            isShowHot = showHot;
        }

        public List<Integer> getCourseInfo() {
            return courseInfo;
        }

        public void setCourseInfo(List<Integer> courseInfo) {
            this.courseInfo = courseInfo;
        }

        public List<AdvertisingInfo> getAdvertisingInfoList() {
            return advertisingInfoList;
        }

        public void setAdvertisingInfoList(List<AdvertisingInfo> advertisingInfoList) {
            this.advertisingInfoList = advertisingInfoList;
        }

        public String getTaskPianoDefinitionId() {
            return taskPianoDefinitionId;
        }

        public void setTaskPianoDefinitionId(String taskPianoDefinitionId) {
            this.taskPianoDefinitionId = taskPianoDefinitionId;
        }

        public String getBeginExerciseTime() {
            return beginExerciseTime;
        }

        public void setBeginExerciseTime(String beginExerciseTime) {
            this.beginExerciseTime = beginExerciseTime;
        }

        public String getEndExerciseTime() {
            return endExerciseTime;
        }

        public void setEndExerciseTime(String endExerciseTime) {
            this.endExerciseTime = endExerciseTime;
        }

        public String getIsAccomplish() {
            return isAccomplish;
        }

        public void setIsAccomplish(String isAccomplish) {
            this.isAccomplish = isAccomplish;
        }
    }
}
