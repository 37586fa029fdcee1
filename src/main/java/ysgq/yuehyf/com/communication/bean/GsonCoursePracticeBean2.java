/*
 * Has the same layout as GsonCoursePracticeBean, except that course details come from
 * GsonStudentCourseDetailBean2's ResultDataBean. The two wrappers cannot be swapped, because their
 * detail types are different classes. The bill part uses the same type in both.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonCoursePracticeBean2 extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        /**
         * This is the one field whose type differs from GsonCoursePracticeBean; it uses the Bean2
         * detail class.
         */
        private GsonStudentCourseDetailBean2.ResultDataBean eduCourseDetailVo;
        private GsonStudentPracticeBillBean.ResultDataBean practiceBillVo;

        public GsonStudentCourseDetailBean2.ResultDataBean getEduCourseDetailVo() {
            return eduCourseDetailVo;
        }

        public void setEduCourseDetailVo(GsonStudentCourseDetailBean2.ResultDataBean eduCourseDetailVo) {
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
