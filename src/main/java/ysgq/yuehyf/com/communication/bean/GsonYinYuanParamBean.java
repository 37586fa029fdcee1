/*
 * Holds a response whose resultData is three paired settings, each a Float gain and an Integer
 * maximum, under the names alto, bass and treble. Values are boxed, so a missing key reads as
 * null. The getters return them unchanged, with no range or default applied.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonYinYuanParamBean extends GsonBaseBean {

    /**
     * Data is an inner class, so outside code creates it only through an existing
     * GsonYinYuanParamBean instance.
     */
    private Data resultData;

    public Data getResultData() {
        return resultData;
    }

    public void setResultData(Data resultData) {
        this.resultData = resultData;
    }

    public class Data {

        /**
         * Unboxing a null Float into a float, or a null Integer into an int, throws
         * NullPointerException, so callers check each value before use.
         */
        private Float altoGain;

        private Integer altoMaxVoice;

        private Float bassGain;

        private Integer bassMaxVoice;

        private Float trebleGain;

        private Integer trebleMaxVoice;

        public Float getAltoGain() {
            return altoGain;
        }

        public void setAltoGain(Float altoGain) {
            this.altoGain = altoGain;
        }

        public Integer getAltoMaxVoice() {
            return altoMaxVoice;
        }

        public void setAltoMaxVoice(Integer altoMaxVoice) {
            this.altoMaxVoice = altoMaxVoice;
        }

        public Float getBassGain() {
            return bassGain;
        }

        public void setBassGain(Float bassGain) {
            this.bassGain = bassGain;
        }

        public Integer getBassMaxVoice() {
            return bassMaxVoice;
        }

        public void setBassMaxVoice(Integer bassMaxVoice) {
            this.bassMaxVoice = bassMaxVoice;
        }

        public Float getTrebleGain() {
            return trebleGain;
        }

        public void setTrebleGain(Float trebleGain) {
            this.trebleGain = trebleGain;
        }

        public Integer getTrebleMaxVoice() {
            return trebleMaxVoice;
        }

        public void setTrebleMaxVoice(Integer trebleMaxVoice) {
            this.trebleMaxVoice = trebleMaxVoice;
        }
    }
}
