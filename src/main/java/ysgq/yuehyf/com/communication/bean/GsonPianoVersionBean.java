package ysgq.yuehyf.com.communication.bean;

public class GsonPianoVersionBean extends GsonBaseBean {
    private PianoVersion resultData;

    public PianoVersion getResultData() {
        return resultData;
    }

    public void setResultData(PianoVersion resultData) {
        this.resultData = resultData;
    }

    /**
     * A firmware version of the piano: its number, notes, file and where to fetch it.
     */
    public static class PianoVersion {
        private String versionNum;
        private String versionIntroduce;
        private String versionAddress;
        private String yfileName;
        private String md5;
        private int isForceUpdate;

        public String getVersionNum() {
            return versionNum;
        }

        public void setVersionNum(String versionNum) {
            this.versionNum = versionNum;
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

        public String getYfileName() {
            return yfileName;
        }

        public void setYfileName(String yfileName) {
            this.yfileName = yfileName;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public int getIsForceUpdate() {
            return isForceUpdate;
        }

        public void setIsForceUpdate(int isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
        }
    }
}
