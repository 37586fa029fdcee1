package ysgq.yuehyf.com.communication.bean;

public class GsonTokenBean extends GsonBaseBean {
    private String resultData;

    public String getResultData() {
        return resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }
}
