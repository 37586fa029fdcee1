package ysgq.yuehyf.com.communication.bean;

/**
 * A reply whose resultData is a plain string (an id, a flag, a message).
 */
public class GsonSimpleBean extends GsonBaseBean {

    private String resultData;

    public String getResultData() {
        return resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }
}
