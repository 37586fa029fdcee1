/*
 * Wraps a response whose resultData is one MusicPhraseInfo. The sample shows it as a list of
 * phrases, each with a time range, beat, order number and remark entries, plus a top-level
 * timeSignature.
 */
package ysgq.yuehyf.com.communication.bean;

import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo;

public class PhraseInfo extends GsonBaseBean {

    /**
     * resultData : {"tunePhraseInfo":[{"remarksInfoList":[{"id":"1","remarksTime":"00:10","remarksType":"auditionImage"},{"id":"2","remarksTime":"00:13","remarksType":"auditionImage"}],"endTime":2500,"startTime":500,"beat":0.5,"orderNum":1,"remarksType":1,"id":"1"},{"remarksInfoList":[{"id":"3","remarksTime":"00:11","remarksType":"auditionImage"},{"id":"4","remarksTime":"00:17","remarksType":"auditionImage"}],"endTime":4500,"startTime":2500,"beat":0.5,"orderNum":1,"remarksType":1,"id":"3"},{"remarksInfoList":[{"id":"5","remarksTime":"00:19","remarksType":"remarksImage"},{"id":"6","remarksTime":"00:23","remarksType":"remarksImage"}],"endTime":6500,"startTime":4500,"beat":0.5,"orderNum":3,"remarksType":2,"id":"6"},{"remarksInfoList":[{"id":"7","remarksTime":"00:17","remarksType":"remarksAudio"},{"id":"8","remarksTime":"00:13","remarksType":"remarksAudio"}],"endTime":8500,"startTime":6500,"beat":0.5,"orderNum":3,"remarksType":2,"id":"7"}],"timeSignature":0.5}
     */

    private MusicPhraseInfo resultData;

    /**
     * In the sample each phrase starts where the previous one ends, 500 to 2500 and then 2500 to
     * 4500; this class neither checks nor relies on that order.
     */
    public MusicPhraseInfo getResultData() {
        return resultData;
    }

    public void setResultData(MusicPhraseInfo resultData) {
        this.resultData = resultData;
    }
}
