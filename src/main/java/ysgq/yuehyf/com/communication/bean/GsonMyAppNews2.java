package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MessageEntryBean2;

/**
 * A page of the student's messages of one type (unicast/list2, paged by pageNum and pageSize).
 */
public class GsonMyAppNews2 extends GsonBaseBean {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {
        private List<MessageEntryBean2> list;

        public List<MessageEntryBean2> getList() {
            return list;
        }

        public void setList(List<MessageEntryBean2> list) {
            this.list = list;
        }
    }
}
