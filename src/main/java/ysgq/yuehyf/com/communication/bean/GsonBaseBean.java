package ysgq.yuehyf.com.communication.bean;

/**
 * The reply envelope: {"replyCode":"0","replyMsg":"","resultData":…}. Each Gson*Bean extends it
 * and adds its own resultData. Only the code "0" counts as success.
 */
public class GsonBaseBean {

    private String replyCode;
    private String replyMsg;

    public String getReplyCode() {
        return replyCode;
    }

    public void setReplyCode(String replyCode) {
        this.replyCode = replyCode;
    }

    public String getReplyMsg() {
        return replyMsg;
    }

    public void setReplyMsg(String replyMsg) {
        this.replyMsg = replyMsg;
    }

    public boolean isSuccess() {
        return "0".equals(replyCode);
    }
}
