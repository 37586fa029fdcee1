/*
 * Holds the result part of a version response: a ResultDataBean with a version number, order,
 * introduction text, address, force-update flag and an md5 string. Every accessor passes its value
 * through unchanged, so any parsing or comparison of these values falls to the caller.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonGetVersionBean extends GsonBaseBean {


    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {
        private String versionNum;
        /**
         * The only numeric field; it reads 0 when never set, while versionNum stays a string.
         */
        private int versionOrder;
        private String versionIntroduce;
        private String versionAddress;
        /**
         * Kept as a String, not a boolean, so callers compare its text instead of testing it as a
         * flag.
         */
        private String isForceUpdate;

        /**
         * Stored as given; nothing in this class checks it against any data.
         */
        private String md5;

        public String getVersionNum() {
            return versionNum;
        }

        public void setVersionNum(String versionNum) {
            this.versionNum = versionNum;
        }

        public int getVersionOrder() {
            return versionOrder;
        }

        public void setVersionOrder(int versionOrder) {
            this.versionOrder = versionOrder;
        }

        public String getVersionIntroduce() {
            return versionIntroduce;
        }

        public void setVersionIntroduce(String versionIntroduce) {
            this.versionIntroduce = versionIntroduce;
        }

        public String getVersionAddress() {
            return versionAddress;
        }

        public void setVersionAddress(String versionAddress) {
            this.versionAddress = versionAddress;
        }

        public String getIsForceUpdate() {
            return isForceUpdate;
        }

        public void setIsForceUpdate(String isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

    }
}
