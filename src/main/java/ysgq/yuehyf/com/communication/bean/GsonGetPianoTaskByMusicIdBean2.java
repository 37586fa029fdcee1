package ysgq.yuehyf.com.communication.bean;

import java.util.List;

public class GsonGetPianoTaskByMusicIdBean2 extends GsonBaseBean {
    private List<TaskPiano> resultData;

    public List<TaskPiano> getResultData() {
        return resultData;
    }

    public void setResultData(List<TaskPiano> resultData) {
        this.resultData = resultData;
    }
}
