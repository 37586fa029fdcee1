package ysgq.yuehyf.com.communication.entry.practice;

import java.util.List;
import ysgq.yuehyf.com.communication.bean.GsonBaseBean;

/**
 * The voice tips: each to be kept at its code value, fetched from its voicePath.
 */
public class VoinceBean extends GsonBaseBean {
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {
        private String id;
        private int codeValue;
        private String voicePath;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getCodeValue() {
            return codeValue;
        }

        public void setCodeValue(int codeValue) {
            this.codeValue = codeValue;
        }

        public String getVoicePath() {
            return voicePath;
        }

        public void setVoicePath(String voicePath) {
            this.voicePath = voicePath;
        }
    }
}
