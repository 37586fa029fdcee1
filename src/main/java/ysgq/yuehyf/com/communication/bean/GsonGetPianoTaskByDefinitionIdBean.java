/*
 * Holds a response whose resultData is a list of PianoTaskBean2 entries; the getter returns that
 * list itself, or null when unset.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.PianoTaskBean2;

public class GsonGetPianoTaskByDefinitionIdBean extends GsonBaseBean {


    private List<PianoTaskBean2> resultData;

    public List<PianoTaskBean2> getResultData() {
        return resultData;
    }

    public void setResultData(List<PianoTaskBean2> resultData) {
        this.resultData = resultData;
    }
}
