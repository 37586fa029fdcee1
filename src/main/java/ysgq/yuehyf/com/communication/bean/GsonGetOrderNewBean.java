package ysgq.yuehyf.com.communication.bean;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.ProductOrderSonResponsesBean;

public class GsonGetOrderNewBean extends GsonBaseBean {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {
        private String id;
        private String orderNum;
        private String goodsName;
        private String branchName;
        private String createDate;
        private String payDate;
        private String payWay;
        private String status;
        private String foreignRemarks;
        private double price;
        private double discountAmount;
        private double payedAmount;
        private List<ProductOrderSonResponsesBean> productOrderSonResponses;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public String getPayWay() {
            return payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getForeignRemarks() {
            return foreignRemarks;
        }

        public void setForeignRemarks(String foreignRemarks) {
            this.foreignRemarks = foreignRemarks;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public double getPayedAmount() {
            return payedAmount;
        }

        public void setPayedAmount(double payedAmount) {
            this.payedAmount = payedAmount;
        }

        public List<ProductOrderSonResponsesBean> getProductOrderSonResponses() {
            return productOrderSonResponses;
        }

        public void setProductOrderSonResponses(List<ProductOrderSonResponsesBean> productOrderSonResponses) {
            this.productOrderSonResponses = productOrderSonResponses;
        }
    }
}
