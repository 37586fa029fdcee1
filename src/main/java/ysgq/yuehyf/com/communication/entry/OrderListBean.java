/*
 * Holds one order row and turns two of its raw codes into display text. Most accessors pass fields
 * through unchanged. getGoodsName rewrites the goods name for order type 120 when it holds two
 * names joined by '、', and getOrderStatusString maps the status code onto a GlobleStaticString
 * text. Both derived values are computed on each call from the current fields, so setting
 * orderType, goodsName or status changes what they return.
 */
package ysgq.yuehyf.com.communication.entry;

import ysgq.yuehyf.com.communication.GlobleStaticString;

public class OrderListBean {
    private String cover;
    private String discountAmount;
    private String goodsName;
    private String id;
    private String orderNum;
    private String orderType;
    private String payedAmount;
    /**
     * payedAmountStr is kept apart from payedAmount and is not derived from it here; each one is
     * set on its own.
     */
    private String payedAmountStr;
    private String price;
    private int moneyStatus;
    private String salePrice;
    private String status;
    private String total;
    private String totalPrice;
    private String branchName;// 上课门店

    public int getMoneyStatus() {
        return moneyStatus;
    }

    public void setMoneyStatus(int moneyStatus) {
        this.moneyStatus = moneyStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayedAmountStr() {
        return payedAmountStr;
    }

    public void setPayedAmountStr(String payedAmountStr) {
        this.payedAmountStr = payedAmountStr;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getGoodsName() {
        StringBuilder sb=new StringBuilder();
        // The split applies only when '、' appears after the first character and orderType is
        // exactly "120". Because the test is indexOf > 0, a leading '、' does not count. Any other
        // order gets goodsName back unchanged.
        if (goodsName.indexOf("、")>0&&"120".equals(orderType)){
            String[]tem=goodsName.split("、");
            // Only a two-part name is rewritten. For example, "A、B" gives zhuanchu + "A", a line
            // break, then zhuanru + "B". With three or more parts nothing is appended, and the
            // method returns an empty string.
            if (tem.length==2) {
                sb.append(GlobleStaticString.zhuanchu);
                sb.append(tem[0]);
                sb.append("\n");
                sb.append(GlobleStaticString.zhuanru);
                sb.append(tem[1]);
            }
            return sb.toString();
        }else
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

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

    public String getPayedAmount() {
        return payedAmount;
    }

    public void setPayedAmount(String payedAmount) {
        this.payedAmount = payedAmount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * The string literal sits on the calling side of each equals, so a null status falls through
     * every branch to unknownorder instead of throwing. Codes "1" and "20" both map to yiwancheng.
     * Any code not listed, such as "5", also yields unknownorder.
     */
    public String getOrderStatusString(){
        if ("0".equals(status)){
            return GlobleStaticString.daifukuan;
        }else if ("1".equals(status)||"20".equals(status)){
            return GlobleStaticString.yiwancheng;
        }else if ("2".equals(status)){
            return GlobleStaticString.yifahuo;
        }else if ("3".equals(status)){
            return GlobleStaticString.yishouhuo;
        }else if ("4".equals(status)){
            return GlobleStaticString.yipingjia;
        }else if ("9".equals(status)){
            return GlobleStaticString.hascancle;
        }else if ("10".equals(status)){
            return GlobleStaticString.hasdel;
        }else if ("11".equals(status)){
            return GlobleStaticString.alltuifei;
        }else if ("12".equals(status)){
            return GlobleStaticString.multuifei;
        }else if ("65".equals(status)){
            return GlobleStaticString.yizuofei;
        }
        return GlobleStaticString.unknownorder;
    }
}
