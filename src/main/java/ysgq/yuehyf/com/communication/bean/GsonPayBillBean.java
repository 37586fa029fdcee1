/*
 * Holds a response whose resultData is a single OrderBean, null until set.
 */
package ysgq.yuehyf.com.communication.bean;

import ysgq.yuehyf.com.communication.entry.OrderBean;

public class GsonPayBillBean extends GsonBaseBean {
	
	
	private OrderBean resultData;





	public OrderBean getResultData() {
		return resultData;
	}

	public void setResultData(OrderBean resultData) {
		this.resultData = resultData;
	}
}
