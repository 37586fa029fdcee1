/*
 * Holds a response whose resultData is a list of OrderListBean entries; the getter returns it as
 * stored, or null when unset.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.OrderListBean;

public class GsonOrderListBean extends GsonBaseBean {
    private List<OrderListBean> resultData;

    public List<OrderListBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<OrderListBean> resultData) {
        this.resultData = resultData;
    }
}
