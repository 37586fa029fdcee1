/*
 * Holds a response whose resultData is a list of GoodsInfo entries, returned as stored or null
 * when unset.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.GoodsInfo;

public class GsonGoodsListBean extends GsonBaseBean {

    private List<GoodsInfo> resultData;

    public List<GoodsInfo> getResultData() {
        return resultData;
    }

    public void setResultData(List<GoodsInfo> resultData) {
        this.resultData = resultData;
    }
}
