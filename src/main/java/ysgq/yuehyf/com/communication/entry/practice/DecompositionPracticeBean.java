/*
 * Response object whose payload is a nested ResultDataBean holding four int values, read and
 * written through plain getters and setters; the reply fields come from GsonBaseBean.
 */
package ysgq.yuehyf.com.communication.entry.practice;

import ysgq.yuehyf.com.communication.bean.GsonBaseBean;

public class DecompositionPracticeBean extends GsonBaseBean {

    /**
     * Null until setResultData is called with a value, so callers must check it before reading the
     * nested fields.
     */
    private ResultDataBean resultData;



    public DecompositionPracticeBean.ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(DecompositionPracticeBean.ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * Static nested class, so it can be created without an outer DecompositionPracticeBean; its
     * package-private int fields default to 0 when never set.
     */
    public static class ResultDataBean
{
    int hand;
    int modelType;
    int otherNum;
    int sentenceNum;

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public int getHand() {
        return hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }

    public int getOtherNum() {
        return otherNum;
    }

    public void setOtherNum(int otherNum) {
        this.otherNum = otherNum;
    }

    public int getSentenceNum() {
        return sentenceNum;
    }

    public void setSentenceNum(int sentenceNum) {
        this.sentenceNum = sentenceNum;
    }
}
}
