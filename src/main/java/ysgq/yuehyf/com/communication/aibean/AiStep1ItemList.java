/*
 * A mutable record for one item of step-one practice results. It holds a count of bars, a hand, a
 * pass number, a fault count, a full-practice flag and a raw JSON array of fault details. Each
 * field is read and written only through its getter and setter.
 */
package ysgq.yuehyf.com.communication.aibean;

import org.json.JSONArray;

public class AiStep1ItemList {
    int phraseNum;//小节数
    int hand;//当前手
    int section;//当前第几遍
    int faultNum;//错误数量
    /**
     * This is a boxed Boolean that starts as false. The getter returns null only if the setter was
     * given null, so unboxing it is safe unless that happened.
     */
    Boolean isFullpractice = false;
    /**
     * Fault details stay an untyped org.json array and are null until set; callers must read each
     * element's fields themselves.
     */
    JSONArray faultDetailDTOs;

    public int getPhraseNum() {
        return phraseNum;
    }

    public void setPhraseNum(int phraseNum) {
        this.phraseNum = phraseNum;
    }

    public int getHand() {
        return hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public int getFaultNum() {
        return faultNum;
    }

    public void setFaultNum(int faultNum) {
        this.faultNum = faultNum;
    }

    /**
     * The getter returns the same Boolean the setter stored, with no null check or default.
     */
    public Boolean getFullpractice() {
        return isFullpractice;
    }

    public void setFullpractice(Boolean fullpractice) {
        isFullpractice = fullpractice;
    }

    public JSONArray getFaultDetailDTOs() {
        return faultDetailDTOs;
    }

    public void setFaultDetailDTOs(JSONArray faultDetailDTOs) {
        this.faultDetailDTOs = faultDetailDTOs;
    }
}
