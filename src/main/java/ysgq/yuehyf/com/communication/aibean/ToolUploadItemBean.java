package ysgq.yuehyf.com.communication.aibean;

/**
 * One use of a practice tool, as reported with the practice record.
 */
public class ToolUploadItemBean {
    private String id;
    private int hand;
    private int toolType;
    private int duration;
    private int isComplete;
    private int playAmount;
    private int phraseNum;
    private int endNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getHand() {
        return hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }

    public int getToolType() {
        return toolType;
    }

    public void setToolType(int toolType) {
        this.toolType = toolType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public int getPlayAmount() {
        return playAmount;
    }

    public void setPlayAmount(int playAmount) {
        this.playAmount = playAmount;
    }

    public int getPhraseNum() {
        return phraseNum;
    }

    public void setPhraseNum(int phraseNum) {
        this.phraseNum = phraseNum;
    }

    public int getEndNum() {
        return endNum;
    }

    public void setEndNum(int endNum) {
        this.endNum = endNum;
    }
}
