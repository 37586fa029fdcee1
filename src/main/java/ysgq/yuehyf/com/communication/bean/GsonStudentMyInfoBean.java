/*
 * Holds the result part of a personal info response with six counts kept as strings. Each getter
 * returns "0.0" when its field is null or empty, so callers never get null back, while setters
 * store values unchanged. The nested bean is Serializable, so it can be handed on without the
 * outer object.
 */
package ysgq.yuehyf.com.communication.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class GsonStudentMyInfoBean extends GsonBaseBean {


    /**
     * resultData   Object	返回数据集
     * likeNum	String	点赞数
     * flowerNum	String	鲜花数
     * courseNum	String	总上课数
     * givingCourseNum	String	赠送课时总数
     * usedCourseNum	String	已上课时总数
     * remainCourseNum	String	剩课时总数
     */

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * Static, so it serializes without the outer bean.
     */
    public static class ResultDataBean implements Serializable {
        private String likeNum;
        private String flowerNum;
        private String courseNum;
        private String givingCourseNum;
        private String usedCourseNum;
        private String remainCourseNum;

        public String getLikeNum() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so either gives
            // "0.0". A string of spaces is not empty and is returned as is.
            if (TextUtils.isEmpty(likeNum)) {
                return "0.0";
            }
            return likeNum;
        }

        /**
         * Stores the raw value, including null. The "0.0" fallback lives only in the getter, so
         * the field itself may still be null.
         */
        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public String getFlowerNum() {
            if (TextUtils.isEmpty(flowerNum)) {
                return "0.0";
            }
            return flowerNum;
        }

        public void setFlowerNum(String flowerNum) {
            this.flowerNum = flowerNum;
        }

        public String getCourseNum() {
            if (TextUtils.isEmpty(courseNum)) {
                return "0.0";
            }
            return courseNum;
        }

        public void setCourseNum(String courseNum) {
            this.courseNum = courseNum;
        }

        public String getGivingCourseNum() {
            if (TextUtils.isEmpty(givingCourseNum)) {
                return "0.0";
            }
            return givingCourseNum;
        }

        public void setGivingCourseNum(String givingCourseNum) {
            this.givingCourseNum = givingCourseNum;
        }

        public String getUsedCourseNum() {
            if (TextUtils.isEmpty(usedCourseNum)) {
                return "0.0";
            }
            return usedCourseNum;
        }

        public void setUsedCourseNum(String usedCourseNum) {
            this.usedCourseNum = usedCourseNum;
        }

        public String getRemainCourseNum() {
            if (TextUtils.isEmpty(remainCourseNum)) {
                return "0.0";
            }
            return remainCourseNum;
        }

        public void setRemainCourseNum(String remainCourseNum) {
            this.remainCourseNum = remainCourseNum;
        }
    }
}
