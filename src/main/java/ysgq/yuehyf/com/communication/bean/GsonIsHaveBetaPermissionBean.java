package ysgq.yuehyf.com.communication.bean;

public class GsonIsHaveBetaPermissionBean extends GsonBaseBean {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {
        private boolean isHaveBeta;
        private String version;
        private String url;
        private String remark;
        private String md5;

        public boolean isIsHaveBeta() {
            return isHaveBeta;
        }

        public void setIsHaveBeta(boolean isHaveBeta) {
            this.isHaveBeta = isHaveBeta;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }
    }
}
