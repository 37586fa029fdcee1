/*
 * Does not extend GsonBaseBean; its Boolean resultData can be null as well as true or false.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonSimpleBooleanBean {

    private Boolean resultData;

    public Boolean getResultData() {
        return resultData;
    }

    public void setResultData(Boolean resultData) {
        this.resultData = resultData;
    }
}
