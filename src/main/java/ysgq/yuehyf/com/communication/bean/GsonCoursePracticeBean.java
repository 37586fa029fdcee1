/*
 * Pairs two nested results under one resultData. It reuses the ResultDataBean of
 * GsonStudentCourseDetailBean for course details and that of GsonStudentPracticeBillBean for the
 * practice bill. Either part is null until set.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonCoursePracticeBean extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * Holds the two parts separately; setting one does not touch the other, so a caller may find
     * course details present while the bill is null, or the other way round.
     */
    public static class ResultDataBean {

        /**
         * The type is the nested class of GsonStudentCourseDetailBean, so a change to that class
         * changes what this field can hold.
         */
        private GsonStudentCourseDetailBean.ResultDataBean eduCourseDetailVo;
        private GsonStudentPracticeBillBean.ResultDataBean practiceBillVo;

        public GsonStudentCourseDetailBean.ResultDataBean getEduCourseDetailVo() {
            return eduCourseDetailVo;
        }

        public void setEduCourseDetailVo(GsonStudentCourseDetailBean.ResultDataBean eduCourseDetailVo) {
            this.eduCourseDetailVo = eduCourseDetailVo;
        }

        public GsonStudentPracticeBillBean.ResultDataBean getPracticeBillVo() {
            return practiceBillVo;
        }

        public void setPracticeBillVo(GsonStudentPracticeBillBean.ResultDataBean practiceBillVo) {
            this.practiceBillVo = practiceBillVo;
        }


    }


}
